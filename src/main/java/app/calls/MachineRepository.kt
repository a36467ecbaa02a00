package app.calls

import app.api.NorbevexApi
import app.callbacks3.SettingsProvider
import com.google.firebase.database.DataSnapshot
import app.firebase.PopupNotificationKeys
import app.firebase.FirebaseRealtimeBase
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.rx.IoSchedulers
import app.user.session.UserLoader
import com.synorio.norbevex.model.api.MechanismTypeArrayModel
import com.synorio.norbevex.model.api.MechanismTypeModel
import com.synorio.norbevex.model.api.game.BonusMachineRequestModel
import com.synorio.norbevex.model.api.game.MessageModel
import com.synorio.norbevex.model.api.game.toMessageModel
import com.synorio.norbevex.model.api.user.MachineUserModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel

class MachineRepository(
    private val infoLoader: SettingsProvider,
    private val norbevexApi: NorbevexApi,
    val networkPrefs: PrefsProvider,
    val userModelPrefs: UserStore
) {
    /**
     * Stays null until MechanismTypeFetcher's onNext runs; afterwards it holds the last list
     * received, and readers must handle null.
     */
    var mechanismTypes: List<MechanismTypeModel>? = null

    /**
     * An inner class, so each fetch writes straight into this repository's mechanismTypes.
     */
    inner class MechanismTypeFetcher : UserLoader<MechanismTypeArrayModel>(networkPrefs, userModelPrefs) {
        override fun createRequest() = norbevexApi.getMechanismTypes()

        override fun onNext(model: MechanismTypeArrayModel) {
            mechanismTypes = model.items
        }
    }

    /**
     * An inner class because it needs networkPrefs; the path is built per machine, e.g.
     * "machinePlayingCore/42".
     */
    inner class MachinePlayingRef(private val machineId: String) : FirebaseRealtimeBase<MachineUserModel>() {
        override fun getReference() = PopupNotificationKeys.defaultInstance.getReference("machinePlayingCore/$machineId")

        override fun parseSnapshot(snapshot: DataSnapshot) = MachineUserModel.fromDataSnapshot(snapshot)
    }

    /**
     * Reads the per-machine realtime node "machinesRealtime/<machineId>"; it does not use the
     * repository's prefs.
     */
    internal class MachineRealtimeRef(private val machineId: String) : FirebaseRealtimeBase<DynamicFirebaseMachineModel>() {
        override fun getReference() = PopupNotificationKeys.defaultInstance.getReference("machinesRealtime/$machineId")

        override fun parseSnapshot(snapshot: DataSnapshot) = DynamicFirebaseMachineModel.fromDataSnapshot(snapshot)
    }

    /**
     * Reads chat messages from "machinesChat/<machineId>", turning each snapshot into a message
     * model.
     */
    internal class MachineChatRef(private val machineId: String) : FirebaseRealtimeBase<MessageModel>() {
        override fun getReference() = PopupNotificationKeys.defaultInstance.getReference("machinesChat/$machineId")

        override fun parseSnapshot(snapshot: DataSnapshot) = snapshot.toMessageModel()
    }

    /**
     * Runs the bonus machine request through the shared helper with this repository's prefs.
     */
    /** The machines' mechanism types, kept in [mechanismTypes]. */
    fun loadMachines(): io.reactivex.Single<MechanismTypeArrayModel> =
        norbevexApi.getMechanismTypes().subscribeOn(IoSchedulers.io).doOnSuccess { mechanismTypes = it.items }

    /** The lobby's prize categories in the device's language. */
    fun loadCategories() = norbevexApi.getPrizeCategories(java.util.Locale.getDefault().language).subscribeOn(IoSchedulers.io)

    /** One request on the api with a result, with this repository's prefs. */
    fun callSingle(call: (NorbevexApi) -> Any?) = performAction(norbevexApi, networkPrefs, userModelPrefs, call)

    /** One request on the api whose result is not needed. */
    fun completable(call: (NorbevexApi) -> Any?) = performCompletableAction(norbevexApi, networkPrefs, userModelPrefs, call)

    fun bonusMachineFlow(model: BonusMachineRequestModel) = performAction(norbevexApi, networkPrefs, userModelPrefs, BonusMachineAction(model))

    /**
     * Both subscribe and observe run on the io scheduler, so callers must switch threads before
     * touching UI; the repository is passed to the lambda.
     */
    fun machineVideoStream(machineId: String, videoStreamUrl: String, l: Long) =
        performCompletableAction(norbevexApi, networkPrefs, userModelPrefs, SendLatencyMeasureLambda(machineId, videoStreamUrl, l, this)).subscribeOn(IoSchedulers.io).observeOn(IoSchedulers.io)
}
