/*
 * Keeps the state of each prize page and turns clicks on prize rows into navigation events, popups
 * and network calls. loadPage chooses the page's AtomicBoolean, adds a loading row to the page's
 * current list, and requests the user's prizes, passing the updated time of the first held model.
 * The mapped result and the held models go to the handler objects. Each page change goes through
 * updatePageState, which launches UpdatePrizeMapByPage in viewModelScope, and each navigation goes
 * through navigateTo, which sends on navigationEvents from a coroutine. onPrizeClick finds prizes
 * in prizeListsByPage, so that map must hold a page's models before that page's rows can react to
 * clicks.
 */
package com.synorio.norbevex.ui.cart

import io.reactivex.Single
import app.prizes.ClaimPrizeSuspend
import app.prizes.ClaimPrizeClickHandler
import app.prizes.PrizeApiErrorHandler as PrizeDetailsError
import app.prizes.PrizeReceivedConvertHandler as PrizeDetailsLoaded
import app.prizes.PrizeErrorHandler
import app.prizes.PrizeLoadingFlagHandler
import app.prizes.RetryPageLoadHandler as PrizePageLoadFailed
import app.prizes.PrizePageUpdateTask as PrizePageLoadFinished
import app.prizes.PrizePageLoadedHandler
import app.prizes.ShowNoInternetDialogLauncher
import app.prizes.IntConsumerNoOp as TrackingUnavailableAction
import app.prizes.IntConsumerNoOp as VideoUnavailableAction
import app.analytics2.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import prize.list.PrizeItemState
import api.error.ApiError
import app.api.NorbevexApi
import com.synorio.norbevex.model.api.shopify.UserPrizesModel
import com.synorio.norbevex.general.user.api.model.AbTestType
import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.google.android.play.core.assetpacks.a1_2
import app.callbacks3.PopupProvider
import app.callbacks3.SettingsProvider
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.firebase2.PopupProvider as PopupStore
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.ProgressPrefs
import app.prefs.SessionStore
import app.prefs.StepTracker
import app.prefs.SyncState
import app.prefs.UserStore
import prizes.ExchangeablePrizesInfoModel
import prizes.PrizeListItem
import prizes.PrizesState
import app.calls.PrizeRepository
import app.calls.FeatureAvailableCheck
import app.calls.ReceivedPrizeListMapper
import app.util.callSingle
import app.rx.util.subscribeSingle
import app.rx.util.subscribeSingleWithError
import app.norbevex.buildShareAction
import common.SoundManager
import app.user.api.UserDataSource
import common.util.ConsumableValue
import common.util.formatDefaultLocale as formatString
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.sendEvent
import app.xp.XpLock
import app.avatar.SubscriptionTiers

class PrizeFragmentViewModel : BaseViewModel {

    val eventHandler: AnalyticsEvents
    val appPrefs: AppPrefs
    val gamePrefs: ProgressPrefs
    /**
     * Claiming a prize reads its completed flag: when it is true, the shipping tutorial is sent
     * and startTask is called.
     */
    val shippingPrefs: StepTracker
    val userRepository: UserDataSource
    val prizeRepository: PrizeRepository
    val xpLock: XpLock
    /**
     * Its settings give each row's timestamp, the prize expiration notification period in minutes,
     * in storePrizes.
     */
    val infoLoader: SettingsProvider

    /**
     * playRecording reads this and does nothing while it is null.
     */
    var selectedPrize: ReceivedPrizeModel? = null
    /**
     * The ExchangedState click sets this just before shareVideo reads it; a null or empty value
     * shows the "video available soon" popup instead of sharing.
     */
    var shareableUrl: String? = null

    constructor(
        loginPrefs: SessionStore,
        volumePrefs: SyncState,
        networkPrefs: PrefsProvider,
        soundManager: SoundManager,
        userModelPrefs: UserStore,
        stringsAndPopupsInteractor: PopupProvider,
        eventHandler: AnalyticsEvents,
        appPrefs: AppPrefs,
        gamePrefs: ProgressPrefs,
        shippingPrefs: StepTracker,
        userRepository: UserDataSource,
        prizeRepository: PrizeRepository,
        xpLock: XpLock,
        infoLoader: SettingsProvider
    ):
            super(
                soundManager,
                networkPrefs,
                userModelPrefs,
                stringsAndPopupsInteractor,
                loginPrefs,
                volumePrefs
            ) {
        this.eventHandler = eventHandler
        this.appPrefs = appPrefs
        this.gamePrefs = gamePrefs
        this.shippingPrefs = shippingPrefs
        this.userRepository = userRepository
        this.prizeRepository = prizeRepository
        this.xpLock = xpLock
        this.infoLoader = infoLoader
        // Kotlin runs the property initializers below before this body, so the flags, maps and
        // flows already exist when observing starts.
        startObservingNetworkConnection()
    }

    /**
     * CLAIMED and NEW each have their own flag; loadPage makes every other page share
     * otherLoading.
     */
    val claimedLoading = AtomicBoolean(false)
    val newLoading = AtomicBoolean(false)
    val otherLoading = AtomicBoolean(false)
    /**
     * Prize models per page, kept in insertion order. Clicks look prizes up here, and loadPage
     * copies a page's list as existingItems unless it is refreshing.
     */
    val prizeListsByPage = LinkedHashMap<PrizePage, List<ReceivedPrizeModel>>()

    /**
     * Written by updateExchangeablePrizeInfo, which keeps the previous coins sum, and by
     * resetState.
     */
    val exchangeInfo =
        MutableLiveData<ExchangeablePrizesInfoModel>()

    /**
     * Starts empty, so a page with no entry gives null when cast to PrizeList, and both loadPage
     * and the ClaimableState branch then skip their list edits.
     */
    val pagesState = MutableStateFlow<Map<PrizePage, PrizesState>>(emptyMap())

    /**
     * Created with no replay, so a collector that subscribes later does not get events that were
     * already emitted.
     */
    val navigationEvents = MutableSharedFlow<PrizeUiEvent>()

    /**
     * A prize row reports its clicks as states carrying the row (PrizeViewHolder): the exchange
     * button (ClaimedState), share (ExchangedState), the key badge's info (ExpiredState), the
     * winning video (LockedState), claim (ClaimableState), details (UnavailableState) and the
     * track-order link (PendingState).
     */
    val onPrizeClick: (PrizeItemState) -> Unit = { prizeListAdapterClickExtra ->
        val item = prizeListAdapterClickExtra.status as? PrizeListItem.PrizeItem
        val page = item?.page
        val userPrizeId = item?.userPrizeId
        val prizes = prizeListsByPage[page ?: PrizePage.NEW]
        if (prizes != null) {
            // A state whose status is not a PrizeItem gives a null page and id, so the NEW list is
            // searched for a null userPrizeId. If the page has no list or no prize matches, the
            // click does nothing.
            val prize = prizes.firstOrNull { it.userPrizeId == userPrizeId }
            if (prize != null) {
                when (prizeListAdapterClickExtra) {
                    // The URL is stored first because shareVideo reads it from the field rather
                    // than taking a parameter.
                    PrizeItemState.ExchangedState -> {
                        shareableUrl = prize.shareableUrl
                        prize.recordingUrl
                        prize.userPrizeId
                        prize.gameSessionId
                        shareVideo()
                    }
                    PrizeItemState.ClaimableState -> {
                        // The claim runs in viewModelScope and is not awaited, so the code below
                        // runs without its result.
                        viewModelScope.launch { ClaimPrizeSuspend(this@PrizeFragmentViewModel, prize)() }
                        val prizeId = prize.userPrizeId
                        val type = prize.type
                        // The page state is looked up by prize.type, not by the page the click
                        // came from; if that key holds no PrizeList, no row is changed.
                        val state = pagesState.value[type] as? PrizesState.PrizeList
                        if (state != null) {
                            val items = state.prizes
                            val current = items.firstOrNull {
                                it is PrizeListItem.PrizeItem && it.userPrizeId == prizeId
                            }
                            if (current != null) {
                                // The row is replaced at its own position so the order is kept.
                                // For example, a match at index 2 of 4 is removed and its copy is
                                // inserted at 2, with prizeState true only when prizesFlow
                                // contains the prize.
                                val prizeItem = current as PrizeListItem.PrizeItem
                                val isSelected = prizeRepository.prizesFlow.value.contains(prize)
                                val updatedItem = prizeItem.copy(prizeState = isSelected)
                                val newItems = ArrayList(items)
                                val index = newItems.indexOf(prizeItem)
                                newItems.remove(prizeItem)
                                newItems.add(index, updatedItem)
                                updatePageState(type, PrizesState.PrizeList(newItems.toList()))
                            }
                        }
                        // When the flag is true, the tutorial event is sent first and startTask is
                        // called after it.
                        if (shippingPrefs.completed) {
                            navigateTo(PrizeUiEvent.ShippingTutorial)
                            shippingPrefs.startTask()
                        }
                    }
                    PrizeItemState.ClaimedState -> {
                        // Subscribers and VIP users get ExchangeRestricted instead of the exchange
                        // popup; see canExchangePrizes.
                        if (canExchangePrizes()) {
                            val popup = PopupStore.getPopup("Basket_prize_exchange")
                            val message = popup.localizedMessage.localized()
                            // The popup's localized message is used as a format string, with the
                            // short name and then the redeem value as text, and the result is
                            // written back before the popup is shown; ClaimPrizeClickHandler
                            // receives this prize.
                            popup.localizedMessage.setLocalized(
                                formatString(message, prize.prizeShortName, prize.redeemValue.toString())
                            )
                            showPopup(popup, ClaimPrizeClickHandler(this, prize))
                        } else {
                            navigateTo(PrizeUiEvent.ExchangeRestricted)
                        }
                    }
                    PrizeItemState.LockedState -> {
                        // A null or blank recording URL shows the "available soon" popup;
                        // otherwise the video opens with the user's current avatar and name.
                        if (prize.recordingUrl.isNullOrBlank()) {
                            showPopup(PopupStore.getPopup("Basket_video_available_soon"), VideoUnavailableAction)
                        } else {
                            navigateTo(
                                PrizeUiEvent.NavigateToWinningVideo(
                                    prize,
                                    userModelPrefs.avatar.value,
                                    userModelPrefs.name.value
                                )
                            )
                        }
                    }
                    PrizeItemState.UnavailableState -> {
                        // The details are requested by prizeId; success goes to PrizeDetailsLoaded
                        // together with this prize, and errors go to PrizeDetailsError.
                        a1_2.addDisposable(
                            prizeRepository.getPrizeDetails(prize.prizeId, "").subscribeSingleWithError(
                                PrizeDetailsLoaded(this, prize),
                                PrizeDetailsError(this)
                            ),
                            disposables
                        )
                    }
                    PrizeItemState.PendingState -> {
                        val shipmentTrackingUrl = prize.shipmentTrackingUrl
                        // Without a tracking URL, a popup is shown; otherwise the URL is sent in
                        // the tracking event.
                        if (shipmentTrackingUrl.isNullOrEmpty()) {
                            showPopup(PopupStore.getPopup("tracking_unavailable"), TrackingUnavailableAction)
                        } else {
                            navigateTo(PrizeUiEvent.NavigateToOrderTracking(shipmentTrackingUrl))
                        }
                    }
                    PrizeItemState.ExpiredState -> {
                        // Marks the key prizes' first-time info as shown.
                        appPrefs.flushPending()
                        navigateTo(PrizeUiEvent.Info)
                    }
                }
            }
        }
    }

    /** The prize list's click listener (PrizeListAdapter). */
    val clickHandler: (PrizeItemState) -> Unit
        get() = onPrizeClick

    /**
     * Loads one page of prizes, either adding to the models already held or, when refresh is true,
     * starting over.
     */
    fun loadPage(page: PrizePage, refresh: Boolean) {
        val isLoading = when (page) {
            PrizePage.CLAIMED -> claimedLoading
            PrizePage.NEW -> newLoading
            else -> otherLoading
        }
        // Without refresh, either a set flag or a loading row already in the list stops a second
        // request; refresh ignores both checks.
        if (isLoading.get() && !refresh) return
        val existingList = (pagesState.value[page] as? PrizesState.PrizeList)?.prizes
        val isAlreadyLoading = existingList?.contains(PrizeListItem.LoadingItem) == true
        if (isAlreadyLoading && !refresh) return

        // A refresh starts from an empty list, so updateTime is null. Otherwise the held models
        // are copied and the first one's updated value is passed on; for held [A(updated=t1),
        // B(updated=t0)] the request gets t1.
        val existingItems: MutableList<ReceivedPrizeModel> =
            if (refresh) ArrayList() else ArrayList(prizeListsByPage[page] ?: emptyList())
        val updateTime = existingItems.firstOrNull()?.updated

        // A refresh shows EmptyPrizes at once. Otherwise a loading row joins the rows already on
        // screen, and a page with no PrizeList shows nothing new before the response.
        if (refresh) {
            updatePageState(page, PrizesState.EmptyPrizes)
        } else {
            val list = (pagesState.value[page] as? PrizesState.PrizeList)?.prizes
            if (list != null) {
                // Show the loading row with the items already on screen
                val loadingList = if (list.contains(PrizeListItem.LoadingItem)) {
                    list
                } else {
                    a1_2.plusItem(PrizeListItem.LoadingItem, list)
                }
                updatePageState(page, PrizesState.PrizeList(loadingList))
            }
        }

        // The page's requestFlag tells the API which page to fetch.
        val request = { api: NorbevexApi -> api.getUserPrizes(updateTime, null, page.requestFlag, "") }
        @Suppress("UNCHECKED_CAST")
        val received = (callSingle(
            prizeRepository.api,
            prizeRepository.networkPrefs,
            prizeRepository.userModelPrefs,
            request
        ) as Single<UserPrizesModel>)
            .map(ReceivedPrizeListMapper)
            .doOnError { PrizeErrorHandler(this)(ApiError.ApiExceptionFactory.fromThrowable(it)) }
        // doFinally runs PrizePageLoadFinished after either handler below and also when the
        // subscription is disposed; all three handlers share the same existingItems list.
        val disposable = received.doFinally(PrizePageLoadFinished(page, this, existingItems))
            .subscribe(
                PrizePageLoadedHandler(refresh, this, page, existingItems),
                PrizePageLoadFailed(page, this, existingItems)
            )
        a1_2.addDisposable(disposable, disposables)
    }

    /**
     * Turns models into rows and publishes them for the page. keyPrize and isDynamicExchangeValue
     * compare with true, so null gives false; prizeState is true when prizesFlow contains the
     * model.
     */
    fun storePrizes(page: PrizePage, list: List<ReceivedPrizeModel>) {
        val resultList = list.map {
            PrizeListItem.PrizeItem(
                userPrizeId = it.userPrizeId,
                prizeShortName = it.prizeShortName,
                prizePhoto = it.photo,
                created = it.created,
                updated = it.updated,
                claimedAt = it.claimedAt,
                freebie = it.isFreebie,
                keyPrize = it.isKeyPrize == true,
                exchangeable = it.isExchangeable,
                includableToCollection = it.isIncludibleToCollection,
                collectionCompleted = it.isCollectionCompleted,
                machineImage = it.machineImage,
                prizeSkillTier = it.prizeSkillTier,
                page = page,
                collectionId = it.collectionId,
                prizeState = prizeRepository.prizesFlow.value.contains(it),
                isDynamicExchangeValue = it.isDynamicExchangeValue == true,
                availableTill = it.availableTill,
                redeemValue = it.redeemValue,
                timestamp = infoLoader.settings.prizeExpirationNotificationPeriodMinutes
            )
        }.let {
            // For a logged-in user with prizes, five PendingItem rows come first, each with a
            // random UUID so they differ; 3 prizes give 8 rows. An empty list stays empty.
            if (isUserLoggedIn() && it.isNotEmpty()) {
                // Five placeholder rows go ahead of the prizes
                buildList<PrizeListItem> {
                    repeat(5) {
                        add(PrizeListItem.PendingItem(UUID.randomUUID().toString()))
                    }
                    addAll(it)
                }
            } else it
        }

        // Only pagesState is written here; prizeListsByPage, which clicks read, is left unchanged.
        updatePageState(page, PrizesState.PrizeList(resultList))
    }

    /**
     * Launches a coroutine so that callers outside a coroutine can send, since sending may
     * suspend.
     */
    fun navigateTo(destination: PrizeUiEvent) {
        viewModelScope.launch {
            navigationEvents.sendEvent(destination)
        }
    }

    /** Opens the winning video of the selected prize (once the recording permission is granted). */
    fun playRecording() {
        // Uses the user's current avatar and name, as the LockedState click does.
        selectedPrize?.let {
            navigateTo(PrizeUiEvent.NavigateToWinningVideo(it, userModelPrefs.avatar.value, userModelPrefs.name.value))
        }
    }

    /**
     * A null or empty URL shows the same popup as a locked prize without a recording.
     */
    fun shareVideo() {
        val url = shareableUrl
        if (!url.isNullOrEmpty()) {
            url.buildShareAction(disposables, ShareActionHandler(this))
        } else {
            showPopup(PopupStore.getPopup("Basket_video_available_soon"), VideoUnavailableAction)
        }
    }

    fun updatePageState(page: PrizePage, state: PrizesState) {
        // UpdatePrizeMapByPage gets this view model, the page and the state, and makes the change
        // inside the launched coroutine, not before this call returns.
        viewModelScope.launch(block = UpdatePrizeMapByPage(this, page, state))
    }

    /**
     * Reloads each page given, with refresh, then asks for the exchange info of MY_NEW_PRIZES; the
     * exchange request does not wait for the page loads, and with no pages only the exchange info
     * is requested.
     */
    fun refreshExchangeablePrizes(vararg pages: PrizePage) {
        pages.forEach {
            loadPage(it, true)
        }
        a1_2.addDisposable(
            prizeRepository.exchangePrizes(null, MultiplePrizeExchangeSource.MY_NEW_PRIZES)
                .subscribeSingle { updateExchangeablePrizeInfo(it as ExchangeablePrizesInfoApiModel) },
            disposables
        )
    }

    /**
     * Same gate as the shipping page's exchange (ShippingViewModel.startExchangeIfAllowed): a
     * subscribed or premium user is sent on instead of exchanging here.
     */
    fun canExchangePrizes(): Boolean =
        !(SubscriptionTiers.isSubscriber(userModelPrefs) || userModelPrefs.isVip.get())

    /** With the key prize claim on for this user (its A/B test), its first-time dialog shows. */
    fun checkIfPrizeClaimAvailable() {
        // The A/B test result is wrapped in FeatureAvailableCheck and passed to
        // PrizeLoadingFlagHandler.
        a1_2.addDisposable(
            userRepository.updateAbTest(AbTestType.KEY_PRIZE_CLAIM)
                .subscribeSingle { PrizeLoadingFlagHandler(this)(FeatureAvailableCheck(it)) },
            disposables
        )
    }

    /**
     * Keeps the previous coins sum next to the new one. For example, a previous 120 and a new 80
     * give the model (80, total, 120); on the first update the previous sum is null.
     */
    private fun updateExchangeablePrizeInfo(value: ExchangeablePrizesInfoApiModel) {
        val previousRedeemCoinsSum = exchangeInfo.value?.redeemCoinsSum
        exchangeInfo.value = ExchangeablePrizesInfoModel(
            value.redeemCoinsSum,
            value.totalPrizes,
            previousRedeemCoinsSum
        )
    }

    fun resetState() {
        // The exchange info is reset to zero.
        exchangeInfo.value = ExchangeablePrizesInfoModel(0)
    }

    /**
     * The popup, with ShowNoInternetDialogLauncher as its action, is shown only when noData is
     * false.
     */
    override fun onConnectionRestored(noData: Boolean) {
        if (!noData) {
            showPopup(PopupStore.getPopup("initialization_no_internet_dialog_key"), ShowNoInternetDialogLauncher(this))
        }
    }
}
