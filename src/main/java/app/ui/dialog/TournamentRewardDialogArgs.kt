/*
 * Rebuilds the dialog's single required navigation argument, a TournamentRewardModel, from a
 * Bundle. fromBundle reads the "tournamentRewardModel" key and throws if the key is missing, if
 * the model type is neither Parcelable nor Serializable, or if the stored value is null. So a
 * returned instance always carries a non-null model.
 */
package app.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.model.local.TournamentRewardModel
import java.io.Serializable

data class TournamentRewardDialogArgs(
    val tournamentRewardModel: TournamentRewardModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TournamentRewardDialogArgs {
            // The class loader is set first so the Bundle can unpack the custom model class when
            // it is read.
            bundle.setClassLoader(TournamentRewardDialogArgs::class.java.classLoader)
            val __tournamentRewardModel : TournamentRewardModel?
            if (bundle.containsKey("tournamentRewardModel")) {
                // Only the declared class is tested, so this branch is fixed for every call; the
                // null check below then covers a key stored with a null value.
                if (Parcelable::class.java.isAssignableFrom(TournamentRewardModel::class.java) ||
                            Serializable::class.java.isAssignableFrom(TournamentRewardModel::class.java)) {
                    __tournamentRewardModel = bundle.get("tournamentRewardModel") as TournamentRewardModel?
                } else {
                    throw UnsupportedOperationException(TournamentRewardModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tournamentRewardModel == null) {
                    throw IllegalArgumentException("Argument \"tournamentRewardModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tournamentRewardModel\" is missing and does not have an android:defaultValue")
            }
            return TournamentRewardDialogArgs(__tournamentRewardModel)
        }
    }
}
