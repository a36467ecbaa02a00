/*
 * Error callback that ignores its throwable; observeWith in SharedPrefsBase passes stream errors
 * to it.
 */
package app.model

internal object IgnoreThrowableSecond : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) { }
}
