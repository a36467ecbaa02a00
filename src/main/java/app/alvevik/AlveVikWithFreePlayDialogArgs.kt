/*
 * Rebuilds the free-play won dialog's arguments from a Bundle, where one WonDialogPrizeModel is
 * required. fromBundle sets the class loader, checks that the key is present, reads the value and
 * rejects null. Each failing case throws instead of falling back to a default.
 */
package app.alvevik

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.util.dialogs.won.WonDialogPrizeModel
import java.io.Serializable

/**
 * Arguments for the AlveVikWithFreePlayDialog.
 */
data class AlveVikWithFreePlayDialogArgs(
    val wonDialogContentModel: WonDialogPrizeModel
) : NavArgs {
  companion object {

    @Suppress("DEPRECATION", "DEPRECATED_IDENTITY_EQUALS")
    @JvmStatic
    fun fromBundle(bundle: Bundle): AlveVikWithFreePlayDialogArgs {
      // The class loader is set before reading so the custom model class can be resolved when the
      // Bundle unpacks its Parcelable or Serializable entries.
      bundle.classLoader = AlveVikWithFreePlayDialogArgs::class.java.classLoader
      val __wonDialogContentModel : WonDialogPrizeModel?
      if (bundle.containsKey("wonDialogContentModel")) {
        // The test is on the declared class, not the stored value, so it gives the same answer on
        // every call; a stored value of another type fails at the cast instead.
        if (Parcelable::class.java.isAssignableFrom(WonDialogPrizeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(WonDialogPrizeModel::class.java)) {
          __wonDialogContentModel = bundle.get("wonDialogContentModel") as WonDialogPrizeModel?
        } else {
          throw UnsupportedOperationException(WonDialogPrizeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, since the data class field is
        // non-null.
        if (__wonDialogContentModel == null) {
          throw IllegalArgumentException("Argument \"wonDialogContentModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is an error because this argument has no default value.
        throw IllegalArgumentException("Required argument \"wonDialogContentModel\" is missing and does not have an android:defaultValue")
      }
      return AlveVikWithFreePlayDialogArgs(__wonDialogContentModel)
    }
  }
}
