/*
 * Builds the navigation action for the to_tournamentRewardDialog id. Each read of arguments stores
 * tournamentRewardModel in a new Bundle, as Parcelable or Serializable.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.TournamentRewardModel
import java.io.Serializable

data class ToTournamentRewardDialog(
    val tournamentRewardModel: TournamentRewardModel,
) : NavDirections {

    override val actionId: Int get() = R.id.to_tournamentRewardDialog

    override val arguments: Bundle get() = Bundle().apply {
        // Parcelable wins when the class implements both interfaces. If it implements neither,
        // reading arguments throws UnsupportedOperationException instead of opening the dialog.
        when {
            Parcelable::class.java.isAssignableFrom(TournamentRewardModel::class.java) ->
                putParcelable("tournamentRewardModel", tournamentRewardModel as Parcelable)

            Serializable::class.java.isAssignableFrom(TournamentRewardModel::class.java) ->
                putSerializable("tournamentRewardModel", tournamentRewardModel as Serializable)

            else -> throw UnsupportedOperationException(
                TournamentRewardModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }
}
