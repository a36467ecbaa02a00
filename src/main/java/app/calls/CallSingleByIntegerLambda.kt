/*
 * Requests one prize from the API, passing the nullable ID through unchanged.
 */
package app.calls

import app.api.NorbevexApi

class CallSingleByIntegerLambda(private val prizeId: Int?) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		return api.getPrize(prizeId)
	}
}
