/*
 * Base view model for a machine screen: it tracks the machine's user queue, loads and toggles
 * watchers through MachineRepository, and reports stream, game and action events to the analytics
 * listener it delegates to. observeMachineUsers subscribes to the machine's initial player list,
 * its loaded stream and its changed stream. Each one hands players to a coroutine in
 * viewModelScope and then refilters usersLiveData with NewUserFilter. getCurrentUserIndex and
 * getUserRole read machineUsers as it is at the moment of the call. The timing pairs need a fixed
 * order: trackStream must come before trackGameResult, and dispatchActionStart before
 * dispatchActionEnd, because the later call subtracts the time the earlier one stored.
 */
package app.machine.regular

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.j1_2
import androidx.lifecycle.viewModelScope
import app.AppContext
import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel
import com.synorio.norbevex.feature.machine.api.StreamType
import com.synorio.norbevex.model.api.user.MachineUserListApiModel
import com.synorio.norbevex.model.api.user.MachineUserModel
import com.synorio.norbevex.model.api.user.formMachineUserListItemModel
import com.google.android.play.core.assetpacks.a1_2
import app.analytics2.AnalyticsEvents
import app.analytics4.AnalyticsListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.calls.CallSingleByStringLambda
import app.calls.ClearByIdLambda
import app.calls.CompletableByNameLambda
import app.calls.MachineRepository
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.game.GameResult
import app.rx.util.subscribeCompletable
import app.rx.util.subscribeCompletableDefault
import app.rx.util.subscribeObservable
import common.SoundManager
import app.session2.SpeedTestHelper
import tracking.PlayerRole
import tracking.StreamSettings
import app.xp.XpLock

/**
 * Through delegation, calls such as onSync and onComplete go to funnelEventsPosterApi, so
 * subclasses get them without writing any forwarding code.
 */
abstract class MachineViewModelBase(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val xpLock: XpLock,
    val eventHandler: AnalyticsEvents,
    volumePrefs: SyncState,
    private val machineRepository: MachineRepository,
    private val speedTestHelper: SpeedTestHelper,
    private val funnelEventsPosterApi: AnalyticsListener,
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs),
    AnalyticsListener by funnelEventsPosterApi {
    /**
     * Holds the subscriptions that this class starts for user loading, watch toggling and player
     * observation.
     */
    val disposables3 = CompositeDisposable()

    /**
     * The current queue; getCurrentUserIndex looks it up with indexOf, so positions depend on how
     * MachineUserListItemModel defines equals.
     */
    val machineUsers = MutableStateFlow<List<MachineUserListItemModel>>(emptyList())
    val usersLiveData = MutableLiveData<List<MachineUserListItemModel>>()
    /** The pending count from the volume prefs, as IntSetter posts it. */
    val countLiveData = MutableLiveData<Int>()

    /**
     * trackGameResult measures from this value, so trackStream must run first for the reported
     * duration to be stream time.
     */
    var streamStartTime = 0L
    /**
     * dispatchActionEnd subtracts this value; for example, a start at 1000 and an end at 3500
     * report a playTime of 2500.
     */
    var actionStartTime = 0L
    /**
     * Every analytics call in this class sends this value, so it keeps the placeholder text until
     * something assigns a real id.
     */
    var machineId: String = "empty machine id"
    /**
     * Holds the changed-players subscription from observeMachineUsers; the next call to that
     * method passes it to a1_2.disposeIfRunning.
     */
    var playersSubscription: Disposable? = null
    private var joinedPlayersSubscription: Disposable? = null

    init {
        // Observes the volume prefs' pending value on the Android main thread and hands it to an
        // IntSetter bound to this view model.
        a1_2.addDisposable(volumePrefs.pending.observe(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), IntSetter(this)), disposables)
        a1_2.addDisposable(disposables3, disposables)
    }

    /**
     * Only index 0 is the player; any other index, including -1 for a user missing from the list,
     * counts as a watcher.
     */
    fun getUserRole(): PlayerRole = if (getCurrentUserIndex() == 0) PlayerRole.PLAYER else PlayerRole.WATCHER

    /** The user's place in the machine's queue as last shown. */
    val queuePosition = MutableLiveData<Int>()

    /** The user's index in the machine's queue: 0 plays, a higher one waits, -1 is not queued. */
    fun queuePosition(): Int = getCurrentUserIndex()

    /**
     * postValue allows calls from any thread, but the value arrives on a later main-thread pass,
     * so a read made straight after may still return the old position.
     */
    fun updateQueuePosition(position: Int) {
        queuePosition.postValue(position)
    }

    /**
     * Builds a model from the session token alone and finds it with indexOf, which returns -1 when
     * the user is absent.
     */
    fun getCurrentUserIndex() =
        machineUsers.value.indexOf(MachineUserListItemModel(userModelPrefs.sessionToken))

    /**
     * Fetches the user list on the io scheduler and maps it on the main thread, keeping only the
     * users for which j1_2.contains(machineUsers, it) is false. Errors reach processException
     * through doOnError, and the empty error consumer stops them from surfacing a second time.
     */
    fun loadMachineUsers(machineId: String) {
        a1_2.addDisposable(
            machineRepository.callSingle(CallSingleByStringLambda(machineId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(MachineExceptionHandlerAdapter(this))
                .subscribe({ resp ->
                    usersLiveData.value = (resp as MachineUserListApiModel).users.map {
                        it.formMachineUserListItemModel(userModelPrefs.sessionToken)
                    }.filter { !j1_2.contains(machineUsers, it) }
                }, {}),
            disposables3
        )
    }

    /**
     * When isUserAdded is true it sends the ClearByIdLambda call, otherwise the
     * CompletableByNameLambda call; both run on io and report only their errors, to
     * processException.
     */
    fun toggleMachineWatching(machineId: String, isUserAdded: Boolean) {
        a1_2.addDisposable(
            (if (isUserAdded) machineRepository.completable(ClearByIdLambda(machineId))
            else machineRepository.completable(CompletableByNameLambda(machineId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(MachineExceptionHandlerAdapter(this))
                .subscribe({}, {}),
            disposables3
        )
    }

    /**
     * Restarts the stream clock and reports the stream type by enum name: UDP when isUdpUrl is
     * true, TCP otherwise.
     */
    fun trackStream(videoStreamUrl: String, isUdpUrl: Boolean, streamSettings: StreamSettings?, playerRole: PlayerRole?) {
        streamStartTime = System.currentTimeMillis()
        onSync(streamSettings, playerRole, machineId, sessionKey, if (isUdpUrl) StreamType.UDP.name else StreamType.TCP.name, videoStreamUrl)
    }

    fun trackGameResult(result: GameResult?, creditConsumed: Int?, streamSettings: StreamSettings?, playerRole: PlayerRole?) {
        // Reports time since trackStream; for example, a stream started at 10000 and a result at
        // 70000 send 60000 ms.
        onComplete(machineId, sessionKey, System.currentTimeMillis() - streamStartTime, result, creditConsumed, streamSettings, playerRole)
    }

    /**
     * The start time is stored for every action, including those the else branch ignores, so a
     * later dispatchActionEnd always measures from the most recent start.
     */
    fun dispatchActionStart(action: GameAction) {
        actionStartTime = System.currentTimeMillis()
        when (action) {
            GameAction.RIGHT_UP_ACTION -> onEnd(machineId, sessionKey)
            GameAction.RIGHT_DOWN_ACTION -> onSelect(machineId, sessionKey)
            GameAction.TOP_UP_ACTION -> onClose(machineId, sessionKey)
            GameAction.TOP_DOWN_ACTION -> onPublish(machineId, sessionKey)
            else -> { /* No operation */ }
        }
    }

    fun dispatchActionEnd(action: GameAction, result: GameResult?, timerTime: String?) {
        // Measured from the last dispatchActionStart; only the four actions matched below report
        // it, each to its own callback.
        val playTime = System.currentTimeMillis() - actionStartTime
        when (action) {
            GameAction.RIGHT_UP_ACTION -> onUpdate(machineId, sessionKey, result, playTime, timerTime)
            GameAction.RIGHT_DOWN_ACTION -> onRecord(machineId, sessionKey, result, playTime, timerTime)
            GameAction.TOP_UP_ACTION -> onOpen(machineId, sessionKey, result, playTime, timerTime)
            GameAction.TOP_DOWN_ACTION -> onDispatch(machineId, sessionKey, result, playTime, timerTime)
            else -> { /* No operation */ }
        }
    }

    fun observeMachineUsers(machineId: String) {
        // The previous joined- and changed-players subscriptions are disposed first so repeated
        // calls do not stack listeners.
        a1_2.disposeIfRunning(playersSubscription)
        joinedPlayersSubscription?.dispose()

        // loadWithTimeout feeds PlayersQueueUpdateCoroutine, loadedObservable feeds
        // PlayerJoinQueueCoroutine and changedObservable feeds PlayerQueueItemUpdate; each passes
        // the player data through formMachineUserListItemModel or casts it first.
        machineRepository.MachinePlayingRef(machineId).run {
            // The players already queued come first, as one list.
            a1_2.addDisposable(loadWithTimeout(EmptyUnitFunction).subscribe({ players ->
                @Suppress("UNCHECKED_CAST")
                val machineUsers = (players as List<MachineUserModel>).map {
                    it.formMachineUserListItemModel(userModelPrefs.sessionToken)
                }

                this@MachineViewModelBase.viewModelScope.launch(
                    block = PlayersQueueUpdateCoroutine(this@MachineViewModelBase, machineUsers, null))
                usersLiveData.value = a1_2.filterCurrentList(usersLiveData, NewUserFilter(this@MachineViewModelBase))
            }, {}), disposables3)
            // Also kept in joinedPlayersSubscription so that the next observeMachineUsers call can
            // dispose it directly.
            a1_2.addDisposable(loadedObservable.subscribe { player ->
                this@MachineViewModelBase.viewModelScope.launch(
                    block = PlayerJoinQueueCoroutine(this@MachineViewModelBase, player as MachineUserModel, null))
                usersLiveData.value = a1_2.filterCurrentList(usersLiveData, NewUserFilter(this@MachineViewModelBase))
            }.also { joinedPlayersSubscription = it }, disposables3)
            // This subscription is stored both in disposables3 and in playersSubscription.
            changedObservable.subscribe { player ->
                this@MachineViewModelBase.viewModelScope.launch(
                    block = PlayerQueueItemUpdate(this@MachineViewModelBase, player as MachineUserModel, null))
                usersLiveData.value = a1_2.filterCurrentList(usersLiveData, NewUserFilter(this@MachineViewModelBase))
            }.also { a1_2.addDisposable(it, disposables3) }.also { playersSubscription = it }
        }
    }

    companion object {
        /**
         * A getter with no backing field, so every read asks AppContext again and calls made at
         * different times may send different keys.
         */
        val sessionKey: String get() = AppContext.snapshot(AppContext.current())
    }

    /**
     * onRemove is reported before super.onCleared, while machineId still holds its value; the
     * completable from sink is then subscribed with an empty callback.
     */
    override fun onCleared() {
        onRemove(machineId, sessionKey)
        super.onCleared()
        sink.subscribeCompletable(EmptyUnitFunction)
    }
}
