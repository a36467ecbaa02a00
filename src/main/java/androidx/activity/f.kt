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

    /** The XP views' new level: the level text shows it. */
    @JvmStatic
    fun a(view: app.xp.XpDisplay, level: Int) = setLevelText(view, level)

    /** The XP views' new progress (percent): the bar and its text show it. */
    @JvmStatic
    fun b(view: app.xp.XpDisplay, progress: Float) = setLevelProgress(view, progress)
}
