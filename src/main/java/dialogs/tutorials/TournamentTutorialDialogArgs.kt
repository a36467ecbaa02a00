/*
 * Builds TournamentTutorialDialogArgs from a navigation Bundle. fromBundle requires a non-null
 * tournamentTutorialModel entry and throws IllegalArgumentException when the key is missing or
 * holds null.
 */
package dialogs.tutorials

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.model.local.TournamentTutorialModel
import java.io.Serializable

data class TournamentTutorialDialogArgs(
    val tournamentTutorialModel: TournamentTutorialModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TournamentTutorialDialogArgs {
            val __tournamentTutorialModel: TournamentTutorialModel?
            bundle.setClassLoader(TournamentTutorialDialogArgs::class.java.classLoader)
            if (bundle.containsKey("tournamentTutorialModel")) {
                // This tests the declared model type, not the stored value. A type that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TournamentTutorialModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(TournamentTutorialModel::class.java)
                ) {
                    __tournamentTutorialModel =
                        bundle.get("tournamentTutorialModel") as TournamentTutorialModel?
                } else {
                    throw UnsupportedOperationException(
                        TournamentTutorialModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key holding null is rejected, which is separate from the missing-key
                // case below.
                if (__tournamentTutorialModel == null) {
                    throw IllegalArgumentException("Argument \"tournamentTutorialModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tournamentTutorialModel\" is missing and does not have an android:defaultValue")
            }
            return TournamentTutorialDialogArgs(__tournamentTutorialModel)
        }
    }
}
