/*
 * Supplies the navigation action and argument Bundle for opening the unavailable-prize dialog from
 * lobby search. The limitation type goes under the key unavailabilityType, and the Bundle is built
 * anew on each read.
 */
package lobby.search.callbacks

import android.os.Bundle
import android.os.Parcelable
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.prize.PrizeLimitationType
import java.io.Serializable
import androidx.navigation.NavDirections

data class LobbySearchFragmentToUnavailablePrizeDialog(
    val unavailabilityType: PrizeLimitationType
) : NavDirections {

    override val actionId: Int get() {
        return R.id.lobbySearchFragment_to_unavailablePrizeDialog
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. Every Kotlin or Java enum is Serializable, so
        // an enum type reaches the putSerializable branch unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PrizeLimitationType::class.java)) {
            result.putParcelable(
                "unavailabilityType",
                this.unavailabilityType as Parcelable
            )
        } else {
            if (!Serializable::class.java.isAssignableFrom(PrizeLimitationType::class.java)) {
                throw UnsupportedOperationException(
                    PrizeLimitationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("unavailabilityType", this.unavailabilityType)
        }

        return result
    }
}
