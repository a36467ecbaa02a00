/*
 * Turns the Bundle that a navigation call delivers into TierUpArguments, and requires its
 * "tierLevel" int to be present.
 */
package basedialog

import android.os.Bundle
import androidx.navigation.NavArgs

/** The tier-up dialog's argument: the tier just reached, sent as "tierLevel" (ToTierUpDialog). */
data class TierUpArguments(
    val tierToShow: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TierUpArguments {
            bundle.setClassLoader(TierUpArguments::class.java.classLoader)
            // The key is checked first because getInt returns 0 for an absent key, and that 0
            // would pass for a real tier.
            if (!bundle.containsKey("tierLevel")) {
                throw IllegalArgumentException("Required argument \"tierLevel\" is missing and does not have an android:defaultValue")
            }
            return TierUpArguments(bundle.getInt("tierLevel"))
        }
    }
}
