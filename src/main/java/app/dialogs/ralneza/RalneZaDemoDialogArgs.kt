/*
 * Navigation arguments for the demo dialog, carrying one required purchasable item that is rebuilt
 * from a Bundle.
 */
package app.dialogs.ralneza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.model.api.store.CustomPurchasableElementModel
import java.io.Serializable

data class RalneZaDemoDialogArgs(
    val purchasableItem: CustomPurchasableElementModel
) : NavArgs {
    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RalneZaDemoDialogArgs {
            // The bundle needs the app's class loader to unmarshal the app-defined model class
            // when it is read.
            bundle.classLoader = RalneZaDemoDialogArgs::class.java.classLoader
            val purchasableItem: CustomPurchasableElementModel
            if (bundle.containsKey("purchasableItem")) {
                // This is a runtime type check. A model class that implements neither Parcelable
                // nor Serializable fails here, even when the key is present.
                if (!Parcelable::class.java.isAssignableFrom(CustomPurchasableElementModel::class.java) && !Serializable::class.java.isAssignableFrom(CustomPurchasableElementModel::class.java)) {
                    throw UnsupportedOperationException(CustomPurchasableElementModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null throws IllegalArgumentException. A wrong
                // type fails the cast with ClassCastException.
                purchasableItem = bundle["purchasableItem"] as CustomPurchasableElementModel?
                    ?: throw IllegalArgumentException("Argument \"purchasableItem\" is marked as non-null but was passed a null value.")
            } else {
                // A missing key is an error, because the argument has no default.
                throw IllegalArgumentException("Required argument \"purchasableItem\" is missing and does not have an android:defaultValue")
            }

            return RalneZaDemoDialogArgs(purchasableItem)
        }
    }

}
