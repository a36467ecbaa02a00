/*
 * Drives one play session on a remote claw-style machine: it loads the machine and level session,
 * turns button presses into moves sent to the machine's server, and reacts to level success,
 * failure and leaving. State for the screen lives in MutableStateFlows (UI state, controls,
 * machine status, session, video stream) and in LiveData fields that are written through
 * updateLiveData. Repository results are passed to handler objects that write back into this
 * ViewModel. startSession needs machinePreset assigned first, and loadMachineByKey runs before
 * loadLevelSession. Clearing the ViewModel removes the user from the machine in a scope that
 * outlives it.
 */
package com.synorio.norbevex.saga.machine.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.synorio.norbevex.R
import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel
import com.synorio.norbevex.firebasesettings.models.PopupFirebaseApiModel
import com.synorio.norbevex.saga.api.model.MachineStateApiModel
import com.synorio.norbevex.saga.api.model.SagaStoreAPIItemModel
import com.synorio.norbevex.saga.common.Repository
import com.synorio.norbevex.saga.common.models.SagaDialogModel
import com.synorio.norbevex.saga.common.repository.machine.MachineGameRepository
import com.synorio.norbevex.saga.common.repository.machine.model.GameMove
import com.synorio.norbevex.saga.common.repository.machine.model.GameSessionApiModel
import com.synorio.norbevex.saga.machine.ui.model.SagaMachineUserModel
import com.synorio.norbevex.saga.machine.ui.model.SagaMessageModel
import com.synorio.norbevex.saga.map.model.MapLevelModel
import com.synorio.norbevex.saga.store.models.FlowTypes
import dependencies.ViewModelDependencies
import dialogclick.DialogClick
import dialogs.DialogFactory
import util.Event
import events.TextFormatter
import events.toEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import machinemodel.ControlsState
import machinemodel.GameInfoModel
import machinemodel.MachineStatus
import machinemodel.ViewUser
import machinetasks.CameraUnavailableClickHandler
import machinetasks.ControlMoveSender
import machinetasks.GameInfoUpdater
import machinetasks.LevelSessionErrorHandler
import machinetasks.LevelSessionSuccessHandler
import machinetasks.MachineDataErrorHandler
import machinetasks.MachineDataSuccessHandler
import machinetasks.SessionNotifyErrorHandler
import machinetasks.SessionNotifySuccessHandler
import machinetasks.SessionPreparer
import machinetasks.SessionResultErrorHandler
import machinetasks.SessionResultSuccessHandler
import machinetasks.TimerBlock
import mapdata.MapRepository
import popups.PopupButtonFactory
import popups.PopupFactory
import app.norbevex.StringResources
import popupstyle.PopupStyler
import app.prefs3.UserPreferences
import settings.RemoteSettings
import app.user.api.UserDataSource as UserRepository
import userlist.NameFormatter
import userlist.UsersList

/**
 * Each repository is public so the handler and collector objects given `this` can reach them.
 */
class MachineViewModel(
    dependencies: ViewModelDependencies,
    val mapRepository: MapRepository,
    val userRepository: UserRepository,
    val machineGameRepository: MachineGameRepository,
) : BaseViewModel(dependencies, userRepository) {

    /**
     * Only the states listed here are set directly in this class; the other states are set outside
     * it.
     */
    enum class MachineUiState { IDLE, READY, GAME_ON, GAME_SESSION_PAUSE, PENDING}

    var sessionJob: Job? = null
    /**
     * Set before startSession, resetGame or onLevelFailed run, since each of them reads it and an
     * unset lateinit throws.
     */
    lateinit var machinePreset: MapLevelModel
    var machineKey: String? = null
    var isReplay: Boolean = false

    var loadMachineJob: Job? = null
    var startSessionJob: Job? = null
    var requestOffersJob: Job? = null
    var removeUserJob: Job? = null

    /**
     * Holds four alternative stream urls and which one is selected; source 3 (the first indirect
     * url) is the default.
     */
    data class VideoStream(
        val urlDirect1: String = "",
        val urlDirect2: String = "",
        val urlIndirect1: String = "",
        val urlIndirect2: String = "",
        val currentSource: Int = 3  // 1=direct1, 2=direct2, 3=indirect1, 4=indirect2
    ) {
        /**
         * Declared in the body, so equals ignores it and every copy starts with it false;
         * updateVideoSource compares streams without regard to it.
         */
        var isApplied: Boolean = false

        fun currentUrl(): String = when (currentSource) {
            1 -> urlDirect1
            2 -> urlDirect2
            3 -> urlIndirect1
            4 -> urlIndirect2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Starts IDLE; onControlClick only acts while this is GAME_ON.
     */
    val uiStateFlow: MutableStateFlow<MachineUiState> = MutableStateFlow(MachineUiState.IDLE)
    val controlsFlow: MutableStateFlow<ControlsState> = MutableStateFlow(ControlsState())
    val machineStatusFlow: MutableStateFlow<MachineStatus?> = MutableStateFlow(null)
    val machineStateApiFlow: MutableStateFlow<MachineStateApiModel?> = MutableStateFlow(null)

    val sessionFlow: MutableStateFlow<GameSessionApiModel?> = MutableStateFlow(null)

    val videoStreamFlow = MutableStateFlow<VideoStream?>(null)


    /**
     * Passed to each collector launched in init so their failures go through it.
     */
    val exceptionHandler: CoroutineExceptionHandler = ExceptionLogger(CoroutineExceptionHandler.Key)


    //---------logic fields---------

    var isReadyToMove = true

    //---------livedata---------
    val titleLiveData: LiveData<String> = MutableLiveData<String>()
    val navigationLiveData: LiveData<Event<ViewEvent>> = MutableLiveData<Event<ViewEvent>>()
    val mutex: Mutex = Mutex()
    var gameInfo = GameInfoModel()
    val gameInfoLiveData: LiveData<GameInfoModel> = MutableLiveData<GameInfoModel>()
    val countdownLiveData: LiveData<Long> = MutableLiveData<Long>()
    val movesLiveData: LiveData<Int> = MutableLiveData<Int>()
    /**
     * usersList is read on clear and in resetGame to find the current user's position.
     */
    val usersList = UsersList(0)
    val waitingList = UsersList(0)
    val messageLiveData: LiveData<String> = MutableLiveData<String>()
    val sagaMessageLiveData = MutableLiveData<SagaMessageModel?>()
    /**
     * Read once from remote settings when the ViewModel is built.
     */
    val emojis: ArrayList<EmojiFirebaseApiModel> = RemoteSettings.getEmojis()

    val isPendingLiveData: LiveData<Boolean> = MutableLiveData(true)

    /**
     * Follows the stored preference, so changes to it show up without reloading.
     */
    val coinOffersEnabledLiveData: LiveData<Boolean> = UserPreferences.coinOffersEnabled.liveData()

    var isInitialized = false

    /**
     * The four long-running collectors run as children of one coroutine in viewModelScope, so they
     * stop together when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            launch(exceptionHandler, block = SessionStateCollector(this@MachineViewModel))
            launch(exceptionHandler, block = OfferTimerLauncher(this@MachineViewModel))
            launch(exceptionHandler, block = MachineStateLoader(this@MachineViewModel))
            launch(exceptionHandler, block = DialogFlowLauncher(this@MachineViewModel))
        }
        // resetGame reads this flag, so after construction it no longer chooses PENDING unless
        // forcePending is passed.
        isInitialized = true
    }

    /**
     * SessionPreparer runs alongside the loading coroutine; inside that coroutine, the user is
     * removed from the keyed machine before the level session is requested.
     */
    fun startSession() {
        viewModelScope.launch(block = SessionPreparer(this))
        viewModelScope.launch {
            loadMachineByKey()
            loadLevelSession()
        }
    }

    /**
     * Resets to IDLE and re-allows moves before a new session starts, so a failed level can be
     * played again.
     */
    fun restartSession() {
        uiStateFlow.value = MachineUiState.IDLE
        isReadyToMove = true
        startSession()
    }

    /**
     * forceIdle wins over everything else. Otherwise IDLE is chosen unless forcePending is set, or
     * unless the current user is absent and isInitialized is false; then PENDING is chosen. The
     * video falls back to an indirect source, and the move and prize counts are taken from
     * machinePreset.
     */
    fun resetGame(forcePending: Boolean = false, forceIdle: Boolean = false) {
        val state = when {
            forceIdle -> MachineUiState.IDLE
            !forcePending && (usersList.users.any { it.isCurrentUser() } || isInitialized) -> MachineUiState.IDLE
            else -> MachineUiState.PENDING
        }
        uiStateFlow.value = state
        updateVideoSource(isDirect = false)
        updateGameInfo(availableMoves = machinePreset.availableMoves, prizesToWin = machinePreset.prizesToWin)
    }

    fun updateGameInfo(
        message: String? = null,
        timeLeft: Long? = null,
        score: Int? = null,
        level: Int? = null,
        availableMoves: Int? = null,
        prizesToWin: Int? = null,
        prizesWon: Int? = null
    ) {
        // Every argument defaults to null; the update itself is done by GameInfoUpdater on the IO
        // dispatcher.
        viewModelScope.launch(
            Dispatchers.IO,
            block = GameInfoUpdater(this, message, timeLeft, score, level, availableMoves, prizesToWin, prizesWon)
        )
    }

    /**
     * Does nothing until a stream exists. isDirect=true selects source 1 unless it is already 1,
     * and isDirect=false selects source 3. switchSource then swaps within the pair. Example:
     * source 3 with isDirect=true and switchSource=true becomes 1, then 2, and is published.
     */
    fun updateVideoSource(isDirect: Boolean? = null, switchSource: Boolean = false) {
        var stream = videoStreamFlow.value ?: return
        if (isDirect != null) {
            if (!isDirect || stream.currentSource != 1) {
                val updated = stream.copy(currentSource = if (isDirect) 1 else 3)
                stream.isApplied = false
                stream = updated
            }
        }
        if (switchSource) {
            // Toggles between the two direct or the two indirect urls
            val nextSource = when (stream.currentSource) {
                1 -> 2
                2 -> 1
                3 -> 4
                4 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
            val updated = stream.copy(currentSource = nextSource)
            stream.isApplied = false
            stream = updated
        }
        // Publishes only a changed stream; an equal one leaves collectors untouched.
        if (videoStreamFlow.value != stream) {
            stream.isApplied = false
            videoStreamFlow.value = stream
        }
    }

    /**
     * Ignored outside GAME_ON. action 1 is a press. action 2 is a release: while moves remain it
     * delays 700 ms for any button except catch, otherwise it blocks. Any other action throws. The
     * move is then sent through ControlMoveSender.
     */
    fun onControlClick(control: ControlsState.ControlButton, action: Int) {
        if (uiStateFlow.value != MachineUiState.GAME_ON) return
        controlsFlow.update { controls ->
            val availableMoves = gameInfoLiveData.value?.availableMoves ?: 0
            val blocked = ControlsState.ButtonState.BLOCKED
            val active = ControlsState.ButtonState.ACTIVE
            var delayMillis = 0L
            val buttons = when (action) {
                1 -> controls.withButton(controls.buttons, control, active, blocked)
                2 -> if (availableMoves > 0 && control != ControlsState.ControlButton.BUTTON_CATCH) {
                    delayMillis = 700L
                    controls.withButton(controls.buttons, control, active, active, true)
                } else {
                    controls.withButton(controls.buttons, control, blocked, blocked)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            ControlsState(buttons, delayMillis)
        }
        viewModelScope.launch(block = ControlMoveSender(this, control, action))
    }

    /**
     * On a replay, the user is first removed from the machine. Confirm restarts only if the map
     * still has this level, Dismiss goes back to the map, and ResetState is posted right after the
     * dialog rather than after a click.
     */
    fun onLevelFailed(isReplay: Boolean) {
        if (isReplay) removeUserFromSpecificMachineAsync()
        val levelNumber = machinePreset.levelNumber.toString()
        val sagaLevelFailedDialog = SagaDialogModel(
            title = TextFormatter.format(RemoteSettings.getString("saga_level_failed_popup_title"), levelNumber),
            message = RemoteSettings.getString("saga_level_failed_popup_description"),
            buttonPositive = RemoteSettings.getString("saga_level_failed_popup_button_2_text"),
            tag = "LOST_DIALOG_TAG"
        )
        updateLiveData(dialogLiveData, DialogFactory.fromSagaDialog(sagaLevelFailedDialog) { dialogClick: DialogClick ->
            if (dialogClick is DialogClick.Confirm) {
                if (mapRepository.getLevel(machinePreset.levelNumber) != null) {
                    restartSession()
                }
            } else if (dialogClick is DialogClick.Dismiss) {
                updateLiveData(navigationLiveData, Event<ViewEvent>(ViewEvent.GoBackToMap()))
            }
        }.toEvent())
        updateLiveData(navigationLiveData, Event<ViewEvent>(ViewEvent.ResetState))
    }

    /**
     * Runs the machine-removal request in viewModelScope and returns its Job so callers can wait
     * on or cancel it.
     */
    fun removeUserFromSpecificMachineAsync(): Job = viewModelScope.launch {
        loadMachineByKey()
    }

    suspend fun requestForCoinOffers() {
        machineGameRepository.requestCoinOffers()
            .processResult(CoinOffersDialogHandler(this), ResourceResultHandler(this))
    }

    /**
     * coroutineScope suspends the caller until TimerBlock and every child it starts have finished.
     */
    suspend fun launchTimer(duration: Long, onFinish: () -> Unit) {
        coroutineScope(TimerBlock(this, duration, onFinish))
    }

    //------------  loading machine by key  -----------

    suspend fun loadMachineByKey(): Repository.Resource<*>? {
        // Without a machine key nothing is sent and null is returned; otherwise the repository's
        // removal result is returned.
        val sessionKey = machineKey ?: return null
        return machineGameRepository.removeUserFromSpecificMachine(sessionKey)
    }

    suspend fun requestMachineData(key: String?) {
        // A null key skips the request; handlers process the result asynchronously.
        if (key == null) return
        val resource = machineGameRepository.requestMachineData(key, 0L)
        resource.processResultAsync(MachineDataSuccessHandler(this), MachineDataErrorHandler(this))
    }

    //--------  requesting session from server  ----------

    suspend fun loadLevelSession() {
        // machineKey may be null here and is passed on as is, together with the replay flag.
        val levelId = machinePreset.levelId
        machineGameRepository.requestLevelSession(levelId, machineKey, isReplay)
            .processResult(LevelSessionSuccessHandler(this), LevelSessionErrorHandler(this))
    }

    suspend fun loadSagaSessionResult() {
        // With no session yet, the result request is skipped.
        val session = sessionFlow.value ?: return
        val resource = machineGameRepository.requestSagaSessionResult(session.sagaSessionId)
        resource.processResultAsync(SessionResultSuccessHandler(this), SessionResultErrorHandler(this))
    }

    suspend fun notifySagaSession() {
        // With no session yet, the notification is skipped.
        val session = sessionFlow.value ?: return
        machineGameRepository.notifySagaSession(session.sagaSessionId)
            .processResult(SessionNotifySuccessHandler(this), SessionNotifyErrorHandler)
    }

    suspend fun sendMove(control: ControlsState.ControlButton, action: Int): Repository.Resource<*>? {
        // Pairs that have no move (for example a catch release) return null before isReadyToMove
        // is touched.
        val move = moveFor(control, action) ?: return null
        // Moves are blocked here, after the move is known to be valid and before the session token
        // is checked.
        isReadyToMove = false

        val sessionToken = sessionFlow.value?.sessionToken ?: return null
        val machineUrlApi = machineStateApiFlow.value?.serverUrlApi
        // The endpoint is the machine's API base url with "machine" appended.
        val methodUrl = "${machineUrlApi}machine"
        return machineGameRepository.sendMove(methodUrl, sessionToken, move)
    }

    // action: 1 = pressed, 2 = released
    private fun moveFor(control: ControlsState.ControlButton, action: Int): GameMove? = when {
        // Catch maps only to a press; each direction button has an on move for a press (1) and an
        // off move for a release (2).
        control == ControlsState.ControlButton.BUTTON_CATCH && action == 1 -> GameMove.CATCH
        control == ControlsState.ControlButton.BUTTON_LEFT && action == 1 -> GameMove.MOVE_LEFT_ON
        control == ControlsState.ControlButton.BUTTON_LEFT && action == 2 -> GameMove.MOVE_LEFT_OFF
        control == ControlsState.ControlButton.BUTTON_RIGHT && action == 1 -> GameMove.MOVE_RIGHT_ON
        control == ControlsState.ControlButton.BUTTON_RIGHT && action == 2 -> GameMove.MOVE_RIGHT_OFF
        control == ControlsState.ControlButton.BUTTON_UP && action == 1 -> GameMove.MOVE_FORWARD_ON
        control == ControlsState.ControlButton.BUTTON_UP && action == 2 -> GameMove.MOVE_FORWARD_OFF
        control == ControlsState.ControlButton.BUTTON_DOWN && action == 1 -> GameMove.MOVE_BACKWARD_ON
        control == ControlsState.ControlButton.BUTTON_DOWN && action == 2 -> GameMove.MOVE_BACKWARD_OFF
        else -> null
    }

    fun showWelcomePopup() {
        val popup: PopupFirebaseApiModel = if ("Gameplay_camera_unavailable" == "VIP_welcome_to_the_club_new") {
            val vipPopup = PopupFactory.create("VIP_welcome_to_the_club_new")
            val button = PopupButtonFactory.create("NO_ACTION", "green button.png")
            PopupStyler.setup(
                button,
                mapOf("en" to StringResources.get(R.string.popup_button_awesome)),
                vipPopup,
                button,
                R.drawable.vip_welcome_popup_background
            )
            vipPopup
        } else {
            // Falls back to an empty popup model when remote settings have no popup under this
            // key.
            RemoteSettings.getPopup("Gameplay_camera_unavailable") ?: PopupFirebaseApiModel()
        }
        updateLiveData(dialogLiveData, DialogFactory.fromPopup(popup, CameraUnavailableClickHandler(this)).toEvent())
    }

    //--------  machine status  ----------

    override fun onCleared() {
        // viewModelScope is cancelled on clear, so this work runs in GlobalScope. It fetches a
        // fresh status and then removes the user if they are behind first place, or if they are
        // first and the status is not 7. Someone not in the list is left alone.
        GlobalScope.launch {
            loadMachineStatus()
            val currentUserIndex = usersList.users.indexOfFirst { it.isCurrentUser() }
            val shouldRemoveUser = when {
                currentUserIndex > 0 -> true
                currentUserIndex == 0 -> (machineStatusFlow.value?.status ?: 0) != 7
                else -> false
            }
            if (shouldRemoveUser) {
                loadMachineByKey()
            }
        }
        super.onCleared()
    }

    suspend fun loadMachineStatus() {
        val machineId = machineStateApiFlow.value?.machineId ?: return
        // With no machine id loaded, the stored status keeps its old value.
        machineStatusFlow.value = machineGameRepository.requestMachineStatus(machineId)
    }

    // MARK: — Mapper

    fun SagaMachineUserModel.toViewUser() = ViewUser(
        userId,
        if (userId != null && userId == UserPreferences.userId) RemoteSettings.getString("common_you")
        else NameFormatter.firstName(name) + " " + NameFormatter.lastName(name),
        avatar,
        countryCode,
        name
    )

    /**
     * One-shot navigation requests posted through navigationLiveData wrapped in Event; ResetState
     * carries no data, so a single object serves it.
     */
    sealed class ViewEvent {
        data class GoBackToMap(val nextLevelModel: MapLevelModel? = null) : ViewEvent()
        data class GoToCoinsStore(val storeFlow: FlowTypes) : ViewEvent()
        data class NavigateToStartPurchase(val storeItem: SagaStoreAPIItemModel) : ViewEvent()
        object ResetState: ViewEvent()
    }



}
