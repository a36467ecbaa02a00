/*
 * Rebuilds the dialog's navigation arguments from a Bundle that must hold a non-null "loseInfo"
 * entry. fromBundle checks the arguments in a fixed order: that the key is present, that the type
 * can be stored in a bundle, and that the value is not null. It throws IllegalArgumentException or
 * UnsupportedOperationException on failure, so callers get either a complete argument object or an
 * exception.
 */
package app.dialogs.lose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import java.io.Serializable

data class DynamicPlayOnDialogArgs(
    val loseInfo: LoseDialogInfo
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DynamicPlayOnDialogArgs {
            // The class loader is set first so the bundle can unmarshal the app's own
            // LoseDialogInfo class when the value is read.
            bundle.setClassLoader(DynamicPlayOnDialogArgs::class.java.getClassLoader())
            val __loseInfo : LoseDialogInfo?
            if (bundle.containsKey("loseInfo")) {
                if (Parcelable::class.java.isAssignableFrom(LoseDialogInfo::class.java) || Serializable::class.java.isAssignableFrom(LoseDialogInfo::class.java)) {
                    __loseInfo = bundle.get("loseInfo") as LoseDialogInfo?
                } else {
                    throw UnsupportedOperationException(LoseDialogInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__loseInfo == null) {
                    throw IllegalArgumentException("Argument \"loseInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loseInfo\" is missing and does not have an android:defaultValue")
            }
            return DynamicPlayOnDialogArgs(__loseInfo)
        }
    }
}
