/*
 * Forwards two integers, in constructor order, to the API range fetch.
 */
package app.calls

import app.api.NorbevexApi

class CallSingleWithTwoIntsLambda(private val first: Int, private val second: Int) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		return api.fetchRange(first, second)
	}
}
