/*
 * Describes navigation from the GarteRia dialog to the regular machine screen, carrying a machine
 * model and a start flag. Each read of arguments builds a new Bundle: the model is stored under
 * "machineModel" as Parcelable or, failing that, as Serializable, and startToPlay is stored beside
 * it.
 */
package app.garteria

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import java.io.Serializable

data class ActionGarteRiaToRegularMachine(
    val machineModel: MergedMachinePrizeModel
) : NavDirections {
    override val actionId = R.id.action_garteRiaDialog_to_regularMachineFragment

    /**
     * Declared in the body rather than the constructor, so it is always false.
     */
    val startToPlay: Boolean = false

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
                result.putParcelable("machineModel", this.machineModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
                result.putSerializable("machineModel", this.machineModel as Serializable)
            } else {
                // Reached only if the model type implements neither interface; the test is on the
                // class, not the instance, so then every read of arguments throws.
                throw UnsupportedOperationException(MergedMachinePrizeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("startToPlay", this.startToPlay)
            return result
        }

    override fun hashCode(): Int = machineModel.hashCode() * 31 + (if (startToPlay) 1 else 0)

    override fun toString(): String =
        "ActionGarteRiaDialogToRegularMachineFragment(machineModel=$machineModel, startToPlay=$startToPlay)"
}
