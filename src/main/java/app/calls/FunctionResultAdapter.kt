/*
 * Adapts a two-argument function to PairFunction, returning whatever the function returns.
 */
package app.calls

import app.rx.PairFunction

class FunctionResultAdapter(private val kind: Int, private val function: (Any?, Any?) -> Any?) : PairFunction {
	override fun apply(t: Any?, u: Any?): Any? {
		return function(t, u)
	}
}
