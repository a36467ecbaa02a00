/*
 * Builds the navigation action to the tournament tutorial dialog, whose arguments getter writes a
 * fresh Bundle on each read holding the model under "tournamentTutorialModel".
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.TournamentTutorialModel
import java.io.Serializable

/**
 * Opens the tournament tutorial for its model.
 */
data class TournamentTutorialDialogAction(
    val tournamentTutorialModel: TournamentTutorialModel,
) : NavDirections {
    override val actionId: Int = R.id.to_tournamentTutorialDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The model's declared class picks the storage: Parcelable goes in as a parcel,
            // otherwise Serializable as a serializable, and a class that is neither throws
            // UnsupportedOperationException at this read.
            if (Parcelable::class.java.isAssignableFrom(TournamentTutorialModel::class.java)) {
                result.putParcelable("tournamentTutorialModel", this.tournamentTutorialModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TournamentTutorialModel::class.java)) {
                result.putSerializable("tournamentTutorialModel", this.tournamentTutorialModel as Serializable)
            } else {
                throw UnsupportedOperationException(TournamentTutorialModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
