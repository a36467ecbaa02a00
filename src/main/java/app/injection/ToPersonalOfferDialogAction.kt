/*
 * Navigation action that opens the personal offer dialog, passing one PersonalOfferModel under the
 * "personalOfferModel" key. NavController uses actionId to find the target and arguments for its
 * input.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.promotions.PersonalOfferModel
import java.io.Serializable

data class ToPersonalOfferDialogAction(
    val personalOfferModel: PersonalOfferModel
) : NavDirections {
    override val actionId: Int = R.id.to_personalOfferDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check uses PersonalOfferModel's class, not the runtime instance, so a
            // subclass that is Parcelable does not change the branch. With neither interface,
            // every read throws.
            if (Parcelable::class.java.isAssignableFrom(PersonalOfferModel::class.java)) {
                result.putParcelable("personalOfferModel", personalOfferModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PersonalOfferModel::class.java)) {
                result.putSerializable("personalOfferModel", personalOfferModel as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PersonalOfferModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return result
        }

    override fun toString(): String = "ToPersonalOfferDialog(personalOfferModel=$personalOfferModel)"
}
