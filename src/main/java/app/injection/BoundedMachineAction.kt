/*
 * Packs a machine model, a free-round type and an optional bonus-details model into a navigation
 * action whose id and Bundle open the bounded machine screen. The arguments getter builds a fresh
 * Bundle on each read, choosing Parcelable or Serializable storage for each declared class.
 * equals, hashCode and toString cover the same three properties, so two actions holding equal
 * values count as the same.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel
import java.io.Serializable

/**
 * Action to the bounded machine screen. machineModel and freeRoundType are required;
 * bradeRaApiModel may be null.
 */
class BoundedMachineAction(
  val machineModel: MergedMachinePrizeModel,
  val freeRoundType: FreeRoundType,
  val bradeRaApiModel: FreeRoundBonusDetailsApiModel?,
) : NavDirections {
  override val actionId: Int = R.id.to_boundedMachineFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test is on the declared class, not the runtime object, so every instance takes the
      // same branch; a class implementing both interfaces is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
        result.putParcelable("machineModel", this.machineModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
        result.putSerializable("machineModel", this.machineModel as Serializable)
      } else {
        // A required value whose class supports neither form makes reading arguments throw,
        // instead of returning a Bundle without the key.
        throw UnsupportedOperationException(
            MergedMachinePrizeModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(FreeRoundType::class.java)) {
        result.putParcelable("freeRoundType", this.freeRoundType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FreeRoundType::class.java)) {
        result.putSerializable("freeRoundType", this.freeRoundType as Serializable)
      } else {
        throw UnsupportedOperationException(
            FreeRoundType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This nullable value has no else branch: if its class has neither interface the key is left
      // out silently, and a null value is stored as null under the key.
      if (Parcelable::class.java.isAssignableFrom(FreeRoundBonusDetailsApiModel::class.java)) {
        result.putParcelable("bradeRaApiModel", this.bradeRaApiModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FreeRoundBonusDetailsApiModel::class.java)) {
        result.putSerializable("bradeRaApiModel", this.bradeRaApiModel as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is BoundedMachineAction) return false
    if (this.machineModel != other.machineModel) return false
    if (this.freeRoundType != other.freeRoundType) return false
    if (this.bradeRaApiModel != other.bradeRaApiModel) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.machineModel.hashCode()
    result = 31 * result + this.freeRoundType.hashCode()
    // A null bonus model adds 0, so the result is then just 31 times the running value; overflow
    // wraps silently in Int arithmetic.
    result = 31 * result + (this.bradeRaApiModel?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ToBoundedMachineFragment(machineModel=$machineModel, freeRoundType=$freeRoundType, bradeRaApiModel=$bradeRaApiModel)"
}
