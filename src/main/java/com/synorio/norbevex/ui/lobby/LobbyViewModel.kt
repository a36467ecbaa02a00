/*
 * Backs the lobby screen: it loads machine categories and polls the prizes of one category at a
 * time, keeps the promotion icons and their badges, and routes prize taps to popups, prize details
 * or an opened machine. Repository calls run as RxJava chains whose results go to lobbyflow
 * handler objects that get this view model back and write into its LiveData, shared flows and
 * maps. The promotionIcons list is shared with a computation thread and is locked by each of its
 * shown mutators. Every subscription joins disposables, so it ends with the view model;
 * addingAnimationInitiator must be assigned before registerUpdate is called.
 */
package com.synorio.norbevex.ui.lobby

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.norbevex.viewmodel.BaseViewModel
import base.NoInternetAction
import base.publish
import com.synorio.norbevex.demo_banner.api.DemoBannerStatus
import com.synorio.norbevex.ui.demo.state.DemoRoomFlow
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import com.synorio.norbevex.feature.machine.api.GameReadyMachineArrayApiModel
import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel
import com.synorio.norbevex.ui.promotion.Promotion
import com.synorio.norbevex.ui.promotion.model.EmptyPromotionIconModel
import com.synorio.norbevex.ui.promotion.model.PromotionIconModel
import com.synorio.norbevex.ui.promotion.model.TournamentPromotionIconModel
import com.google.android.play.core.assetpacks.a1_2
import demobanner.DemoBannerHelper
import demoroom.DemoRoomStateHelper
import dialogs.DialogAndPromoTimings
import dialogs.SkillTierPopups
import app.analytics2.AnalyticsEvents as EventHandler
import ftue.BeginnersFtueHelper
import header.LobbyHeaderDelegate
import header.LobbyHeaderHelper
import app.callbacks3.SettingsProvider as InfoLoader
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor
import interactors.UserTransactionRepository
import io.reactivex.Observable
import io.reactivex.Single
import app.lobby.ErrorIgnoringHandler
import app.lobby.LobbyResultHandler
import app.lobby.PersonalOfferHandler
import app.lobby.TournamentRewardHandler
import app.promotions.FirstSingleLookup
import app.promotions.PersonalOfferStoreItemMapper
import app.promotions.PromotionDetailsFetcher
import com.synorio.norbevex.model.api.promotions.PersonalOfferApiModel
import com.synorio.norbevex.model.api.promotions.TournamentRewardApiModel
import com.synorio.norbevex.model.api.store.StoreModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.google.android.play.core.assetpacks.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import keys.KeysUpdateHelper
import garteria.GarteRiaRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import livedata.getEntry as mapValue
import livedata.putEntry as putMapValue
import app.promotions.DailyMissionsRepository
import app.promotions.PersonalOffersRepository
import app.promotions.JalmeMexState
import infoimpl.SessionTracker
import login.LoginRepository as OtpRepository
import liveops.PromotionsRepository
import promotions.RollingOfferRepository as JalmeMexRepository
import app.promotions.PromotionsBundle as TournamentRepository
import lobbyflow.AddingAnimationInitiator
import lobbyflow.CategoryListMapper
import lobbyflow.CategoryPrizesLoader
import lobbyflow.CategoryPrizesObserver
import lobbyflow.CountryUnavailableAction
import lobbyflow.HeaderUpdateHandler
import lobbyflow.NoFreeplayAction
import lobbyflow.PrizeClickSource
import lobbyflow.PrizeErrorHandler
import lobbyflow.PrizeLoadedHandler
import lobbyflow.PrizeLoadingHandler
import lobbyflow.PrizeOpenHandler
import lobbyflow.PromotionUpdateHandler
import lobbyflow.PromotionsResultMapper
import lobbyflow.JalmeMexResultMapper
import lobbyflow.TournamentInfoHandler
import lobbyflow.TournamentPromotionHandler
import lobbyflow.TournamentPromotionMapper
import lobbyflow.TransactionErrorHandler
import lobbyflow.TransactionUpdateHandler
import lobbyflow.UserLevelChangeHandler
import lobbyflow.WishlistErrorHandler
import lobbyflow.WishlistUpdatedHandler
import lobbylist.CategoryPrizes
import collections.bounded.LobbyListItem
import localization.LocalizedStrings
import login.LoginRepository
import api.error.ApiErrorCode
import api.error.ApiError as ApiException
import notifications.PopupNotificationLoader
import popups.PopupQueue
import app.prefs.AppPrefs
import app.prefs3.GamePrefs
import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as NetworkPrefs
import app.prefs.TimerPrefs as PromotionPrefs
import app.prefs.PrefsRegistry as UserLevelPrefs
import app.prefs.UserStore as UserModelPrefs
import app.prefs.SyncState as VolumePrefs
import prizeclick.PrizeClickHandler as PrizeClickDelegate
import prizeclick.PrizeClickHandlerImpl as PrizeClickHelper
import app.calls.RewardsInteractor as BonusRepository
import app.calls.CalendarRepository
import app.calls.PrizeRepository
import app.calls.StoreRepository
import app.calls.SelectedPrizeStore as WishlistInteractor
import app.calls.WishlistViewModel as WishlistToggleHelper
import rewardedvideo.RewardedVideoInteractor
import rxutils.subscribeIgnoringResult
import rxutils.subscribeOnNext
import rxutils.subscribeOnSuccess
import rxutils.subscribeResult
import common.SoundManager
import time.TimeFormatter as TimeProvider
import app.user.api.UserDataSource as UserRepository
import util.Event
import util.LocaleUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements the header, keys, demo room state and prize click interfaces by delegating to the
 * helpers passed in, so their members are called on this view model as if they were its own.
 */
class LobbyViewModel(
    soundManager: SoundManager,
    headerHelper: LobbyHeaderHelper,
    prizeClickHelper: PrizeClickHelper,
    networkPrefs: NetworkPrefs,
    userModelPrefs: UserModelPrefs,
    popupNotificationLoader: PopupNotificationLoader,
    keysUpdateHelper: KeysUpdateHelper,
    stringsAndPopupsInteractor: StringsAndPopupsInteractor,
    val eventHandler: EventHandler,
    val promotionPrefs: PromotionPrefs,
    val appPrefs: AppPrefs,
    loginPrefs: LoginPrefs,
    val calendarRepository: CalendarRepository,
    val dailyMissionsRepository: DailyMissionsRepository,
    val dialogAndPromoTimings: DialogAndPromoTimings,
    val garteRiaRepository: GarteRiaRepository,
    val beginnersFtueHelper: BeginnersFtueHelper,
    val gamePrefs: GamePrefs,
    val prizeRepository: PrizeRepository,
    val promotionsRepository: PromotionsRepository,
    val jalmeMexRepository: JalmeMexRepository,
    val storeRepository: StoreRepository,
    val tournamentRepository: TournamentRepository,
    val userLevelPrefs: UserLevelPrefs,
    val userRepository: UserRepository,
    val loginRepository: LoginRepository,
    val userTransactionRepository: UserTransactionRepository,
    volumePrefs: VolumePrefs,
    val wishlistInteractor: WishlistInteractor,
    val bonusRepository: BonusRepository,
    val demoBannerHelper: DemoBannerHelper,
    val rewardedVideoInteractor: RewardedVideoInteractor,
    val analyticsTracker: AnalyticsTracker,
    val infoLoader: InfoLoader,
    demoRoomStateHelper: DemoRoomStateHelper,
    val sessionTracker: SessionTracker,
    val timeLimitedOfferRepository: PersonalOffersRepository,
    val otpRepository: OtpRepository,
    val jalmeMexState: JalmeMexState,
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs),
    LobbyHeaderDelegate by headerHelper,
    KeysUpdateHelper by keysUpdateHelper,
    DemoRoomStateHelper by demoRoomStateHelper,
    PrizeClickDelegate by prizeClickHelper {

    // Handles of single running loads: a new load of a kind disposes the previous handle before
    // storing its own, so at most one of that kind stays live; each handle is also added to
    // disposables.
    var categoryDisposable: Disposable? = null
    var calendarDisposable: Disposable? = null
    var tournamentDisposable: Disposable? = null
    var rechargeDisposable: Disposable? = null
    var dailyMissionsDisposable: Disposable? = null
    var promotionDisposable: Disposable? = null
    var keysDisposable: Disposable? = null
    // Time of the user's last action, taken from TimeProvider.now() on prize taps, pager drags,
    // list scrolls and when the lobby is shown again.
    var lastActionTime: Long = 0L
    var loadJob: Job? = null
    // Set to true by showCategoryPrizes once a category list has been published.
    var categoryReady = false
    var pendingPromoId: String? = null
    // Must be assigned before the first registerUpdate call, which reads requiredCount and ordinal
    // from it; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var addingAnimationInitiator: AddingAnimationInitiator

    // Every shown method that changes this list synchronizes on it; JVM monitors are reentrant, so
    // updatePromotions can call onPromotionUpdated, which calls addPromotion, while all three hold
    // the same lock.
    val promotionIcons = ArrayList<PromotionIconModel>()
    // The prizes of each category, searched by prize id in onPrizeSelected; a category with no
    // entry makes a tap on it do nothing.
    val categoryPrizes = LinkedHashMap<LobbyCategoryModel, Set<LobbyPrizeApiModel>>()
    // The list items drawn for each category; their items lists are copied under their own lock
    // before being read.
    val categoryItems = LinkedHashMap<LobbyCategoryModel, CategoryPrizes>()
    // Categories with a load under way; scheduleCategoryUpdate skips a forced update of a category
    // found here and removes the category on its first load.
    val loadingCategories = LinkedHashSet<LobbyCategoryModel>()
    val categories = MutableLiveData<Set<LobbyCategoryModel>>()
    val categoriesState = MutableLiveData<Map<LobbyCategoryModel, CategoryPrizesState>>()
    // Counts calls of registerUpdate and is reset to 0 each time the count reaches requiredCount.
    val updatesCounter = AtomicInteger(0)
    // Icons sent here are handled by PromotionUpdateHandler on a computation thread.
    val promotionUpdates = PublishSubject.create<PromotionIconModel>()
    val pendingUpdates = LinkedHashMap<Any, Any>()
    // SharingStarted.Eagerly starts collecting the banner status as soon as the view model exists;
    // HiddenStatus is the value until the helper emits one.
    val demoBannerStatus = demoBannerHelper.bannerStatus()
        .stateIn(viewModelScope, SharingStarted.Eagerly, DemoBannerStatus.HiddenStatus)
    // Read from the prefs once at construction.
    var userLevel: Int = userLevelPrefs.userXpLevel.value
    var userModel = userModelPrefs.user
    val lobbyEvents = MutableSharedFlow<LobbyEvent>()
    val navigationState = MutableLiveData<Any>()
    val promotionBadgeState = MutableLiveData<PromotionBadgeState>()
    val promotionIconsState = MutableLiveData<List<PromotionIconModel>>(emptyList())
    val selectedTab = MutableLiveData<Any>()
    val beginnersFtueState = beginnersFtueHelper.ftueState().asStateFlow()
    // Matched against category ids by findSelectedCategory; when no id matches, the methods that
    // need the selected category do nothing.
    var selectedCategoryId: String = ""
    // replay = 1 hands a new collector the last published list at once.
    val categoryUpdates = MutableSharedFlow<Pair<LobbyCategoryModel, List<LobbyListItem>>>(replay = 1)
    val wishlistHelper: WishlistToggleHelper

    // Subscriptions made here live as long as the view model, since each is added to disposables.
    init {
        startObservingNetworkConnection()
        popupNotificationLoader.load()
        // Transactions are observed on the io scheduler and handled on the main thread.
        userTransactionRepository.observeTransactions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TransactionUpdateHandler(this), TransactionErrorHandler(this))
            .addTo(disposables)
        // The level pref is observed on RxJava 3's main-thread scheduler, while the other chains
        // here use the RxJava 2 schedulers.
        a1_2.addDisposable(
            userLevelPrefs.userXpLevel
                .observe(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), UserLevelChangeHandler(this)),
            disposables,
        )
        // The helper gets disposables, so its wishlist subscriptions end with this view model, and
        // handlers that report back into it.
        wishlistHelper = WishlistToggleHelper(
            wishlistInteractor,
            disposables,
            WishlistUpdatedHandler(this),
            WishlistErrorHandler(this)
        )
        // observeOn moves the handler off the main thread, which is why the icon list is locked
        // wherever it changes.
        promotionUpdates
            .observeOn(Schedulers.computation())
            .subscribe(PromotionUpdateHandler(this))
            .addTo(disposables)
        // The flag is persisted by replacePromotionAt, so the updated badge comes back after the
        // lobby is created again.
        if (promotionPrefs.promotionHasUpdatesArrowAnimationTrigger) {
            promotionBadgeState.publish(PromotionBadgeState.UpdatedPromotion)
        }
        // Header changes from the header helper are routed back into this view model.
        headerHelper.onUpdate = HeaderUpdateHandler(this)
    }

    val initialLoadStarted = AtomicBoolean(false)

    // hasUpdates is restored from the persisted set of ids, so an icon once marked updated keeps
    // that mark in later sessions.
    fun addPromotion(model: PromotionIconModel) {
        synchronized(promotionIcons) {
            if (a1_2.isPromotionActive(model)) {
                model.hasUpdates = promotionPrefs.promotionsWithUpdates.contains(model.id)
                promotionIcons.add(model)
                // A new-promotion badge is raised only for ids not yet marked seen by
                // markPromotionsSeen. Models failing a1_2.isPromotionActive are neither stored nor badged.
                if (!promotionPrefs.shownPromotions.contains(model.id)) {
                    promotionBadgeState.publish(PromotionBadgeState.NewPromotion)
                }
            }
        }
    }

    /** Whether the lobby shows its progress; observed by the lobby screen. */
    val loadingState = MutableLiveData<Boolean>()

    fun showLoading() {
        loadingState.publish(true)
    }

    fun hideLoading() {
        loadingState.publish(false)
    }

    // Nothing runs until a caller subscribes; the result is mapped on the main thread by
    // PromotionsResultMapper, which gets this view model and bustCache.
    fun createPromotionsLoader(bustCache: Boolean) = promotionsRepository.getPromotions()
        .observeOn(AndroidSchedulers.mainThread())
        .map(PromotionsResultMapper(this, bustCache))

    // Disposing the previous load first keeps one promotions reload live at a time; after a
    // success the selected category is polled again without forcing.
    fun reloadPromotionsAsync(bustCache: Boolean) {
        promotionDisposable?.dispose()
        val disposable = createPromotionsLoader(bustCache).subscribeOnSuccess { _: Unit ->
            reloadSelectedCategory()
        }
        disposable.addTo(disposables)
        promotionDisposable = disposable
    }

    /** Shows the next queued popup; closing it shows the one after. */
    fun autoAdvanceToFirstPopup() {
        // poll removes the popup it returns, so none is shown twice, and an empty queue returns
        // null and ends the chain of popups.
        val popup = PopupQueue.queue.poll() as PopupModel? ?: return
        showPopup(popup) { _: Int -> autoAdvanceToFirstPopup() }
    }

    // Like createPromotionsLoader, returns an unsubscribed chain whose result JalmeMexResultMapper
    // maps on the main thread.
    fun createJalmeMexLoader(bustCache: Boolean) = jalmeMexRepository.getJalmeMex()
        .observeOn(AndroidSchedulers.mainThread())
        .map(JalmeMexResultMapper(this, bustCache))

    // doOnSuccess comes before map, so TournamentPromotionHandler sees the model as the repository
    // returned it, before TournamentPromotionMapper turns it into the result.
    fun createTournamentLoader() = promotionsRepository.loadTournamentPromotion()
        .doOnSuccess(TournamentPromotionHandler(this))
        .map(TournamentPromotionMapper(this))

    // Returns null when the categories have not been published yet or none has the selected id.
    fun findSelectedCategory(): LobbyCategoryModel? =
        categories.value?.firstOrNull { it.id == selectedCategoryId }

    fun isFtueActive(): Boolean = garteRiaRepository.isFtueRunning()

    /** Whether the category lists keep their banner row. */
    fun shouldShowBanner(): Boolean = true

    /** The header row that heads each category list. */
    fun headerItem(): LobbyListItem? = LobbyListItem.HeaderItem

    /** The categories whose lists have been drawn. */
    val shownCategories = LinkedHashSet<LobbyCategoryModel>()

    /** Where each category's list was scrolled to, by category id, kept while the lobby lives. */
    val scrollOffsets = HashMap<String, Int>()

    /** A category list asks for its prizes: the first time, or again when it is paged. */
    fun loadCategory(category: LobbyCategoryModel, forceUpdate: Boolean) = scheduleCategoryUpdate(category, forceUpdate)

    /** A tapped machine of a category list: opens it or shows its prize. */
    fun onMachineClicked(category: LobbyCategoryModel?, prizeId: String, target: PrizeClickSource) =
        onPrizeSelected(category, prizeId, target)

    /** What each category list shows. */
    val uiStateLiveData get() = categoriesState

    val userStore get() = userModelPrefs

    // ---- what the lobby screen drives

    /** Subscriptions of the lobby screen, each disposed before it is made again. */
    var minuteTickerDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    var lobbyDisposable: Disposable? = null
    var loadDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    var jalmeMexDisposable: Disposable? = null

    /** The machines ready for the prize last tapped, which the lobby opens. */
    var readyMachines: GameReadyMachineArrayApiModel? = null

    /** Whether the lobby is showing and its data is current; a reset clears it. */
    var isLobbyActive: Boolean = false

    /** Only one lobby load runs at a time. */
    val isLoading = AtomicBoolean(false)

    /** Names of the dialogs shown this session; a lobby reset clears them. */
    val shownDialogs = HashSet<String>()

    /** The promotion the bar highlights; a finished promotion timer clears it. */
    var highlightedPromotion: Promotion? = null

    // The var highlightedPromotion already generates a JVM setter named setHighlightedPromotion
    // with the same signature, so this function gets another JVM name to avoid a platform
    // declaration clash.
    @JvmName("highlightPromotion")
    fun setHighlightedPromotion(promotion: Promotion?) {
        highlightedPromotion = promotion
    }

    /** A reward the demo room's rewarded video gave, waiting for its reward dialog; replayed once. */
    val rewardDialogState = MutableSharedFlow<RewardDialogDataModel?>(replay = 1)

    /** Lobby navigations dispatched for the lobby screen's navigation collector. */
    val navigationEvents = MutableSharedFlow<LobbyEvent>(extraBufferCapacity = 16)

    // tryEmit never suspends: with no collector the event is dropped, and once 16 events wait for
    // a slow collector further ones are dropped, since the returned Boolean is ignored.
    fun dispatch(event: LobbyEvent) {
        navigationEvents.tryEmit(event)
    }

    /** Shows the popup the remote settings keep under [key], closed with its default action. */
    fun showPopupByKey(key: String) = showPopupWithDefault(stringsAndPopupsInteractor.getPopup(key))

    /** The popup the remote settings keep under [key]. */
    fun popupByKey(key: String): PopupModel = stringsAndPopupsInteractor.getPopup(key)

    /** Whether a demo room session runs: its flow has left Idle and not yet finished. */
    fun isDemoActive(): Boolean = roomFlow.value.let { it != DemoRoomFlow.Idle && it != DemoRoomFlow.Finished }

    /** Whether the promotion bar shows as usual or blinks while a promotion progresses. */
    val promotionBarStatus = MutableLiveData<PromotionUiStatus>()

    /** The promotion bar's state as the lobby screen sets it (opened, seen). */
    val promotionBarState = MutableLiveData<LobbyObjectAction>()

    /** Closing the promotion bar marks its promotions seen. */
    fun onPromotionBarClosed() = markPromotionsSeen()

    /** The lobby is shown again: its idle time starts anew. */
    fun refreshLobbyTimer() {
        // Resetting this time starts the idle count over.
        lastActionTime = TimeProvider.now()
    }

    /** The lobby's promotion settings are read again. */
    fun refreshLobbyConfig() = reloadPromotionsAsync(false)

    /** Dragging the category pager counts as the user's action. */
    fun onPagerDragStarted() {
        lastActionTime = TimeProvider.now()
    }

    fun onPagerSettling() {
        lastActionTime = TimeProvider.now()
    }

    /** The lobby is left: category polling stops until a category is loaded again. */
    fun stopUpdates() {
        // Only the category poll stops; other subscriptions go on.
        categoryDisposable?.dispose()
    }

    // Sent through sendEvent, so it reaches the collectors of lobbyEvents.
    fun openJalmeMex(forceShow: Boolean) = sendEvent(LobbyEvent.JalmeMex(forceShow))

    /** Reloads the happy hour promotions, which redraws their icon. */
    fun openHappyHour(bustCache: Boolean) = reloadPromotionsAsync(bustCache)

    // Returns the chain without subscribing; the caller runs it.
    fun loadHappyHour(bustCache: Boolean) = createPromotionsLoader(bustCache)

    fun loadJalmeMex(bustCache: Boolean) = createJalmeMexLoader(bustCache)

    /** The personal offer with its store item, shown when due; an error leaves the lobby as it is. */
    @Suppress("UNCHECKED_CAST")
    fun loadPersonalOffer() = Single.zip(
        a1_2.callApi(tournamentRepository.promotionsApi, tournamentRepository.networkPrefs, tournamentRepository.userModelPrefs, PromotionDetailsFetcher) as Single<PersonalOfferApiModel>,
        storeRepository.fetchStoreItems() as Single<StoreModel>,
        PersonalOfferStoreItemMapper,
    ).map { PersonalOfferHandler(this)(it) }.onErrorReturn { ErrorIgnoringHandler(it) }

    /** Earned tickets come with the user, which is read again. */
    fun onTicketsEarned(tickets: Int) = refreshUser()

    /** The promotion badges (new or updated promotions) as effects for the lobby screen. */
    fun lobbyEffects(): Flow<PromotionBadgeState> = promotionBadgeState.asFlow()

    /** The demo banner status the category lists draw. */
    val statusLiveData = MutableSharedFlow<DemoBannerStatus>(replay = 1)

    /** Told when the banners of the category lists change. */
    val bannersLiveData = MutableLiveData<Unit>()

    /** The banner page shared by the category lists, so that every list shows the same banner. */
    var bannerPage = 0
    // replay = 1 gives each list that starts collecting the current shared page.
    val bannerPageFlow = MutableSharedFlow<Int>(replay = 1)

    fun bannerPageEvents(): Flow<Int> = bannerPageFlow

    fun currentBannerPage(): Int = bannerPage

    fun defaultBannerPage(): Int = bannerPage

    // The field is set before the emission, so currentBannerPage already matches the page a
    // collector receives.
    fun onBannerPageChanged(page: Int) {
        bannerPage = page
        bannerPageFlow.tryEmit(page)
    }

    /** Banner links are not followed while the keys tutorial runs. */
    fun isRedirectBlocked(): Boolean = isFtueActive()

    /** A scroll of a category list counts as the user's action. */
    fun handleSharedScroll() {
        lastActionTime = TimeProvider.now()
    }

    /** Waits for the demo room banner's rewarded video; the category list is drawn again after it. */
    var videoJob: Job? = null

    // first stops collecting at the first DEMO_ROOM_BANNER event; if the calling coroutine is
    // cancelled before then, the category is not reloaded.
    suspend fun waitForRewardedVideo() {
        rewardedVideoInteractor.getRewardedVideoEvents().first { it == analytics.PopupType.DEMO_ROOM_BANNER }
        reloadSelectedCategory()
    }

    /** The categories as the lobby screen observes them. */
    val categoryModelList get() = categories

    /** Loads the categories and publishes them; one of the lobby's load requests. */
    fun loadMachines() = fetchMachineCategories().toList()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { error -> handleError({ }, error) }
        .doOnSuccess { list -> categories.publish(LinkedHashSet(list)) }

    /** Replaces the icon of the same promotion, or adds it when there is none. */
    fun onPromotionUpdated(model: PromotionIconModel) {
        // Icons are matched by their promotion field, not by id; the lock is reentrant, so the
        // nested addPromotion call takes it again.
        synchronized(promotionIcons) {
            val index = promotionIcons.indexOfFirst { it.promotion == model.promotion }
            if (index < 0) {
                addPromotion(model)
            } else if (a1_2.isPromotionActive(model) && a1_2.isPromotionActive(promotionIcons[index])) {
                // An equal model leaves the icon, its badge and the persisted update flag as they
                // were.
                if (!promotionIcons[index].equalsTo(model)) {
                    replacePromotionAt(index, model)
                }
            } else {
                // Reached when the new model or the stored icon fails a1_2.isPromotionActive. The old icon is
                // removed, and addPromotion stores the new one only if it passes, so an icon can
                // disappear here.
                promotionIcons.removeAt(index)
                addPromotion(model)
            }
        }
    }

    // Also true when no category is selected, since null differs from UPCOMING.
    fun isNotUpcomingCategory(): Boolean =
        findSelectedCategory()?.knownLocalAlias != MachineCategoryAlias.UPCOMING

    // The ids go into the persisted shownPromotions set, so addPromotion raises no new-promotion
    // badge for them again.
    fun markPromotionsSeen() {
        synchronized(promotionIcons) {
            // Only icons passing a1_2.isPromotionActive are marked seen.
            promotionIcons.filter { a1_2.isPromotionActive(it) }.forEach { promotionPrefs.shownPromotions.add(it.id) }
        }
    }

    // emit runs in a coroutine; lobbyEvents has no replay, so an event emitted while nothing
    // collects is lost.
    fun sendEvent(event: LobbyEvent): Job = viewModelScope.launch { lobbyEvents.emit(event) }

    // The call is made with the device's language code, and flatMapObservable turns the single
    // response into an Observable through CategoryListMapper.
    fun fetchMachineCategories() = prizeRepository.getCategories(LocaleUtils.languageCode())
        .flatMapObservable(CategoryListMapper)

    // With requiredCount 3, the first two calls only count; the third resets the counter to 0 and
    // acts. An ordinal outside 0 to 4 only resets the counter.
    fun registerUpdate() {
        val counter = updatesCounter
        if (counter.incrementAndGet() >= addingAnimationInitiator.requiredCount) {
            counter.set(0)
            // Ordinal 1 opens the promotions, the others play the adding animation.
            when (addingAnimationInitiator.ordinal) {
                1 -> openPromotions(true)
                0, 2, 3, 4 -> sendEvent(LobbyEvent.PlayAddingAnimation)
            }
        }
    }

    // Both the id and the arrow trigger are persisted, so init republishes the updated badge after
    // a restart.
    fun replacePromotionAt(index: Int, model: PromotionIconModel) {
        synchronized(promotionIcons) {
            promotionPrefs.promotionsWithUpdates.add(model.id)
            model.hasUpdates = true
            promotionIcons[index] = model
            promotionBadgeState.publish(PromotionBadgeState.UpdatedPromotion)
            promotionPrefs.promotionHasUpdatesArrowAnimationTrigger = true
        }
    }

    // doOnEvent runs on success and on error, so the loading indicator is hidden either way;
    // prizes of the Upcoming category get no favourite toggle.
    fun loadPrize(prizeId: String) {
        prizeRepository.getPrizeDetails(prizeId, selectedCategoryId)
            .doOnSubscribe { showLoading() }
            .doOnEvent { _, _ -> hideLoading() }
            .subscribeResult(
                { prize: BasicPrizeModel ->
                    prize.shouldShowFavourite = isNotUpcomingCategory()
                    sendEvent(LobbyEvent.ShowPrizeInfo(prize))
                },
                { error: Throwable -> handleError({ }, error) }
            )
            .addTo(disposables)
    }

    // Checks run in a fixed order, and the first that applies ends the tap: no prize, no free play
    // left, locked prize, handled by the prize click delegate, not yet available, keys tutorial,
    // then opening the machine or, failing that, showing the prize details.
    fun onPrizeSelected(category: LobbyCategoryModel?, prizeId: String, source: PrizeClickSource) {
        lastActionTime = TimeProvider.now()
        val prize = if (category != null) {
            categoryPrizes[category]?.firstOrNull { it.prizeId == prizeId }
        } else {
            null
        }
        if (prize == null) return

        // Checked before the lock, so a locked prize with a cost in free play and a zero balance
        // still gets the no-freeplay popup.
        if (prize.gameCostInFreePlay > 0 && userModelPrefs.freePlayBalance <= 0) {
            showPopup(stringsAndPopupsInteractor.getPopup("Freeplay_no_freeplay_left"), NoFreeplayAction)
            return
        }
        if (prize.flags.isLocked && source == PrizeClickSource.MACHINE_INFO) {
            loadPrize(prize.prizeId)
            return
        }
        if (prize.flags.isLocked && source == PrizeClickSource.MACHINE_VIEW) {
            // A prize with no skill tier is treated as tier 0.
            showPopupWithDefault(SkillTierPopups.forTier(prize.prizeSkillTier ?: 0))
            return
        }
        // A true result from the delegate means it took the tap.
        if (handlePrizeClick(prize, source)) return
        val availableFrom = prize.availableFrom
        // A start time later than now means the prize is not yet available.
        if (availableFrom != null && availableFrom > TimeProvider.now()) {
            sendEvent(LobbyEvent.PrizeNotAvailableYet)
            return
        }
        // While the keys tutorial runs, taps on machine info are ignored.
        if (isFtueActive() && source == PrizeClickSource.MACHINE_INFO) return
        // && binds before ||, so this reads as (not Upcoming and not exclusive) or full access: an
        // exclusive prize outside Upcoming opens only with full access.
        if (isNotUpcomingCategory() && !prize.flags.isExclusive || hasFullAccess()) {
            val alias = when (source) {
                PrizeClickSource.MACHINE_INFO -> null
                PrizeClickSource.MACHINE_VIEW -> findSelectedCategory()?.aliasString
            }
            // Run by PrizeOpenHandler when the machines are ready.
            val onPrizeReady = { sendEvent(LobbyEvent.OpenMachine(prize, source)); Unit }
            // The doOnSuccess calls run in chain order, so readyMachines is stored before
            // PrizeLoadedHandler and PrizeOpenHandler see the result.
            prizeRepository.getPrize(prizeId, alias)
                .doOnSuccess { machines -> readyMachines = machines }
                .doOnSubscribe(PrizeLoadingHandler(this))
                .doOnSuccess(PrizeLoadedHandler(this))
                .subscribeResult(PrizeOpenHandler(this, onPrizeReady), PrizeErrorHandler(this))
                .addTo(disposables)
            return
        }
        // A prize that cannot be opened has its details shown instead.
        loadPrize(prize.prizeId)
    }

    /** Starts polling the prizes of [category]; a first load always starts. */
    fun scheduleCategoryUpdate(category: LobbyCategoryModel, forceUpdate: Boolean) {
        val state = categoriesState
        val current = state.value?.get(category)
        val isFirstLoad = current == null
        val loaded = state.mapValue(category) as? CategoryPrizesState.Loaded
        if ((loaded?.isFinal ?: false) && !isFirstLoad) return
        val loading = loadingCategories
        if (isFirstLoad) {
            loading.remove(category)
        } else {
            // On a later load the map is already non-null, so this sets the same map again, and
            // LiveData notifies its observers again.
            state.value = state.value ?: emptyMap()
        }
        // The condition is false only for a forced update, not a first load, of a category already
        // loading; e.g. forceUpdate true with the category in loadingCategories starts nothing.
        if (isFirstLoad || !forceUpdate || !loading.contains(category) && forceUpdate) {
            categoryDisposable?.dispose()
            // The interval ticks at once and then every lobbyUpdateTimeMs; since every category
            // shares categoryDisposable, starting one category's poll stops the previous one.
            val disposable = Observable.interval(0L, prizeRepository.loadingState.lobbyUpdateTimeMs, TimeUnit.MILLISECONDS)
                .map(CategoryPrizesLoader(this, category, forceUpdate, isFirstLoad))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnNext(CategoryPrizesObserver(this, category))
            categoryDisposable = disposable
            disposable.addTo(disposables)
        }
    }

    fun openPromotions(fromAnimation: Boolean) {
        sendEvent(LobbyEvent.OpenPromotions(fromAnimation))
    }

    // Does nothing when no category is selected.
    fun reloadSelectedCategory() {
        val category = findSelectedCategory()
        if (category != null) {
            scheduleCategoryUpdate(category, false)
        }
    }

    // loadKeyStatus comes from the keys delegate; its result is ignored and the subscription joins
    // disposables.
    fun refreshKeys() {
        loadKeyStatus().subscribeIgnoringResult().addTo(disposables)
    }

    // The items are copied under their lock, so the published list does not change if the holder
    // is written from another thread.
    fun showCategoryPrizes(category: LobbyCategoryModel) {
        val holder = categoryItems[category]
        val items: MutableList<LobbyListItem> = holder
            ?.let { synchronized(it.items) { it.items.toList() } }
            ?.toMutableList()
            ?: ArrayList()
        if (!shouldShowBanner()) {
            removeBannerItem(items)
        }
        // A header is put first only when the list does not already start with one: [Prize, Prize]
        // becomes [Header, Prize, Prize].
        if (items.firstOrNull() !is LobbyListItem.HeaderItem) {
            val header = headerItem()
            if (header != null) {
                items.add(0, header)
            }
        }
        categoriesState.putMapValue(category, CategoryPrizesState.Loaded(items))
        shownCategories.add(category)
        categoryReady = true
        // emit runs in a coroutine, and replay = 1 keeps this list for collectors that start
        // later.
        viewModelScope.launch { categoryUpdates.emit(category to items) }
    }

    // The base class clears first, then the transaction observation started in init stops.
    override fun onCleared() {
        super.onCleared()
        userTransactionRepository.stopObserving()
    }

    // A null model leaves the icons as they are but still sorts them by their natural order and
    // publishes them padded.
    fun updatePromotions(model: PromotionIconModel?) {
        synchronized(promotionIcons) {
            if (model != null) {
                onPromotionUpdated(model)
            }
            promotionIcons.sort()
            promotionIconsState.publish(padPromotionIcons(promotionIcons))
            // The tournament opens once per presented flag; a null boardId leaves the flag unset,
            // so a later update tries again.
            if (model is TournamentPromotionIconModel && model.pointsToUnlockTournament <= 0) {
                val prefs = promotionPrefs
                if (!prefs.wasCurrentTournamentPresented) {
                    val boardId = tournamentRepository.tournamentStatus.boardId
                    if (boardId != null) {
                        sendEvent(LobbyEvent.OpenTournament(boardId))
                        prefs.wasCurrentTournamentPresented = true
                    }
                }
            }
        }
    }

    // The balance is read and then set, so two calls running at once can lose one of the
    // additions.
    fun unlockKeyCountInBalance(coins: Int) {
        val prefs = userModelPrefs
        prefs.balance.set(prefs.balance.value + coins)
    }

    // The user read again (fetchUserFresh would tell the backend the keys tutorial is finished).
    fun refreshUser() {
        // Success goes through a LobbyResultHandler built with 0 and an error through one built
        // with 1, so the chain ends without failing.
        userRepository.fetchUser().map(LobbyResultHandler(this, 0)).onErrorReturn { LobbyResultHandler(this, 1).apply(it) }.subscribeIgnoringResult().addTo(disposables)
    }

    // Losing the connection shows the no-internet popup.
    override fun onConnectionRestored(connected: Boolean) {
        if (!connected) {
            showPopup(stringsAndPopupsInteractor.getPopup("No_internet_warning"), NoInternetAction)
        } else {
            fetchMachineCategories()
        }
    }

    // Only COUNTRY_NOT_AVAILABLE is handled here: it shows its popup and stops the category poll.
    // Every other error, and every non-API error, goes to handleThrowable with onComplete.
    fun handleError(onComplete: (Int) -> Unit, exception: Throwable) {
        val handled = if (exception is ApiException) {
            when (exception.errorCode) {
                ApiErrorCode.COUNTRY_NOT_AVAILABLE -> {
                    showPopup(stringsAndPopupsInteractor.getPopup("Country_not_available"), CountryUnavailableAction(this))
                    categoryDisposable?.dispose()
                    true
                }
                else -> false
            }
        } else {
            false
        }
        if (!handled) {
            handleThrowable(onComplete, exception)
        }
    }

    // Helpers that take the view model as an argument; @JvmStatic also makes them static methods
    // for Java callers.
    companion object {

        /** The reward of the finished tournament is fetched and shown. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onTournamentRewardAvailable(model: LobbyViewModel) {
            // FirstSingleLookup is passed to a1_2.callApi with the tournament bundle's API and
            // prefs; the reward goes to TournamentRewardHandler, and the subscription joins the
            // model's disposables.
            val bundle = model.tournamentRepository
            (a1_2.callApi(bundle.promotionsApi, bundle.networkPrefs, bundle.userModelPrefs, FirstSingleLookup) as Single<TournamentRewardApiModel>)
                .subscribeOnSuccess(TournamentRewardHandler(model))
                .addTo(model.disposables)
        }

        @JvmStatic
        fun refreshTournament(model: LobbyViewModel) {
            // The previous tournament load is disposed first; doOnSuccess in
            // createTournamentLoader runs before observeOn, on the thread that delivers the
            // result, while TournamentInfoHandler runs on the main thread.
            model.tournamentDisposable?.dispose()
            model.tournamentDisposable = model.createTournamentLoader()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnSuccess(TournamentInfoHandler(model))
                .addTo(model.disposables)
        }

        /** Re-applies the wishlist flags to the selected category and filters the wishlist category. */
        @JvmStatic
        fun refreshWishlistState(model: LobbyViewModel) {
            // Skipped only while the selected category is still loading; with no selected
            // category, just the wishlist category is refreshed.
            val selected = model.findSelectedCategory()
            if (selected == null || model.categoriesState.mapValue(selected) !is CategoryPrizesState.Loading) {
                val current = model.findSelectedCategory()
                val items = model.categoryItems
                val wishlist = model.wishlistInteractor
                if (current != null) {
                    val updated = ArrayList<LobbyListItem>()
                    val holder = items[current]
                    if (holder != null) {
                        val snapshot = synchronized(holder.items) { holder.items.toList() }
                        for (item in snapshot) {
                            var result = item
                            if (item is LobbyListItem.PrizeItem) {
                                // Wishlist toggles are disabled while the wishlist is loading.
                                val enabled = !(wishlist.loadingSubject.value ?: false)
                                result = item.withWishlist(enabled, wishlist.containsPrize(item.prizeId))
                            }
                            updated.add(result)
                        }
                    }
                    // The rebuilt items replace the holder's list before showCategoryPrizes
                    // publishes them.
                    items[current]?.submit(updated)
                    model.showCategoryPrizes(current)
                }
                // Returns when no categories have been published.
                val all = model.categories.value ?: return
                val wishlistCategory = all.firstOrNull { it.knownLocalAlias == MachineCategoryAlias.WISHLIST }
                // When the selected category is itself the wishlist category, it is first
                // re-flagged above and then filtered here.
                if (wishlistCategory != null) {
                    val list = items[wishlistCategory]?.snapshot()
                    if (list != null) {
                        // Only prize items still in the wishlist are kept, so headers and banners
                        // are dropped from the wishlist list.
                        val filtered = list.filter { item ->
                            (item as? LobbyListItem.PrizeItem)?.let { wishlist.containsPrize(it.prizeId) } ?: false
                        }
                        items[wishlistCategory]?.submit(filtered)
                    }
                    model.showCategoryPrizes(wishlistCategory)
                }
            }
        }

        /** Keeps the visible icons and pads them to full rows of three; an empty list gets three placeholders. */
        @JvmStatic
        fun padPromotionIcons(list: ArrayList<PromotionIconModel>): ArrayList<PromotionIconModel> {
            val visible = list.filterTo(ArrayList()) { a1_2.isPromotionActive(it) }
            // 0 visible icons get 3 placeholders; 4 get 3 - 4 % 3 = 2, making 6; 6 get none.
            val missing = if (visible.isEmpty()) {
                3
            } else if (visible.size % 3 == 0) {
                0
            } else {
                3 - visible.size % 3
            }
            repeat(missing) { visible.add(EmptyPromotionIconModel()) }
            return visible
        }

        @JvmStatic
        fun removeBannerItem(list: MutableList<LobbyListItem>) {
            // Only the first banner item is removed; remove drops the first element equal to it.
            val banner = list.filterIsInstance<LobbyListItem.BannerItem>().getOrNull(0)
            if (banner != null) {
                list.remove(banner)
            }
        }
    }
}
