package app.norbevex

import android.content.Context
import com.synorio.norbevex.NorbevexApp

/**
 * The application context for code that has none at hand.
 */
object AppContext {
    @JvmStatic
    fun getContext(): Context = NorbevexApp.appContext()
}
