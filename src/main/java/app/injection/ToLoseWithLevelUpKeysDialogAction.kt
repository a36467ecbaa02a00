/*
 * Navigation action that opens the lose dialog with level-up keys, passing a LoseDialogInfo under
 * the "loseInfo" key. NavController takes the target from actionId and the payload from arguments.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import java.io.Serializable

data class ToLoseWithLevelUpKeysDialogAction(val loseInfo: LoseDialogInfo) : NavDirections {
    override val actionId: Int = R.id.to_loseWithLevelUpKeysDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Parcelable route wins when both interfaces are present, and Serializable is the
            // fallback. With neither, reading arguments throws, so navigating with this action
            // fails.
            if (Parcelable::class.java.isAssignableFrom(LoseDialogInfo::class.java)) {
                result.putParcelable("loseInfo", loseInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoseDialogInfo::class.java)) {
                result.putSerializable("loseInfo", loseInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    LoseDialogInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return result
        }

    override fun toString(): String = "ToLoseWithLevelUpKeysDialog(loseInfo=$loseInfo)"
}
