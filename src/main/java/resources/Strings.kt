package resources

import androidx.annotation.StringRes
import app.norbevex.getString2

/** The app's string resources by id. */
object Strings {

    @JvmStatic
    fun get(@StringRes id: Int): String = getString2(id)
}
