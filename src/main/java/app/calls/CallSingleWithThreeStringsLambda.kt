/*
 * Forwards three strings to the API prize request submission in the same order they were given.
 */
package app.calls

import app.api.NorbevexApi

class CallSingleWithThreeStringsLambda(private val first: String, private val second: String, private val third: String) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		return api.submitPrizeRequest(first, second, third)
	}
}
