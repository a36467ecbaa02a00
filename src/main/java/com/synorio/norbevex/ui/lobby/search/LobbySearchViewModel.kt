package com.synorio.norbevex.ui.lobby.search

import androidx.core.app.b_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.feature.machine.api.GameReadyMachineApiModel
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import com.synorio.norbevex.model.api.game.createMergedMachinePrizeModel
import com.synorio.norbevex.ui.lobby.model.FavoriteStatus
import com.synorio.norbevex.ui.lobby.model.PrizeLimitationModel
import com.google.android.play.core.assetpacks.a1_2
import lobby.search.callbacks.ConsumerAdapter
import app.norbevex.viewmodel.BaseViewModel
import common.emitEvent
import base.updateValue
import dialogs.PopupDialogFactory
import app.analytics2.AnalyticsEvents as EventHandler
import keys.KeysUpdateHelper
import garteria.GarteRiaRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lobbyflow.PrizeClickType
import lobbyflow.ResultMapperAdapter
import lobbyitems.LobbyItem
import app.machine.regular.FunctionAdapter
import oneshot.OneShotEvent
import popups.PopupQueue
import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as NetworkPrefs
import app.prefs.PrefsRegistry as UserLevelPrefs
import app.prefs.UserStore as UserModelPrefs
import app.prefs.SyncState as VolumePrefs
import prizeclick.PrizeClickHandler
import prizeclick.PrizeClickHandlerImpl
import prizes.GameReadyMachineRequest
import prizes.PrizeMapperAdapter
import prizes.PrizeRepository
import prizes.SearchPrizesRequest
import prizes.WishlistController
import prizes.WishlistInteractor
import app.transport.scheduling.CallbackAdapter
import rxutils.RxSubscriptions
import searchcallbacks.LockedPrizeErrorCallback
import searchcallbacks.LockedPrizeMapper
import searchcallbacks.LockedPrizeRequestStarted
import searchcallbacks.MachineErrorCallback
import com.synorio.norbevex.ui.lobby.search.MachineReadyCallback
import searchcallbacks.MachineRequestEvent
import searchcallbacks.MachineRequestStarted
import searchcallbacks.PrizeInfoCallback
import searchcallbacks.PrizeInfoErrorCallback
import searchcallbacks.PrizeInfoMapper
import searchcallbacks.RequestConsumer
import searchcallbacks.ResponseConsumer
import searchcallbacks.SearchRequestEvent
import searchcallbacks.SearchRequestStarted
import searchcallbacks.SearchResultMapper
import searchcallbacks.UserRequestEvent
import searchcallbacks.UserResultCallback
import searchinput.SearchInput
import common.SoundManager
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor
import time.TimeFormatter as ServerTime
import app.user.api.UserDataSource as UserRepository
import ws.g_2
import ws.h_2
import ws.i_2
import ws.o_2
import ws.q

class LobbySearchViewModel(
    soundManager: SoundManager,
    loginPrefs: LoginPrefs,
    volumePrefs: VolumePrefs,
    networkPrefs: NetworkPrefs,
    userModelPrefs: UserModelPrefs,
    prizeClickHandler: PrizeClickHandlerImpl,
    private val keysUpdateHelper: KeysUpdateHelper,
    stringsAndPopupsInteractor: StringsAndPopupsInteractor,
    private val eventHandler: EventHandler,
    private val userRepository: UserRepository,
    val userLevelPrefs: UserLevelPrefs,
    private val garteRiaRepository: GarteRiaRepository,
    private val prizeRepository: PrizeRepository,
    private val wishlistInteractor: WishlistInteractor,
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
), KeysUpdateHelper by keysUpdateHelper, PrizeClickHandler by prizeClickHandler {

    /**
     * Source of truth for onPrizeClicked lookups; emptied by updateState whenever the new state is
     * not Results, so clicks on a stale list are ignored.
     */
    val prizes: MutableList<LobbyPrizeApiModel> = mutableListOf()
    private val searchQueryFlow: jt.a_2<String> = jt.a_2.B("")
    val navigationChannel = MutableSharedFlow<LobbyAction>()

    /**
     * Starts as Initial so observers always get a value; refreshFavorites and buildSearchFlow read
     * it back to decide what to do.
     */
    val searchState = MutableLiveData<SearchState>(SearchState.Initial)
    val loadingState = MutableLiveData<SearchState>()
    var searchQuery = ""
    private var pendingRequests: rs.i_2? = null


    /**
     * Hands the controller this view model's refresh and state setter so favorite changes are
     * pushed back into the current results.
     */
    val wishlistController = WishlistController(
        wishlistInteractor,
        disposables,
        ::refreshFavorites,
        ::updateState
    )
    var loading = false
    private fun refreshFavorites() {
        // Skipped while loading so the rebuilt list cannot overwrite the Loading state with stale
        // items.
        if (searchState.value is SearchState.Loading) return
        // Only Results are rebuilt; any other state returns without updating. Non-prize items pass
        // through unchanged.
        val result = (searchState.value as? SearchState.Results)
            ?.items
            ?.map { model ->
                if (model is LobbyItem.Prize) {
                    model.withFavoriteStatus(
                        wishlistInteractor.favoritesAvailable.C() ?: false,
                        wishlistInteractor.isFavorite(model.prizeId)
                    )
                } else {
                    model
                }
            } ?: return
        updateState(SearchState.Results(result))
    }
    var searchJob: rs.e_2? = null
    fun search(searchQuery: String, input: SearchInput) {
        eventHandler.logSearch(searchQuery, input.source)
        this.searchQuery = searchQuery
        // Drops the previous search subscription before starting a new one, so an older, slower
        // response cannot replace newer results.
        a1_2.P(searchJob)
        // Always a fresh search from offset zero; isNewSearch marks it for the started and result
        // callbacks.
        val disposable = RxSubscriptions.subscribeAndIgnore(buildSearchFlow(searchQuery, false, true))
        a1_2.p(disposable, disposables)
        searchJob = disposable
    }

    fun onPrizeClicked(
        prizeId: String,
        clickType: PrizeClickType
    ) {
        (prizes.firstOrNull { it.prizeId == prizeId } ?: return).let { prize ->
            if (!handlePrizeClick(prize, clickType)) {
                val availableFromMillis = prize.availableFrom
                // A start time later than server time means the prize is not open yet; server time
                // is used so the device clock cannot change the outcome.
                if (availableFromMillis != null && availableFromMillis > ServerTime.currentTimeMillis()) {
                    navigateTo(LobbyAction.ComingSoonAction)
                } else if (prize.flags.isLocked || (prize.flags.isExclusive && !isUserVerified())) {
                    val lockedPrizeId = prize.prizeId
                    val machineFlags = prize.machineFlags
                    val prizeRequest = prizeRepository.fetchPrize(lockedPrizeId, null)
                    val started = i_2(prizeRequest, ConsumerAdapter(29, LockedPrizeRequestStarted(this)))
                    val mapped = h_2(started, FunctionAdapter(7, LockedPrizeMapper(this)))
                    a1_2.p(
                        RxSubscriptions.subscribeWith(
                            mapped,
                            LockedPrizeInfoCallback(this, machineFlags),
                            LockedPrizeErrorCallback(this)
                        ),
                        disposables
                    )
                } else {
                    // Runs only after a game-ready machine is returned, merging it with the
                    // clicked prize before branching on the click type.
                    val onMachineReady: (GameReadyMachineApiModel) -> Unit = { gameReadyMachineModel ->
                        val newPrize = createMergedMachinePrizeModel(prize, gameReadyMachineModel)
                        when (clickType.ordinal) {
                            0 -> {
                                val machinePrizeId = newPrize.prizeId
                                val listener = PrizeFavouriteHandler(newPrize, this)
                                val prizeRequest = prizeRepository.fetchPrize(machinePrizeId, null)
                                val mapped = h_2(prizeRequest, PrizeMapperAdapter(3, PrizeInfoMapper(this)))
                                a1_2.p(
                                    RxSubscriptions.subscribeWith(
                                        mapped,
                                        PrizeInfoCallback(listener),
                                        PrizeInfoErrorCallback(this)
                                    ),
                                    disposables
                                )
                            }
                            1 -> {
                                // Clears any no-connection notice before leaving, since the
                                // machine request just succeeded.
                                hideNoConnection()
                                navigateTo(LobbyAction.ToMachineWatcher(newPrize))
                            }
                        }
                    }
                    val machineRequest = a1_2.B(
                        prizeRepository.prizeApi,
                        prizeRepository.requestExecutor,
                        prizeRepository.userModelPrefs,
                        GameReadyMachineRequest(prizeId, null)
                    )
                    val started = i_2(machineRequest, RequestConsumer(1, MachineRequestStarted(this)))
                    val finished = g_2(started, ResponseConsumer(1, MachineRequestEvent(this)))
                    a1_2.p(
                        RxSubscriptions.subscribeWith(
                            finished,
                            MachineReadyCallback(this, onMachineReady),
                            MachineErrorCallback(this)
                        ),
                        disposables
                    )
                }
            }
        }
    }

    fun navigateTo(action: LobbyAction) {
        // Emitting into a SharedFlow can suspend, so it runs in viewModelScope and is cancelled
        // with the view model.
        viewModelScope.launch {
            emitEvent(navigationChannel, action)
        }
    }

    fun showNextPopup() {
        // Returns quietly once the queue is empty, ending the chain of popups.
        val popup = PopupQueue.queue.poll() as PopupModel? ?: return
        // Opens the following queued popup once this one is closed.
        val pair = PopupDialogFactory.create(popup) { _: Int ->
            showNextPopup()
        }
        updateValue(popupQueue, OneShotEvent(pair))
    }

    fun buildSearchFlow(query: String, loadKeys: Boolean, isNewSearch: Boolean): o_2<*, *> {
        // The settings search limit is the page size; it is passed as the second request argument.
        val skip = prizeRepository.getSettings().searchLimit
        // Continues after the results already shown.
        val offset = if (loadKeys) {
            (searchState.value as? SearchState.Results)?.items?.size ?: 0
        } else {
            0
        }

        val request = SearchPrizesRequest(offset, skip, query)
        val response = a1_2.B(
            prizeRepository.prizeApi,
            prizeRepository.requestExecutor,
            prizeRepository.userModelPrefs,
            request
        )
        val started = i_2(response, RequestConsumer(0, SearchRequestStarted(this, loadKeys, isNewSearch)))
        val finished = g_2(started, ResponseConsumer(0, SearchRequestEvent(this, loadKeys, isNewSearch)))
        // loadKeys tells the mapper whether to append to the shown items or replace them.
        return o_2(finished, ResultMapperAdapter(4, SearchResultMapper(this, loadKeys)))
    }

    fun toPrizeModel(model: LobbyPrizeApiModel): LobbyItem.Prize {
        // Missing numeric fields default to 0 so the item always has values to show.
        val prizeSkillTier = model.prizeSkillTier ?: 0
        val originalCost = model.originalCost ?: 0
        val cost = model.cost ?: 0
        val flags = model.flags
        val keysReward = model.keysReward ?: 0
        // Key cost is hidden unless key pricing is enabled.
        val gameCostInKeys = if (garteRiaRepository.isGameCostInKeysEnabled()) model.gameCostInKeys else null
        val garteRiaActive = garteRiaRepository.isGarteRiaActive()
        val limitation = PrizeLimitationModel(
            model.gameStock,
            model.availableFrom,
            model.availableTill,
            prizeRepository.getSettings().lowStockLimit,
            prizeRepository.getSettings().endingSoonMillis
        )
        val favoriteStatus = FavoriteStatus(
            wishlistInteractor.favoritesAvailable.C() ?: false,
            wishlistInteractor.isFavorite(model.prizeId)
        )
        return LobbyItem.Prize(
            model.prizeId,
            model.image,
            model.animatedImage,
            model.shortName,
            prizeSkillTier,
            originalCost,
            cost,
            flags,
            limitation,
            gameCostInKeys,
            garteRiaActive,
            favoriteStatus,
            !model.flags.isExclusive,
            keysReward,
            model.gameCostInFreePlay > 0
        )
    }

    fun retrySearch() {
        // Nothing to retry before the first search.
        if (searchQuery.isEmpty()) return

        a1_2.p(
            RxSubscriptions.subscribeOnSuccess(buildSearchFlow(searchQuery, false, false)) { _ ->
                val userLevelCallback = UserLevelCallback(this)
                val userRequest = userRepository.getUser()
                val withUser = g_2(userRequest, CallbackAdapter(24, UserRequestEvent(this)))
                val fallback = b_2(this, 4)
                a1_2.p(
                    RxSubscriptions.subscribeOnSuccess(
                        q(withUser, fallback, null),
                        UserResultCallback(this, userLevelCallback)
                    ),
                    disposables
                )
            },
            disposables
        )
    }

    fun updateState(state: SearchState) {
        // Any non-result state clears the prize list, keeping clicks consistent with what is on
        // screen.
        if (state !is SearchState.Results) {
            a1_2.e1(prizes, emptyList<LobbyPrizeApiModel>())
        }
        updateValue(searchState, state)
    }
}
