/*
 * Removes the machine watcher with the given ID through the API.
 */
package app.calls

import app.api.NorbevexApi

class ClearByIdLambda(private val id: String) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		return api.removeMachineWatcher(id)
	}
}
