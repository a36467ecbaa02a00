/*
 * Builds LoseWithLevelUpDialogArgs from a navigation Bundle. fromBundle requires a non-null
 * loseInfo entry and throws IllegalArgumentException when the key is missing or holds null.
 */
package app.dialogs.lose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import java.io.Serializable

data class LoseWithLevelUpDialogArgs(
    val loseInfo: LoseDialogInfo
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoseWithLevelUpDialogArgs {
            val __loseInfo: LoseDialogInfo?
            bundle.setClassLoader(LoseWithLevelUpDialogArgs::class.java.classLoader)
            if (bundle.containsKey("loseInfo")) {
                // This checks the declared type, not the stored value, and throws
                // UnsupportedOperationException when that type cannot travel in a Bundle.
                if (Parcelable::class.java.isAssignableFrom(LoseDialogInfo::class.java) || Serializable::class.java.isAssignableFrom(LoseDialogInfo::class.java)) {
                    __loseInfo = bundle.get("loseInfo") as LoseDialogInfo?
                } else {
                    throw UnsupportedOperationException(LoseDialogInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is rejected separately from a missing key.
                if (__loseInfo == null) {
                    throw IllegalArgumentException("Argument \"loseInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loseInfo\" is missing and does not have an android:defaultValue")
            }
            return LoseWithLevelUpDialogArgs(__loseInfo)
        }
    }
}
