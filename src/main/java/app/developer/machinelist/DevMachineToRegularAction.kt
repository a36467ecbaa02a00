/*
 * Describes navigation from the developer machine list to the regular machine screen. It passes a
 * machine and a flag saying whether play should begin at once. Each read of arguments creates a
 * fresh Bundle, adding the machine as Parcelable or Serializable and the flag under "startToPlay".
 * equals and hashCode use both values.
 */
package app.developer.machinelist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R.id as ViewIds
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import java.io.Serializable

public class DevMachineToRegularAction(
  public val machineModel: MergedMachinePrizeModel,
  public val startToPlay: Boolean,
) : NavDirections {
  override val actionId: Int = ViewIds.devMachineListFragment_to_regularMachineFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a class that implements both is parcelled. A class that
      // implements neither makes reading arguments throw before the flag is added.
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

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DevMachineToRegularAction) return false
    if (machineModel != other.machineModel) return false
    if (startToPlay != other.startToPlay) return false
    return true
  }

  override fun hashCode(): Int {
    var result = machineModel.hashCode()
    // The flag adds 1 or 0. For example, a machine hash of 7 with startToPlay true gives 31*7+1 =
    // 218.
    result = 31 * result + (if (startToPlay) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "DevMachineListFragmentToRegularMachineFragment(machineModel=$machineModel, startToPlay=$startToPlay)"
  }
}
