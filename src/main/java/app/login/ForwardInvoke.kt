/*
 * A pass-through wrapper: each value given to invoke goes straight to the wrapped callback.
 */
package app.login

class ForwardInvoke(val callback: (t: Any?) -> Unit): Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        callback(it)
    }
}
