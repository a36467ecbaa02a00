/*
 * Supplies the navigation action for moving from lobby search to machine info, together with the
 * arguments that action carries. The arguments Bundle is rebuilt on every read, so changes made to
 * a Bundle that was already returned do not carry into the next read.
 */
package lobby.search.callbacks

import android.os.Bundle
import android.os.Parcelable
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * Navigation directions from the lobby search screen to machine info; actionId gives the action id and
 * arguments packs both models as arguments under their property names.
 */
data class LobbySearchFragmentToMachineInfo(
    val machineModel: MergedMachinePrizeModel,
    val prizeModel: BasicPrizeModel
) : NavDirections {

    override val actionId: Int get() {
        return R.id.lobbySearchFragment_to_machineInfo
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime object. Parcelable is tried first, so
        // a type that implements both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
            result.putParcelable("machineModel", this.machineModel)
        } else {
            // If a model implements neither interface, it cannot go into a Bundle, so reading
            // arguments throws this exception instead of leaving the key out.
            if (!Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
                throw UnsupportedOperationException(
                    MergedMachinePrizeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.putSerializable("machineModel", this.machineModel as Serializable)
        }

        if (Parcelable::class.java.isAssignableFrom(BasicPrizeModel::class.java)) {
            result.putParcelable("prizeModel", this.prizeModel)
        } else {
            if (!Serializable::class.java.isAssignableFrom(BasicPrizeModel::class.java)) {
                throw UnsupportedOperationException(
                    BasicPrizeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.putSerializable("prizeModel", this.prizeModel as Serializable)
        }

        return result
    }
}
