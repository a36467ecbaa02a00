/*
 * Stateless singleton that asks the API for the list of stores.
 */
package app.calls

import app.api.NorbevexApi

object CallSingleNoArgLambda : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		return api.fetchStores()
	}
}
