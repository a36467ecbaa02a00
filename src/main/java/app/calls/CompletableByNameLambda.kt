/*
 * Adds a machine watcher for the given name through the API.
 */
package app.calls

import app.api.NorbevexApi

class CompletableByNameLambda(private val name: String) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		return api.addMachineWatcher(name)
	}
}
