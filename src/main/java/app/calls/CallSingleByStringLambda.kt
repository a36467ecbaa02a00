/*
 * Asks the API for the watchers of the machine with this ID.
 */
package app.calls

import app.api.NorbevexApi

class CallSingleByStringLambda(private val id: String) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		return api.getMachineWatchers(id)
	}
}
