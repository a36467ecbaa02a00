/*
 * Navigation arguments for the prizes container, holding one fromClaim flag. fromBundle rebuilds
 * them from a Bundle, and equals, hashCode and toString depend only on that flag.
 */
package app.prizes

import android.os.Bundle
import androidx.navigation.NavArgs

public class PrizesContainerArgs(public val fromClaim: Boolean = false) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PrizesContainerArgs {
            bundle.setClassLoader(PrizesContainerArgs::class.java.getClassLoader())
            // A Bundle without the fromClaim key yields false, which matches the constructor
            // default. A destination opened with no arguments therefore still gets a valid object.
            val fromClaim: Boolean =
                if (bundle.containsKey("fromClaim")) {
                    bundle.getBoolean("fromClaim")
                } else {
                    false
                }
            return PrizesContainerArgs(fromClaim)
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PrizesContainerArgs -> false
        fromClaim != other.fromClaim -> false
        else -> true
    }

    override fun hashCode(): Int = if (fromClaim) 1 else 0

    override fun toString(): String = "PrizesContainerFragmentArgs(fromClaim=$fromClaim)"
}
