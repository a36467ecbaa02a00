/*
 * Describes the navigation from the video screen to the regular machine screen, carrying a machine
 * model and a start-to-play flag that defaults to true. The arguments Bundle is rebuilt on every
 * read, with the model stored under "machineModel" and the flag under "startToPlay".
 */
package app.prize2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import java.io.Serializable

public data class ActionNorbevexVideoFragmentToRegularMachineFragment(
  public val machineModel: MergedMachinePrizeModel,
  public val startToPlay: Boolean = true
) : NavDirections {
  override val actionId: Int =
      R.id.action_norbevexVideoFragment_to_regularMachineFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a model class implementing both interfaces is stored as
      // Parcelable. The check is on the declared class, so the same branch is taken for every
      // instance.
      if (Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
        result.putParcelable("machineModel", this.machineModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
        result.putSerializable("machineModel", this.machineModel as Serializable)
      } else {
        throw UnsupportedOperationException(MergedMachinePrizeModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("startToPlay", this.startToPlay)
      return result
    }
}
