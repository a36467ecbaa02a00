/*
 * Packs a LoseDialogInfo into the navigation action to the lose-with-level-up dialog under the key
 * "loseInfo", building a new Bundle on every read of arguments.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import java.io.Serializable

/**
 * Opens the lose dialog that also shows the level reached.
 */
data class ToLoseWithLevelUpDialogAction(
    val loseInfo: LoseDialogInfo,
) : NavDirections {
    override val actionId: Int = R.id.to_loseWithLevelUpDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both is stored as a parcel; a
            // type implementing neither fails only when arguments is read, not when the action is
            // constructed.
            if (Parcelable::class.java.isAssignableFrom(LoseDialogInfo::class.java)) {
                result.putParcelable("loseInfo", this.loseInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoseDialogInfo::class.java)) {
                result.putSerializable("loseInfo", this.loseInfo as Serializable)
            } else {
                throw UnsupportedOperationException(LoseDialogInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
