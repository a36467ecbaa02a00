package app.settings

import android.content.Context
import bn.a_2
import rw.d0_2
import rw.q0_2
import w0.c_2
import x0.b_2
import x0.f
import x0.g_2
import x0.h_2

/**
 * Declared as a delegated property so each Context shares a single store instance.
 */
internal object AppDataStores {

    // Store whose migrations move all keys over from the old shared preferences
    val Context.dataStore by b_2(
        { context: Context ->
            listOf(w0.b_2(context, c_2.a, g_2(h_2.a, null), f(null)))
        },
        d0_2.a(q0_2.c + a_2.g())
    )
}
