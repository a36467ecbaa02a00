package androidx.activity

import android.os.Bundle

/**
 * Helpers that generated navigation arguments and the XP views call.
 */
object f {

    /**
     * Whether [bundle] (named [name] in the caller) holds [key]; its class loader is set to the
     * one of [argsClass] first, so parcelable values can be read.
     */
    @JvmStatic
    fun p(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    /** The XP views' default for a new level: the view shows nothing more. */
    @JvmStatic
    fun a(view: Any, level: Int) {
    }

    /** The XP views' default for a new progress: the view shows nothing more. */
    @JvmStatic
    fun b(view: Any, progress: Float) {
    }
}
