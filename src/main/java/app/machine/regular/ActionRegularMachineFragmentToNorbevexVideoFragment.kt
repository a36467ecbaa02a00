/*
 * Builds the navigation action from the regular machine screen to the video screen, packing one
 * NorbevexUserVideoModel into the arguments Bundle under "userVideoModel".
 */
package app.machine.regular

import android.os.Bundle
import android.os.Parcelable
import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.NorbevexUserVideoModel
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionRegularMachineFragmentToNorbevexVideoFragment(
  val userVideoModel: NorbevexUserVideoModel
) : NavDirections {
  override val actionId: Int = R.id.action_regularMachineFragment_to_norbevexVideoFragment
  override val arguments: Bundle get() {
    val result = Bundle()
    // The check is made on the declared class, not the instance, so one branch is taken on every
    // read; a class that is both Parcelable and Serializable is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NorbevexUserVideoModel::class.java)) {
      result.putParcelable("userVideoModel", this.userVideoModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NorbevexUserVideoModel::class.java)) {
      result.putSerializable("userVideoModel", this.userVideoModel as Serializable)
    } else {
      // If the class is neither, every read of arguments throws, so navigating with this action
      // fails.
      throw UnsupportedOperationException(NorbevexUserVideoModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
