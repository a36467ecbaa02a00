/*
 * Describes one navigation step from the developer machine list to the bounded machine screen. The
 * step carries a machine, a free-round type and optional bonus details. A navigator reads actionId
 * to pick the destination and arguments to fill it. Each read of arguments packs the three values
 * into a fresh Bundle, keyed by their property names. equals and hashCode compare all three
 * values, so two actions with equal values count as the same step.
 */
package app.developer.machinelist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R.id as ViewIds
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel
import java.io.Serializable

/**
 * Navigation to the bounded machine screen; bradeRaApiModel is optional and defaults to null.
 */
class DevMachineToBoundedAction(
    val machineModel: MergedMachinePrizeModel,
    val freeRoundType: FreeRoundType,
    val bradeRaApiModel: FreeRoundBonusDetailsApiModel? = null,
) : NavDirections {
  /**
   * Fixed destination id; it does not depend on any constructor argument.
   */
  override val actionId: Int = ViewIds.devMachineListFragment_to_boundedMachineFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The check runs at runtime on the declared class and tries Parcelable first, so a type that
      // implements both is parcelled. A type that implements neither makes reading arguments
      // throw.
      if (Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
        result.putParcelable("machineModel", this.machineModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
        result.putSerializable("machineModel", this.machineModel as Serializable)
      } else {
        throw UnsupportedOperationException(MergedMachinePrizeModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(FreeRoundType::class.java)) {
        result.putParcelable("freeRoundType", this.freeRoundType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FreeRoundType::class.java)) {
        result.putSerializable("freeRoundType", this.freeRoundType as Serializable)
      } else {
        throw UnsupportedOperationException(FreeRoundType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This branch has no else: if the bonus type were neither Parcelable nor Serializable, the
      // key would simply be left out. A null model is stored as a null entry.
      if (Parcelable::class.java.isAssignableFrom(FreeRoundBonusDetailsApiModel::class.java)) {
        result.putParcelable("bradeRaApiModel", this.bradeRaApiModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FreeRoundBonusDetailsApiModel::class.java)) {
        result.putSerializable("bradeRaApiModel", this.bradeRaApiModel as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DevMachineToBoundedAction) return false
    if (machineModel != other.machineModel) return false
    if (freeRoundType != other.freeRoundType) return false
    if (bradeRaApiModel != other.bradeRaApiModel) return false
    return true
  }

  override fun hashCode(): Int {
    var result = machineModel.hashCode()
    result = 31 * result + freeRoundType.hashCode()
    // A null model hashes as 0. For example, a machine hash of 5 and a type hash of 2 give
    // 31*(31*5+2)+0 = 4867.
    result = 31 * result + (bradeRaApiModel?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DevMachineListFragmentToBoundedMachineFragment(machineModel=$machineModel, freeRoundType=$freeRoundType, bradeRaApiModel=$bradeRaApiModel)"
  }
}
