/*
 * Typed navigation arguments for the offer dialog. fromBundle rebuilds them from a Bundle, with
 * model optional and trigger required. equals, hashCode and toString use both values.
 */
package app.dalrodor.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import java.io.Serializable

/**
 * Navigation arguments of the time-limited personal offer dialog.
 *
 * @param model Argument from navigation
 * @param trigger Argument from navigation
 */
public class TimeLimitedPersonalOfferDialogArgs(
    public val model: TimeLimitedPersonalOfferModel?,
    public val trigger: TimeLimitedPersonalOfferTrigger,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TimeLimitedPersonalOfferDialogArgs {
      var model : TimeLimitedPersonalOfferModel? = null
      var trigger : TimeLimitedPersonalOfferTrigger?
      bundle.setClassLoader(TimeLimitedPersonalOfferDialogArgs::class.java.classLoader)
      // A missing model key leaves model null, and a present key holding null also gives null.
      if (bundle.containsKey("model")) {
        // This type check throws UnsupportedOperationException when the argument type is neither
        // Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(TimeLimitedPersonalOfferModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TimeLimitedPersonalOfferModel::class.java)) {
          model = bundle.get("model") as TimeLimitedPersonalOfferModel?
        } else {
          throw UnsupportedOperationException(TimeLimitedPersonalOfferModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      // Unlike model, trigger has no default, so a missing key and a null value both throw
      // IllegalArgumentException.
      if (bundle.containsKey("trigger")) {
        if (Parcelable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java) ||
            Serializable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java)) {
          trigger = bundle.get("trigger") as TimeLimitedPersonalOfferTrigger?
        } else {
          throw UnsupportedOperationException(TimeLimitedPersonalOfferTrigger::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Passing this check smart-casts trigger to non-null for the constructor call at the end.
        if (trigger == null) {
          throw IllegalArgumentException("Argument \"trigger\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trigger\" is missing and does not have an android:defaultValue")
      }
      return TimeLimitedPersonalOfferDialogArgs(model, trigger)
    }
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimeLimitedPersonalOfferDialogArgs) return false
    if (trigger != other.trigger) return false
    if (model != other.model) return false
    return true
  }

  public override fun hashCode(): Int {
    // Example: a trigger hash of 5 with a null model gives 31 * 5 + 0 = 155.
    var result = trigger.hashCode()
    result = 31 * result + (model?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "TimeLimitedPersonalOfferDialogArgs(trigger=" + trigger + ", model=" + model +
        ")"
  }
}
