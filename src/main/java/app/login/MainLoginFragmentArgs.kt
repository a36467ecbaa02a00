/*
 * Navigation arguments for the main login screen, rebuilt from a Bundle by fromBundle.
 */
package app.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainLoginFragmentArgs(
    val fromInsideApp: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainLoginFragmentArgs {
            bundle.setClassLoader(MainLoginFragmentArgs::class.java.classLoader)
            // A missing fromInsideApp key falls back to false, the same as the constructor
            // default.
            val fromInsideApp = if (bundle.containsKey("fromInsideApp")) bundle.getBoolean("fromInsideApp") else false
            return MainLoginFragmentArgs(fromInsideApp)
        }
    }
}
