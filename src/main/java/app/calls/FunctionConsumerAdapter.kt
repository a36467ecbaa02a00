/*
 * Adapts a two-argument function to PairConsumer by calling it and discarding its result.
 */
package app.calls

import app.rx.PairConsumer

class FunctionConsumerAdapter(private val kind: Int, private val function: (Any?, Any?) -> Any?) : PairConsumer {
	override fun accept(t: Any?, u: Any?) {
		function(t, u)
	}
}
