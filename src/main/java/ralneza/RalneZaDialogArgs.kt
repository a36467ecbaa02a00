/*
 * Rebuilds the dialog's two navigation arguments from a Bundle and fails fast when either is
 * absent. The static fromBundle reads leaveQueue as a Boolean, then reads purchasableItem through
 * Bundle.get with a cast, and only builds the args once both values are present and non-null.
 */
package ralneza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.model.api.store.CustomPurchasableElementModel
import java.io.Serializable

data class RalneZaDialogArgs(
    val leaveQueue: Boolean,
    val purchasableItem: CustomPurchasableElementModel
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RalneZaDialogArgs {
      // Sets the class loader before any read so that the Parcelable or Serializable item can be
      // unmarshalled with this app's classes.
      bundle.setClassLoader(RalneZaDialogArgs::class.java.classLoader)
      val __leaveQueue : Boolean
      if (bundle.containsKey("leaveQueue")) {
        __leaveQueue = bundle.getBoolean("leaveQueue")
      } else {
        throw IllegalArgumentException("Required argument \"leaveQueue\" is missing and does not have an android:defaultValue")
      }
      val __purchasableItem : CustomPurchasableElementModel?
      if (bundle.containsKey("purchasableItem")) {
        if (Parcelable::class.java.isAssignableFrom(CustomPurchasableElementModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomPurchasableElementModel::class.java)) {
          __purchasableItem = bundle.get("purchasableItem") as CustomPurchasableElementModel?
        } else {
          throw UnsupportedOperationException(CustomPurchasableElementModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, because the
        // constructor needs a non-null item.
        if (__purchasableItem == null) {
          throw IllegalArgumentException("Argument \"purchasableItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"purchasableItem\" is missing and does not have an android:defaultValue")
      }
      return RalneZaDialogArgs(__leaveQueue, __purchasableItem)
    }
  }
}
