/*
 * Carries one required navigation argument, a non-null game session id, and rebuilds it from a
 * Bundle, throwing IllegalArgumentException for a missing key or a null value.
 */
package app.renrolia

import android.os.Bundle
import androidx.navigation.NavArgs

data class DemoWinnersOfferDialogArgs(val gameSessionId: String) : NavArgs {

    override fun toString(): String {
        return "DemoWinnersOfferDialogArgs(gameSessionId=$gameSessionId)"
    }

    override fun hashCode(): Int {
        return gameSessionId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DemoWinnersOfferDialogArgs) return false
        return gameSessionId == other.gameSessionId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DemoWinnersOfferDialogArgs {
            // Sets the class loader before any read so the bundle unparcels its contents with this
            // app's classes.
            bundle.setClassLoader(DemoWinnersOfferDialogArgs::class.java.classLoader)
            // The key is checked separately because getString returns null both for an absent key
            // and for a stored null, and each case gets its own message.
            if (!bundle.containsKey("gameSessionId")) {
                throw IllegalArgumentException("Required argument \"gameSessionId\" is missing and does not have an android:defaultValue")
            }
            val gameSessionId = bundle.getString("gameSessionId")
                ?: throw IllegalArgumentException("Argument \"gameSessionId\" is marked as non-null but was passed a null value.")
            return DemoWinnersOfferDialogArgs(gameSessionId)
        }
    }
}
