/*
 * Drives the lobby prize search. Typed text enters a BehaviorSubject, an observer turns it into
 * searches, and each search or page request is a Single from PrizeRepository whose hooks update
 * searchState, the loading flag and the shown list. The prizes list holds the raw models that
 * clicks are resolved against by id, and each resolved click becomes a LobbyAction. Actions leave
 * through navigationChannel, which the screen must collect. Subscriptions join the inherited
 * disposables, while searchJob and pendingRequests keep the current search and query observer so
 * they can be cancelled. Wishlist changes repaint the shown list in place without a new search.
 */
package com.synorio.norbevex.ui.lobby.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.SearchSource
import app.api.ApiError
import app.calls.PrizeRepository
import app.calls.SelectedPrizeStore as WishlistInteractor
import app.calls.WishlistViewModel as WishlistController
import app.lobby.prizes.ExclusivePrizeDestination
import app.lobby.prizes.ExclusivePrizesHandler
import collections.bounded.LobbyListItem
import com.synorio.norbevex.feature.machine.api.GameReadyMachineApiModel
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import com.synorio.norbevex.model.api.game.createMergedMachinePrizeModel
import com.synorio.norbevex.ui.lobby.model.FavoriteStatus
import com.synorio.norbevex.ui.lobby.model.PrizeLimitationModel
import com.google.android.play.core.assetpacks.a1_2
import com.google.android.play.core.assetpacks.addTo
import app.norbevex.viewmodel.BaseViewModel
import app.analytics2.AnalyticsEvents as EventHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import keys.KeysUpdateHelper
import garteria.GarteRiaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lobby.search.callbacks.ExceptionHandler
import lobby.search.callbacks.MachineListHandler
import lobby.search.callbacks.PrizeClickAdapter
import lobby.search.callbacks.SearchErrorHandler
import lobby.search.callbacks.SearchLoadingToggle
import lobby.search.callbacks.SearchQueryListener
import lobby.search.callbacks.SearchResultsHandler
import lobby.search.callbacks.SkillTierUpdater
import lobby.search.callbacks.TagsShuffler
import lobbyflow.PrizeClickType
import popups.PopupQueue
import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as NetworkPrefs
import app.prefs.PrefsRegistry as UserLevelPrefs
import app.prefs.UserStore as UserModelPrefs
import app.prefs.SyncState as VolumePrefs
import prizeclick.PrizeClickHandler
import prizeclick.PrizeClickHandlerImpl
import rxutils.subscribeIgnoringResult
import rxutils.subscribeOnSuccess
import rxutils.subscribeResult
import common.SoundManager
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor
import time.TimeFormatter as ServerTime
import app.user.api.UserDataSource as UserRepository

/**
 * Keys updates and prize-click handling come by delegation, so handlePrizeClick in onPrizeClicked
 * runs the injected PrizeClickHandlerImpl before any lobby-specific routing.
 */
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
    val wishlistInteractor: WishlistInteractor,
    private val exclusivePrizesHandler: ExclusivePrizesHandler,
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
), KeysUpdateHelper by keysUpdateHelper, PrizeClickHandler by prizeClickHandler {

    /**
     * Raw models behind the shown results; onPrizeClicked finds the clicked prize here by id, and
     * updateState passes it to replaceContent with an empty list whenever the new state is not
     * SearchedList.
     */
    val prizes: MutableList<LobbyPrizeApiModel> = mutableListOf()
    /**
     * Holds the latest typed text, starting at an empty string so query never reads null;
     * observeSearchQuery skips the value held at the moment it subscribes.
     */
    private val searchQueryFlow: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * Created with no replay or buffer, so an action emitted while no collector is active is
     * dropped rather than queued.
     */
    val navigationChannel = MutableSharedFlow<LobbyAction>()

    /**
     * Starts idle; the wishlist refresh only rewrites it while it is a SearchedList.
     */
    val searchState = MutableLiveData<SearchState>(SearchState.IdleState)
    val loadingState = MutableLiveData<List<String>>()
    /**
     * Last query passed to search; retrySearch and loadMore reuse it and do nothing while it is
     * empty.
     */
    var searchQuery = ""
    /**
     * Subscription of the query observer, kept so a repeated observeSearchQuery or
     * cancelPendingRequests can dispose it.
     */
    private var pendingRequests: Disposable? = null

    /** The text typed last; the screen puts it back into the search field when recreated. */
    val query: String
        get() = searchQueryFlow.value ?: ""


    /**
     * Both callbacks given to the controller run the same refresh of the shown list.
     */
    val wishlistController = WishlistController(
        wishlistInteractor,
        disposables,
        { updateLobbyListAccordingToWishlistChanges() },
        { updateLobbyListAccordingToWishlistChanges() }
    )
    /**
     * Guards loadMore against a second page request; buildSearchFlow resets it in doFinally after
     * success, error or disposal.
     */
    var loading = false
    /**
     * Rebuilds the shown rows with the current wishlist state instead of searching again. It
     * returns unchanged while loading or when no SearchedList is shown. Each PrizeItem gets an
     * enabled flag that is true unless the wishlist is loading (a null loading value counts as not
     * loading), plus whether the wishlist contains it; other items pass through unchanged.
     */
    fun updateLobbyListAccordingToWishlistChanges() {
        if (searchState.value is SearchState.LoadingState) return
        val result = (searchState.value as? SearchState.SearchedList)
            ?.items
            ?.map { model ->
                if (model is LobbyListItem.PrizeItem) {
                    model.withWishlist(
                        !(wishlistInteractor.loadingSubject.value ?: false),
                        wishlistInteractor.containsPrize(model.prizeId)
                    )
                } else {
                    model
                }
            } ?: return
        // Going through updateState with a SearchedList leaves prizes untouched, so clicks still
        // resolve after the refresh.
        updateState(SearchState.SearchedList(result))
    }
    /**
     * Current search or page subscription; search disposes it before starting a new one.
     */
    var searchJob: Disposable? = null
    /**
     * Logs the query with its source, then starts a fresh first page: loadKeys false gives offset
     * 0, and isNewSearch true reaches the loading and error handlers.
     */
    fun search(searchQuery: String, input: SearchSource) {
        eventHandler.logSearch(searchQuery, input.source)
        this.searchQuery = searchQuery
        a1_2.disposeIfRunning(searchJob)
        val disposable = buildSearchFlow(searchQuery, false, true).subscribeIgnoringResult()
        a1_2.addDisposable(disposable, disposables)
        searchJob = disposable
    }

    /**
     * Ids missing from prizes are ignored. A click the delegated handler does not consume goes, in
     * this order, to coming soon, to prize info for locked or unverified-exclusive prizes, or else
     * down the machine path.
     */
    fun onPrizeClicked(
        prizeId: String,
        clickType: PrizeClickType
    ) {
        (prizes.firstOrNull { it.prizeId == prizeId } ?: return).let { prize ->
            if (!handlePrizeClick(prize, clickType)) {
                val availableFromMillis = prize.availableFrom
                // A start time still ahead of server time means coming soon: availableFrom 5000
                // against server time 4000 navigates there, while 4000 against 4000 falls through.
                // A null start time never counts.
                if (availableFromMillis != null && availableFromMillis > ServerTime.currentTimeMillis()) {
                    navigateTo(LobbyAction.ComingSoonAction)
                } else if (prize.flags.isLocked || (prize.flags.isExclusive && !isUserVerified())) {
                    val lockedPrizeId = prize.prizeId
                    val machineFlags = prize.machineFlags
                    prizeRepository.getPrizeDetails(lockedPrizeId, "")
                        .doOnSubscribe { showNoConnection() }
                        .doOnEvent { _, _ -> hideNoConnection() }
                        .subscribeResult(
                            PrizeClickAdapter { prizeModel -> navigateTo(LobbyAction.ToPrizeInfo(prizeModel)) },
                            ExceptionHandler(this)
                        )
                        .addTo(disposables)
                } else {
                    // Runs with the ready machine: it merges prize and machine, then ordinal 0
                    // loads prize details and opens machine info through PrizeFavouriteHandler,
                    // ordinal 1 opens the watcher, and any other ordinal does nothing.
                    val onMachineReady: (GameReadyMachineApiModel) -> Unit = { gameReadyMachineModel ->
                        val newPrize = createMergedMachinePrizeModel(prize, gameReadyMachineModel)
                        when (clickType.ordinal) {
                            0 -> {
                                val machinePrizeId = newPrize.prizeId
                                val listener = PrizeFavouriteHandler(newPrize, this)
                                prizeRepository.getPrizeDetails(machinePrizeId, "")
                                    .doOnSubscribe { showNoConnection() }
                                    .doOnEvent { _, _ -> hideNoConnection() }
                                    .subscribeResult(PrizeClickAdapter(listener), ExceptionHandler(this))
                                    .addTo(disposables)
                            }
                            1 -> {
                                // The outer getPrize chain hides the indicator only on error, so
                                // the watcher path hides it here.
                                hideNoConnection()
                                navigateTo(LobbyAction.ToMachineWatcher(newPrize))
                            }
                        }
                    }
                    // MachineListHandler receives onMachineReady along with the result; errors
                    // hide the indicator and go to ExceptionHandler.
                    prizeRepository.getPrize(prizeId, null)
                        .doOnSubscribe { showNoConnection() }
                        .doOnError { hideNoConnection() }
                        .subscribeResult(MachineListHandler(this, onMachineReady), ExceptionHandler(this))
                        .addTo(disposables)
                }
            }
        }
    }

    /**
     * Emits inside a coroutine, so callers from Rx callbacks and plain code never suspend.
     */
    fun navigateTo(action: LobbyAction) {
        viewModelScope.launch {
            navigationChannel.emit(action)
        }
    }

    fun showNextPopup() {
        // An empty queue returns at once, which is what ends the popup chain.
        val popup = PopupQueue.queue.poll() as PopupModel? ?: return
        // Opens the following queued popup once this one is closed.
        showPopup(popup) { _: Int ->
            showNextPopup()
        }
    }

    /**
     * Builds the request without subscribing; callers subscribe and own the disposable. With
     * loadKeys true the offset counts shown rows other than LoadingItem, so 20 prize rows plus one
     * loading row give offset 20.
     */
    fun buildSearchFlow(query: String, loadKeys: Boolean, isNewSearch: Boolean): Single<*> {
        // The repository's gallery batch size is sent as searchPrizes' second argument, next to
        // the offset.
        val skip = prizeRepository.loadingState.machineGalleryBatchSize
        // Continues after the results already shown.
        val offset = if (loadKeys) {
            (searchState.value as? SearchState.SearchedList)?.items?.filterNot { it is LobbyListItem.LoadingItem }?.size ?: 0
        } else {
            0
        }

        val response = prizeRepository.searchPrizes(query, skip, offset)
        // Hooks fire in this order: SearchLoadingToggle on subscribe, then SearchErrorHandler on
        // error or SearchResultsHandler on success, then the loading reset in doFinally.
        val started = response.doOnSubscribe(SearchLoadingToggle(this, loadKeys, isNewSearch))
        val finished = started.doOnError { SearchErrorHandler(this, loadKeys, isNewSearch)(it) }
        return finished.doOnSuccess(SearchResultsHandler(this, loadKeys))
            .doFinally { loading = false }
    }

    /**
     * Maps an API prize to a list row: a null tier, cost, original cost or keysReward becomes 0,
     * and garteRiaActive is true when the prize has a key cost or the FTUE is running.
     */
    fun toPrizeModel(model: LobbyPrizeApiModel): LobbyListItem.PrizeItem {
        val prizeSkillTier = model.prizeSkillTier ?: 0
        val originalCost = model.originalCost ?: 0
        val cost = model.cost ?: 0
        val flags = model.flags
        val keysReward = model.keysReward ?: 0
        val gameCostInKeys = model.gameCostInKeys
        val garteRiaActive = gameCostInKeys != null || garteRiaRepository.isFtueRunning()
        // Pairs the prize's stock and availability window with the repository's last-chance
        // thresholds.
        val limitation = PrizeLimitationModel(
            model.gameStock,
            model.availableFrom,
            model.availableTill,
            prizeRepository.loadingState.limitedStockLastChanceAmount,
            prizeRepository.loadingState.limitedTimeLastChanceDurationSeconds
        )
        // Uses the same enabled and contained rule as the wishlist refresh, so a new row and a
        // refreshed row agree.
        val favoriteStatus = FavoriteStatus(
            !(wishlistInteractor.loadingSubject.value ?: false),
            wishlistInteractor.containsPrize(model.prizeId)
        )
        // Passes the inverse of isExclusive, the same rule PrizeFavouriteHandler uses for
        // shouldShowFavourite; the last argument is true only for a free-play cost above zero, so
        // 0 gives false.
        return LobbyListItem.PrizeItem(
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

    /**
     * Repeats the last query as a first page without the new-search flag, and after it succeeds
     * refetches the user so SkillTierUpdater can report a tier change.
     */
    fun retrySearch() {
        if (searchQuery.isEmpty()) return

        a1_2.addDisposable(
            (buildSearchFlow(searchQuery, false, false) as Single<Any>).observeOn(AndroidSchedulers.mainThread()).subscribeOnSuccess { _ ->
                // A changed skill tier opens the tier-up dialog with the new tier.
                val userLevelCallback = { needUpdate: Boolean, tier: Int ->
                    if (needUpdate) navigateTo(LobbyAction.ToTierUpDialog(tier))
                }
                // The user fetch starts only after the search succeeds, and its subscription joins
                // disposables as well.
                a1_2.addDisposable(
                    userRepository.fetchUser()
                        .subscribeOnSuccess(SkillTierUpdater(this, userLevelCallback)),
                    disposables
                )
            },
            disposables
        )
    }

    /**
     * Only a SearchedList keeps prizes; any other state first hands prizes to replaceContent with
     * an empty list, then publishes the new state.
     */
    fun updateState(state: SearchState) {
        if (state !is SearchState.SearchedList) {
            a1_2.replaceContent(prizes, emptyList<LobbyPrizeApiModel>())
        }
        searchState.value = state
    }

    /** Same as [search]; the query observer calls it for typed text. */
    fun searchPrize(query: String, source: SearchSource) = search(query, source)

    /** Typed text goes to the query observer. */
    fun afterInput(text: String) {
        searchQueryFlow.onNext(text)
    }

    /**
     * Typed text searches while observed; a clear stops it until [observeSearchQuery] runs again.
     * Only text typed after the call is observed: the subject's current value (the text a clear
     * just set) is skipped, so the screen stays in the state it shows.
     */
    fun observeSearchQuery() {
        // Disposes the previous observer first, so repeated calls leave a single listener instead
        // of one search per call.
        a1_2.disposeIfRunning(pendingRequests)
        val disposable = searchQueryFlow.skip(1).observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchQueryListener(this))
        a1_2.addDisposable(disposable, disposables)
        pendingRequests = disposable
    }

    /**
     * Stops both the query observer and the running search or page request; typed text is then
     * ignored until observeSearchQuery runs again.
     */
    fun cancelPendingRequests() {
        a1_2.disposeIfRunning(pendingRequests)
        a1_2.disposeIfRunning(searchJob)
    }

    fun clearSearch() {
        cancelPendingRequests()
        // Publishing IdleState through updateState also sends prizes to replaceContent.
        updateState(SearchState.IdleState)
    }

    /** The next page of the current query, unless one is loading already. */
    fun loadMore() {
        if (loading || searchQuery.isEmpty()) return
        // loadKeys true makes the offset count the rows already shown; the subscription becomes
        // searchJob, so a later search or cancelPendingRequests disposes it.
        val disposable = (buildSearchFlow(searchQuery, true, false) as Single<Any>).subscribeIgnoringResult()
        a1_2.addDisposable(disposable, disposables)
        searchJob = disposable
    }

    /** Loads the popular tags shown before a search and starts observing the typed query. */
    fun initializeRemoteConfig() {
        // Tag errors go to ExceptionHandler; observeSearchQuery runs right after this subscribes,
        // so typing is observed whether or not the tags load.
        prizeRepository.getPopularTags()
            .subscribeResult(TagsShuffler(this), ExceptionHandler(this))
            .addTo(disposables)
        observeSearchQuery()
    }

    /**
     * Passes through the exclusive-prize handler's navigation events for the screen to collect.
     */
    fun observeNavigationEvent(): Flow<ExclusivePrizeDestination> = exclusivePrizesHandler.getNavigationEvents()

    fun processApiError(error: ApiError) {
        // Public entry to the inherited handleApiError.
        handleApiError(error)
    }
}
