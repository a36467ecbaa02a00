/*
 * Builds request streams for machine calls. Developer edits and machine activation wrap the
 * request in an action object and run it through performCompletableAction with the API, network
 * prefs and user store. Bonus machine requests go through the machine repository. Each returned
 * stream subscribes on the IO scheduler and delivers results on the main thread, so handlers
 * attached by callers run on the main thread.
 */
package app.calls

import com.synorio.norbevex.model.api.game.BonusMachineRequestModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.store.MachineActiveModel
import com.synorio.norbevex.model.api.user.EditDeveloperModel
import com.google.android.play.core.assetpacks.a1_2
import app.api.NorbevexApi
import app.completable.ObservableFlow
import app.mainthread.MainThreadSchedulers
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.scheduling.IoSchedulers
import app.single.PublisherFlow

/**
 * The fetch lambdas in this package read the API, network prefs and user store straight from these
 * public properties.
 */
class MachineRequestRepository(
	val norbevexApi: NorbevexApi,
	val machineRepository: MachineRepository,
	val networkPrefs: PrefsProvider,
	val userModelPrefs: UserStore,
) {
	/**
	 * A null model is passed to UpdateDeveloperAction unchanged.
	 */
	fun updateDeveloper(model: EditDeveloperModel?): ObservableFlow {
		val action = UpdateDeveloperAction(model)
		return performCompletableAction(norbevexApi, networkPrefs, userModelPrefs, action)
			.subscribeOn(IoSchedulers.io)
			.observeOn(MainThreadSchedulers.mainThread())
	}
	/**
	 * The request model always gets true as its third argument; the free-round type and machine ID
	 * pass through as given.
	 */
	fun requestBonusMachine(freeRoundType: FreeRoundType, machineId: String): PublisherFlow {
		val model: BonusMachineRequestModel = BonusMachineRequestModel(freeRoundType, machineId, true)
		return machineRepository.bonusMachineFlow(model)
			.subscribeOn(IoSchedulers.io)
			.observeOn(MainThreadSchedulers.mainThread())
	}
	/**
	 * The machine ID and the possibly null model both go into MachineActivationAction.
	 */
	fun activateMachine(machineId: String, model: MachineActiveModel?): ObservableFlow {
		val action = MachineActivationAction(machineId, model)
		return performCompletableAction(norbevexApi, networkPrefs, userModelPrefs, action)
			.subscribeOn(IoSchedulers.io)
			.observeOn(MainThreadSchedulers.mainThread())
	}
}
