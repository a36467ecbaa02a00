/*
 * Carries a machine model and a start-to-play flag as navigation arguments for the
 * lobby-search-to-machine action, and packs both into a new Bundle each time arguments is read.
 * Equality and hash use both values, so two instances with equal fields count as the same
 * directions.
 */
package lobby.search.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import java.io.Serializable

class LobbySearchToMachineDirections(public val machineModel: MergedMachinePrizeModel, public val startToPlay: Boolean) : NavDirections {
    public override val actionId: Int = R.id.lobbySearchFragment_to_machine

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check runs at runtime on every read. A model that is neither Parcelable nor
            // Serializable fails here with UnsupportedOperationException, not at construction.
            if (Parcelable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
                result.putParcelable("machineModel", this.machineModel as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(MergedMachinePrizeModel::class.java)) {
                result.putSerializable("machineModel", this.machineModel as Serializable)
            } else {
                throw UnsupportedOperationException(MergedMachinePrizeModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The keys machineModel and startToPlay must match the argument names the destination
            // expects.
            result.putBoolean("startToPlay", this.startToPlay)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LobbySearchToMachineDirections

        if (this.machineModel != other.machineModel) return false
        if (this.startToPlay != other.startToPlay) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = machineModel.hashCode()
        // Example: a model hash of 10 with startToPlay true gives 31 * 10 + 1 = 311.
        result = 31 * result + if (startToPlay) 1 else 0
        return result
    }

    public override fun toString(): String {
        return "LobbySearchFragmentToMachine(machineModel=$machineModel, startToPlay=$startToPlay)"
    }
}
