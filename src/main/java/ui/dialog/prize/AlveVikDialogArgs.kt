/*
 * Rebuilds the dialog's single required navigation argument, an AlveVikResult, from a Bundle.
 * fromBundle sets the class loader first. It then checks that the "wonResult" key is present and
 * that the type can be stored in a bundle. Finally it casts the value and rejects null. Each
 * failed check throws instead of falling back to a default, so callers get either a complete args
 * object or an exception.
 */
package ui.dialog.prize

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.util.dialogs.won.AlveVikResult
import java.io.Serializable

data class AlveVikDialogArgs(
    val wonResult: AlveVikResult
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AlveVikDialogArgs {
            // The class loader must be set before reading, or unparcelling the custom
            // AlveVikResult type can fail.
            bundle.setClassLoader(AlveVikDialogArgs::class.java.classLoader)

            return if (bundle.containsKey("wonResult")) {
                // Only a Parcelable or Serializable AlveVikResult can be read back from the
                // bundle.
                if (Parcelable::class.java.isAssignableFrom(AlveVikResult::class.java) ||
                    Serializable::class.java.isAssignableFrom(AlveVikResult::class.java)
                ) {
                    // The cast throws ClassCastException if the stored value has another type,
                    // while a stored null passes the cast and is rejected just below.
                    val wonResult = bundle.get("wonResult") as AlveVikResult?
                    if (wonResult == null) {
                        throw IllegalArgumentException("Argument \"wonResult\" is marked as " +
                                "non-null but was passed a null value.")
                    }
                    AlveVikDialogArgs(wonResult=wonResult)
                } else {
                    throw UnsupportedOperationException(
                        AlveVikResult::class.java.name + " must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key is always an error here, because the argument has no default value
                // to fall back on.
                throw IllegalArgumentException("Required argument \"wonResult\" is " +
                        "missing and does not have an android:defaultValue")
            }
        }
    }
}
