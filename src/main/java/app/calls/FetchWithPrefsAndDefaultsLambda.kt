/*
 * Ignores its Long argument and passes the repository's API, network prefs and user store with
 * SingleCallAction to a1_2.callApi.
 */
package app.calls

import com.google.android.play.core.assetpacks.a1_2

class FetchWithPrefsAndDefaultsLambda(private val repository: MachineRequestRepository) : (Long) -> Any? {
	override fun invoke(p1: Long): Any? {
		return a1_2.callApi(repository.norbevexApi, repository.networkPrefs, repository.userModelPrefs, SingleCallAction)
	}
}
