/*
 * Describes navigation from the developer machine list to the machine detail screen, with one
 * machine as its only argument. Each read of arguments builds a new Bundle and stores the machine
 * under "machineModel". The machine is stored as Parcelable if its class is, otherwise as
 * Serializable, and reading arguments throws when it is neither.
 */
package app.developer.machinelist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R.id as ViewIds
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import java.io.Serializable

class DevMachineToDetailAction(
    val machineModel: MergedMachinePrizeModel,
) : NavDirections {
  /**
   * The destination id is the same for every instance.
   */
  override val actionId: Int = ViewIds.action_norbevexDeveloperMachineListFragment_to_norbevexDeveloperMachineDetailFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
        result.putParcelable("machineModel", this.machineModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
        result.putSerializable("machineModel", this.machineModel as Serializable)
      } else {
        throw UnsupportedOperationException(MergedMachinePrizeModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DevMachineToDetailAction) return false
    // Equality and the hash both rest on the machine alone, so two actions for equal machines are
    // interchangeable.
    if (machineModel != other.machineModel) return false
    return true
  }

  override fun hashCode(): Int {
    var result = machineModel.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionNorbevexDeveloperMachineListFragmentToNorbevexDeveloperMachineDetailFragment(machineModel=$machineModel)"
  }
}
