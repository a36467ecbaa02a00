/*
 * A navigation direction from the lobby to the machine info dialog, carrying a machine model and a
 * prize model in its argument bundle. Each model is stored as Parcelable or Serializable, chosen
 * by checking its class at runtime, and an UnsupportedOperationException is thrown if neither
 * applies.
 */
package app.lobby

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import java.io.Serializable

data class LobbyToMachineInfoAction(
    val machineModel: MergedMachinePrizeModel,
    val prizeModel: BasicPrizeModel
) : NavDirections {
    /**
     * actionId is fixed, and data class equality covers only constructor properties, so equality
     * and hashing depend only on the two models.
     */
    override val actionId: Int = R.id.action_lobbyFragment_to_machineInfoDialog

    /**
     * The casts are guarded by the isAssignableFrom checks, so the never-succeeds warning is
     * suppressed. A fresh Bundle is built on each read of arguments.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() = Bundle().apply {
        when {
            // Parcelable is checked first, so a type implementing both interfaces is stored with
            // putParcelable under the key machineModel. The receiving side must read the same key
            // and type.
            Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java) -> putParcelable(
                "machineModel", this@LobbyToMachineInfoAction.machineModel as Parcelable
            )
            Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java) -> putSerializable(
                "machineModel", this@LobbyToMachineInfoAction.machineModel as Serializable
            )
            else -> throw UnsupportedOperationException(MergedMachinePrizeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        when {
            // The same order applies to the prize model, stored under the key prizeModel.
            Parcelable::class.java.isAssignableFrom(BasicPrizeModel::class.java) -> putParcelable(
                "prizeModel", this@LobbyToMachineInfoAction.prizeModel as Parcelable
            )
            Serializable::class.java.isAssignableFrom(BasicPrizeModel::class.java) -> putSerializable(
                "prizeModel", this@LobbyToMachineInfoAction.prizeModel as Serializable
            )
            else -> throw UnsupportedOperationException(BasicPrizeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Overrides the data class default so that toString shows the navigation action's name rather
     * than the class name.
     */
    override fun toString(): String {
        return "ActionLobbyFragmentToMachineInfoDialog(machineModel=$machineModel, prizeModel=$prizeModel)"
    }
}
