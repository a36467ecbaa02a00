/*
 * Holds the dialog's single navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is absent.
 */
package demodialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class DemoLowBalanceDialogArgs (
    val gameSessionId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DemoLowBalanceDialogArgs {
            bundle.setClassLoader(DemoLowBalanceDialogArgs::class.java.classLoader)
            val __gameSessionId : String?
            if (bundle.containsKey("gameSessionId")) {
                __gameSessionId = bundle.getString("gameSessionId")
            } else {
                throw IllegalArgumentException("Required argument \"gameSessionId\" is missing and does not have an android:defaultValue")
            }
            return DemoLowBalanceDialogArgs(__gameSessionId)
        }
    }
}
