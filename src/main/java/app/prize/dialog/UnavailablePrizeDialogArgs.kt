/*
 * Navigation arguments for the unavailable-prize dialog, with one required PrizeLimitationType
 * read by fromBundle. There is no default, so the Bundle must hold the key with a non-null value
 * or fromBundle throws IllegalArgumentException.
 */
package app.prize.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.util.dialogs.prize.PrizeLimitationType
import java.io.Serializable

data class UnavailablePrizeDialogArgs(val unavailabilityType: PrizeLimitationType) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnavailablePrizeDialogArgs {
            bundle.setClassLoader(UnavailablePrizeDialogArgs::class.java.classLoader)
            val __unavailabilityType : PrizeLimitationType?
            if (bundle.containsKey("unavailabilityType")) {
                // The type check runs before the null check, so an unsupported type fails with
                // UnsupportedOperationException even when the value is null.
                if (Parcelable::class.java.isAssignableFrom(PrizeLimitationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrizeLimitationType::class.java)) {
                    __unavailabilityType = bundle.get("unavailabilityType") as PrizeLimitationType?
                } else {
                    throw UnsupportedOperationException(PrizeLimitationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, separately from a
                // missing key below.
                if (__unavailabilityType == null) {
                    throw IllegalArgumentException("Argument \"unavailabilityType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unavailabilityType\" is missing and does not have an android:defaultValue")
            }
            return UnavailablePrizeDialogArgs(__unavailabilityType)
        }
    }
}
