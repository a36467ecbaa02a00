/*
 * Rebuilds the keys dialog's navigation arguments from a Bundle and requires a non-null
 * wonDialogContentModel entry, throwing instead of returning partial arguments.
 */
package alvevik

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.synorio.norbevex.util.dialogs.won.WonDialogPrizeModel

import java.io.Serializable

data class AlveVikKeysDialogArgs(
    val wonDialogContentModel: WonDialogPrizeModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlveVikKeysDialogArgs {
            // The class loader is set first so the bundle can unparcel the app's own model class
            // when the entry is read.
            bundle.setClassLoader(AlveVikKeysDialogArgs::class.java.classLoader)
            val wonDialogContentModel : WonDialogPrizeModel?
            if (bundle.containsKey("wonDialogContentModel")) {
                // The model type must be Parcelable or Serializable to be read back; otherwise an
                // UnsupportedOperationException is thrown even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(WonDialogPrizeModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(WonDialogPrizeModel::class.java)) {
                    wonDialogContentModel = bundle.get("wonDialogContentModel") as WonDialogPrizeModel?
                } else {
                    throw UnsupportedOperationException(WonDialogPrizeModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected like a missing key, each
                // with its own IllegalArgumentException message.
                if (wonDialogContentModel == null) {
                    throw IllegalArgumentException("Argument \"wonDialogContentModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wonDialogContentModel\" is missing and does not have an android:defaultValue")
            }
            return AlveVikKeysDialogArgs(wonDialogContentModel)
        }
    }
}
