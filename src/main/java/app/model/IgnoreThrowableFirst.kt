/*
 * Error callback that ignores its throwable; observe in SharedPrefsBase passes stream errors to
 * it.
 */
package app.model

internal object IgnoreThrowableFirst : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) { }
}
