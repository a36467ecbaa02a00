/*
 * Rebuilds the dialog's single required navigation argument, a PersonalOfferModel, from a Bundle.
 * fromBundle reads the "personalOfferModel" key and throws if the key is absent, if the model type
 * is neither Parcelable nor Serializable, or if the stored value is null. So a returned instance
 * always holds a non-null model.
 */
package app.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.model.api.promotions.PersonalOfferModel
import java.io.Serializable

data class PersonalOfferDialogArgs(
    val personalOfferModel: PersonalOfferModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalOfferDialogArgs {
            // The loader is set before any read so the Bundle can unpack the custom model class.
            bundle.setClassLoader(PersonalOfferDialogArgs::class.java.classLoader)
            val __personalOfferModel : PersonalOfferModel?
            if (bundle.containsKey("personalOfferModel")) {
                // This check tests only the declared class, so it gives the same outcome on every
                // call, whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(PersonalOfferModel::class.java) ||
                            Serializable::class.java.isAssignableFrom(PersonalOfferModel::class.java)) {
                    __personalOfferModel = bundle.get("personalOfferModel") as PersonalOfferModel?
                } else {
                    throw UnsupportedOperationException(PersonalOfferModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__personalOfferModel == null) {
                    throw IllegalArgumentException("Argument \"personalOfferModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personalOfferModel\" is missing and does not have an android:defaultValue")
            }
            return PersonalOfferDialogArgs(__personalOfferModel)
        }
    }
}
