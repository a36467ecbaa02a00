/*
 * Navigation action to the regular machine screen carrying a required machine model and a
 * startToPlay flag. The getter builds a fresh Bundle on each read, and equals, hashCode and
 * toString cover both values.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import java.io.Serializable

class RegularMachineAction(
  val machineModel: MergedMachinePrizeModel,
  val startToPlay: Boolean,
) : NavDirections {
  override val actionId: Int = R.id.to_regularMachineFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable wins if the model class implements both interfaces; if it implements neither,
      // reading arguments throws before the flag is written.
      if (Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
        result.putParcelable("machineModel", this.machineModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
        result.putSerializable("machineModel", this.machineModel as Serializable)
      } else {
        throw UnsupportedOperationException(
            MergedMachinePrizeModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The flag has no default, so every caller supplies it and the key is always present.
      result.putBoolean("startToPlay", this.startToPlay)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is RegularMachineAction) return false
    if (this.machineModel != other.machineModel) return false
    if (this.startToPlay != other.startToPlay) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.machineModel.hashCode()
    // For a model hashing to 10 with startToPlay true, this gives 31*10+1 = 311.
    result = 31 * result + (if (this.startToPlay) 1 else 0)
    return result
  }

  override fun toString(): String =
      "ToRegularMachineFragment(machineModel=$machineModel, startToPlay=$startToPlay)"
}
