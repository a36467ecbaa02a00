/*
 * Describes the navigation from the machine info dialog to the video screen, carrying one
 * NorbevexUserVideoModel. The arguments getter writes the model into a new Bundle under the key
 * userVideoModel, choosing putParcelable or putSerializable from the model's declared class.
 * equals and hashCode both use only the model, so two directions with equal models compare equal.
 */
package app.machineinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.NorbevexUserVideoModel
import java.io.Serializable

class MachineInfoToVideoArgs(
    val userVideoModel: NorbevexUserVideoModel
) : NavDirections {
  override val actionId: Int = R.id.action_machineInfoDialog_to_norbevexVideoFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The branch is picked from the declared class, so the Bundle entry type follows whichever
      // interface NorbevexUserVideoModel implements; Parcelable wins if it has both.
      if (Parcelable::class.java.isAssignableFrom(NorbevexUserVideoModel::class.java)) {
        result.putParcelable("userVideoModel", this.userVideoModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NorbevexUserVideoModel::class.java)) {
        result.putSerializable("userVideoModel", this.userVideoModel as Serializable)
      } else {
        // Reached only when the model class implements neither interface, and then every read of
        // arguments throws.
        throw UnsupportedOperationException(NorbevexUserVideoModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MachineInfoToVideoArgs) return false
    if (userVideoModel != other.userVideoModel) return false
    return true
  }

  override fun hashCode(): Int = userVideoModel.hashCode()

  override fun toString(): String {
    return "ActionMachineInfoDialogToNorbevexVideoFragment(userVideoModel=$userVideoModel)"
  }
}
