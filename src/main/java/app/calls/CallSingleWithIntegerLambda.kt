/*
 * Calls setPrizeValue with the arguments reordered as key, value, mode, unlike the constructor
 * order of mode, value, key.
 */
package app.calls

import app.api.NorbevexApi

class CallSingleWithIntegerLambda(private val mode: Int, private val value: Int?, private val key: String) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		return api.setPrizeValue(key, value, mode)
	}
}
