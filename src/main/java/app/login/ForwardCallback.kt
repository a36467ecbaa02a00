/*
 * Wraps a lambda as a Function1 object that passes each argument through unchanged.
 */
package app.login

class ForwardCallback(val callback: (t1: Any?) -> Unit): Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        callback.invoke(it)
    }
}
