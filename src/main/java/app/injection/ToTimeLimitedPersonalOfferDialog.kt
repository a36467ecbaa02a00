/*
 * Builds the navigation action for the to_timeLimitedPersonalOfferDialog id, carrying a trigger
 * and an optional model. Each value goes into the Bundle as Parcelable or Serializable, chosen at
 * run time by which interface its declared class implements. Parcelable is checked first, so a
 * class implementing both is stored as Parcelable.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import java.io.Serializable

data class ToTimeLimitedPersonalOfferDialog(
    val trigger: TimeLimitedPersonalOfferTrigger,
    val model: TimeLimitedPersonalOfferModel?,
) : NavDirections {
    override val actionId: Int get() = R.id.to_timeLimitedPersonalOfferDialog
    override val arguments: Bundle get() = Bundle().apply {
        when {
            // The model is nullable and cast with as?, so a null model is stored as a null "model"
            // entry. With no else branch, a class implementing neither interface adds no "model"
            // key at all.
            Parcelable::class.java.isAssignableFrom(TimeLimitedPersonalOfferModel::class.java) ->
                putParcelable("model", model as? Parcelable)

            Serializable::class.java.isAssignableFrom(TimeLimitedPersonalOfferModel::class.java) ->
                putSerializable("model", model as? Serializable)
        }
        when {
            // The trigger is cast with as and must be stored, so a class implementing neither
            // interface throws. An enum trigger passes through the Serializable branch, because
            // Java enums implement Serializable.
            Parcelable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java) ->
                putParcelable("trigger", trigger as Parcelable)
            Serializable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java) ->
                putSerializable("trigger", trigger as Serializable)

            else -> throw UnsupportedOperationException(
                TimeLimitedPersonalOfferTrigger::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }
}
