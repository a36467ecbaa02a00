/*
 * Carries the gift box screen's two navigation arguments and rebuilds them from a Bundle, throwing
 * IllegalArgumentException when either key is absent or sessionId is null.
 */
package app.dailybonus

import android.os.Bundle
import androidx.navigation.NavArgs

data class DailyBonusGiftBoxFragmentArgs(
    val sessionId: String,
    val isGolden: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DailyBonusGiftBoxFragmentArgs {
            // Sets the class loader before any read, so the bundle uses this app's classes when it
            // unparcels its values.
            bundle.classLoader = DailyBonusGiftBoxFragmentArgs::class.java.classLoader
            val sessionId: String? = if (bundle.containsKey("sessionId")) {
                bundle.getString("sessionId")
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }
            requireNotNull(sessionId) { "Argument \"sessionId\" is marked as non-null but was passed a null value." }
            // Checked explicitly because getBoolean would return false for a missing key instead
            // of failing.
            if (!bundle.containsKey("isGolden")) {
                throw IllegalArgumentException("Required argument \"isGolden\" is missing and does not have an android:defaultValue")
            }
            return DailyBonusGiftBoxFragmentArgs(sessionId, bundle.getBoolean("isGolden"))
        }
    }
}
