/*
 * Ignores any value, null included; subscribeObservableDefault passes it as onNext.
 */
package app.rx.util

object IgnoreResultFunction : (Any?) -> Unit {

    override fun invoke(item: Any?) {

    }

}
