/*
 * Backs the shipping screen. It turns the prizes held in prizeRepository.prizesFlow into a list of
 * display items and a total cost, and it sends shipping orders, single exchanges and bulk
 * exchanges as Rx calls, showing the loading state while a request runs. Screen navigation goes
 * out as events on navigationEvents, each emitted from viewModelScope. Every action that changes
 * the prizes ends by calling buildPrizeList, which reads prizesFlow again, so the list,
 * totalShippingCost and cost always come from the same snapshot. The shippingAction field records
 * which gated path was last chosen, so the screen can act on it after a dialog.
 */
package com.synorio.norbevex.ui.shipping

import analytics.EventHandler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.norbevex.viewmodel.BaseViewModel
import base.reduceState
import base.setLiveDataValue
import com.synorio.norbevex.R
import com.synorio.norbevex.api.store.ShippingOrderRequest
import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource
import com.synorio.norbevex.model.api.store.BalanceModel
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.model.local.getAnalytics
import com.synorio.norbevex.purchase.api.PurchasePoint
import date.formatDate
import app.callbacks3.SettingsProvider as InfoLoader
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.android.play.core.assetpacks.a1_2
import common.util.ConsumableValue
import app.avatar.SubscriptionTiers
import com.synorio.norbevex.api.store.PickedShippingMethodModel
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.prefs.AppPrefs
import app.prefs.FlagPrefs as DeveloperPrefs
import app.prefs3.GamePrefs
import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as NetworkPrefs
import app.prefs.StepTracker as ShippingPrefs
import app.prefs.UserStore as UserModelPrefs
import app.prefs.SyncState as VolumePrefs
import app.calls.PrizeRepository
import app.calls.StoreRepository
import rxutils.subscribeOnSuccess
import common.SoundManager
import app.norbevex.StringResources
import subscription.VipStatus
import subscription.freeShippingStatuses
import app.user.api.UserDataSource as UserRepository
import common.util.formatDecimal
import app.xp.XpLock
import kotlin.math.roundToInt

class ShippingViewModel(
    soundManager: SoundManager,
    volumePrefs: VolumePrefs,
    networkPrefs: NetworkPrefs,
    userModelPrefs: UserModelPrefs,
    stringsAndPopupsInteractor: StringsAndPopupsInteractor,
    val eventHandler: EventHandler,
    val xpLock: XpLock,
    val appPrefs: AppPrefs,
    val gamePrefs: GamePrefs,
    loginPrefs: LoginPrefs,
    val developerPrefs: DeveloperPrefs,
    val userRepository: UserRepository,
    val shippingPrefs: ShippingPrefs,
    val prizeRepository: PrizeRepository,
    val storeRepository: StoreRepository,
    val infoLoader: InfoLoader,
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {

    /**
     * Recomputed on every buildPrizeList call, from key prizes only, and rounded to whole cents.
     */
    var totalShippingCost = 0f
    /**
     * Read by exchangeSelectedPrize for analytics and the logged coin count, then set back to null
     * once the claim succeeds.
     */
    var selectedPrize: ReceivedPrizeModel? = null
    var selectedPrizeIndex = 0

    /**
     * Replaced as a whole on each rebuild and never edited item by item.
     */
    val items = MutableStateFlow(listOf<ShippingPrizeItem>())
    /**
     * Total in hundredths (cents): the subscription price plus the key-prize shipping, each
     * rounded separately.
     */
    val cost = MutableLiveData<Int>()
    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped.
     */
    val navigationEvents = MutableSharedFlow<ShippingNavigation>()
    /**
     * Emits true whenever at least one prize is held.
     */
    val prizesFlow =
        prizeRepository.prizesFlow.map { it.isNotEmpty() }

    /**
     * Reset to DEFAULT at the start of checkPrizesAndShip, then overwritten by whichever gate
     * stops the flow.
     */
    var shippingAction: ShippingAction = ShippingAction.DEFAULT

    /** True while an order or an exchange is being sent. */
    val loading = MutableLiveData<Boolean>()

    /**
     * Network observation starts before the first list build.
     */
    init {
        startObservingNetworkConnection()
        buildPrizeList()
    }

    fun showLoading() {
        loading.setLiveDataValue(true)
    }

    fun hideLoading() {
        loading.setLiveDataValue(false)
    }

    /** The user's stored profile (name, email, address, group) as the screen shows it. */
    val userStore: UserModelPrefs get() = userModelPrefs

    /** The store state that holds the subscription offers. */
    val subscriptionRepository: StoreRepository get() = storeRepository

    /** How many shipping orders the user has sent. */
    val shippingCount: Int get() = shippingPrefs.step

    /** The user as the server has them now, read when the screen comes back. */
    fun tierUpAction(): io.reactivex.Single<UserApiModel> = userRepository.fetchUser()

    /** Loads the store state, which carries the subscription offers and their payment state. */
    fun loadPaymentStatuses(): io.reactivex.Single<Unit> = storeRepository.loadStoreState().map { }

    /** Reads the user again (the delivery details may have changed) and rebuilds the list. */
    fun reloadDeliveryDetails() {
        // The fetched user is ignored; only the rebuild matters, and it runs on the main thread.
        a1_2.addDisposable(
            userRepository.fetchUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ buildPrizeList() }, { processException(it) }),
            disposables
        )
    }

    /**
     * The multiple-exchange offer: every exchangeable prize is exchanged in one request, the
     * exchanged prizes leave the list and the celebration shows the coins they brought.
     */
    fun exchangeAllPrizes() {
        // Only exchangeable prizes are sent, and their ids are joined with commas, for example
        // "a,b,c". The coin total is summed before the call, so the celebration shows the value of
        // exactly that set.
        val exchangeable = prizeRepository.prizesFlow.value.filter { it.isExchangeable }
        val userPrizeIds = exchangeable.joinToString(",") { it.userPrizeId }
        val redeemValue = exchangeable.sumOf { it.redeemValue }
        a1_2.addDisposable(
            prizeRepository.exchangePrizesCall(MultiplePrizeExchangeSource.SHIPPING_SCREEN, userPrizeIds)
                .doOnSubscribe { showLoading() }
                .doOnEvent { _, _ -> hideLoading() }
                .subscribe({
                    appPrefs.commit()
                    viewModelScope.launch {
                        // Subtracting the set removes every exchanged prize that is equal to one
                        // in the set. The list is rebuilt only after the emit, so it reads the new
                        // value.
                        prizeRepository.prizesFlow.emit(prizeRepository.prizesFlow.value - exchangeable.toSet())
                        buildPrizeList()
                    }
                    // Sent right away, without waiting for the coroutine that updates the list.
                    sendEvent(ShippingNavigation.ShowExchangeAllCelebrationDialog(redeemValue))
                }, { processException(it) }),
            disposables
        )
    }

    /** The last-chance offer was declined: the prizes are shipped. */
    fun onContinueFlow() {
        shipPrizes()
    }

    /** Subscribers and VIPs ship for free and are never offered the club for it. */
    fun isSubscribedOrPremium(): Boolean =
        SubscriptionTiers.isSubscriber(userModelPrefs) || userModelPrefs.isVip.get()


    /**
     * Key prizes do not count. A list holding only key items returns false, and one freebie is
     * enough to return true.
     */
    fun hasExchangeablePrizes(): Boolean {
        return items.value.any {
            it is ShippingPrizeItem.PrizeItem.FreebiePrizeItem
                    || it is ShippingPrizeItem.PrizeItem.RegularPrizeItem
        }
    }


    /**
     * Returns false only for the two BECOME_VIP actions when the user is already a subscriber or
     * VIP. In that case the action is stored and the extended-subscription dialog is requested;
     * every other case returns true.
     */
    fun startExchangeIfAllowed(
        shippingAction: ShippingAction,
        point: PurchasePoint,
    ): Boolean {
        if (shippingAction == ShippingAction.BECOME_VIP_FOR_EXCHANGE || shippingAction == ShippingAction.BECOME_VIP_FOR_CLAIM) {
            if (isSubscribedOrPremium()) {
                this.shippingAction = shippingAction
                sendEvent(ShippingNavigation.NavigateToSubscriptionExtendedDialog(point))
                return false
            }
        }
        return true
    }


    /**
     * The checks run in order: a missing address stops the flow first, then VIP status, then the
     * subscription gate. After those, the prizes are either exchanged or shipped.
     */
    fun checkPrizesAndShip() {
        shippingAction = ShippingAction.DEFAULT
        val hasAddress = userModelPrefs.address.isNotEmpty()
        if (!hasAddress) {
            shippingAction = ShippingAction.FILL_ADDRESS_FOR_CLAIM
            sendEvent(ShippingNavigation.ConfirmShipping)
        }
        if (!hasAddress) {
            return
        }
        if (userModelPrefs.isVip.get()) {
            // VIP users only get a refresh request here, and nothing is sent.
            sendEvent(ShippingNavigation.RefreshPrizes)
        }
        if (userModelPrefs.isVip.get()) {
            return
        }
        if (!startExchangeIfAllowed(ShippingAction.BECOME_VIP_FOR_CLAIM, PurchasePoint.NOW_BUTTON_FROM_SHIPPING_PAGE)) {
            return
        }
        // Prizes that can all be exchanged are exchanged instead of being shipped.
        if (prizeRepository.prizesFlow.value.all { it.isExchangeable }) {
            // In this path every held prize is exchangeable, so all ids are sent, not just a
            // filtered subset.
            val userPrizeIds = prizeRepository.prizesFlow.value.map { it.userPrizeId }
                .joinToString(separator = ",")
            a1_2.addDisposable(
                prizeRepository.exchangePrizesCall(MultiplePrizeExchangeSource.SHIPPING_SCREEN, userPrizeIds)
                    .map { appPrefs.commit() }
                    .subscribeOnSuccess {
                        // The list is emptied only after the exchange succeeds and the prefs are
                        // committed.
                        clearPrizes()
                    },
                disposables
            )
        } else {
            shipPrizes()
        }
    }


    /**
     * Clears the repository's selected prizes and empties the displayed list. The cost is left as
     * it is until the next rebuild.
     */
    fun clearPrizes() {
        prizeRepository.clearSelectedUserPrizes()
        items.reduceState {
            emptyList()
        }
    }


    /**
     * Each held prize goes into the order as one PickedShippingMethodModel built from its user
     * prize id. The loading flag is shown on subscribe and hidden on success or error.
     */
    fun shipPrizes() {
        val userPrizeIds = prizeRepository.prizesFlow.value.map { it.userPrizeId }
        // The second field is true when the developer subscription flag is off.
        // The order is skipped on the server side when the developer setting says not to send
        // prizes.
        a1_2.addDisposable(
            storeRepository.submitShippingOrder(
                ShippingOrderRequest(
                    userPrizeIds.map { PickedShippingMethodModel(it) },
                    !developerPrefs.shouldSendPrizes
                )
            )
                .doOnSubscribe { showLoading() }
                .doOnEvent { _, _ -> hideLoading() }
                .subscribe(
                    {
                        // After a successful order, the user is read again before anything on
                        // screen changes.
                        loadUserAndShowDelivery()
                    },
                    {
                        processException(it)
                    }
                ),
            disposables
        )
    }


    /**
     * On success it clears the prizes, commits the prefs, and adds one to the order counter that
     * shippingCount reads. It then queues the delivery popup, whose callback rebuilds the list and
     * ignores its Int argument.
     */
    fun loadUserAndShowDelivery() {
        a1_2.addDisposable(userRepository.fetchUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnSuccess { _: UserApiModel ->
                clearPrizes()
                appPrefs.commit()
                shippingPrefs.step = shippingPrefs.step + 1
                val popup = stringsAndPopupsInteractor.getPopup("Delivery_on_the_way_popup") to { _: Int ->
                    buildPrizeList()
                }
                popupQueue.setLiveDataValue(ConsumableValue(popup))
            }, disposables)
    }


    /**
     * Returns the launched Job, so callers can wait for the emit if they need to.
     */
    fun sendEvent(event: ShippingNavigation): Job =
        viewModelScope.launch { navigationEvents.emit(event) }

    /**
     * Removes only the first prize with a matching id. An unknown id leaves the prizes unchanged,
     * but the list is still rebuilt.
     */
    fun removePrize(userPrizeId: String) {
        viewModelScope.launch {
            prizeRepository.prizesFlow.value.find { it.userPrizeId == userPrizeId }?.let {
                prizeRepository.prizesFlow.emit(prizeRepository.prizesFlow.value - it)
            }
            buildPrizeList()
        }
    }


    /**
     * Nothing here moves the result to the main thread, so the rebuild runs on whichever thread
     * the fetch emits on. The Single does nothing until a caller subscribes.
     */
    fun observeExchangeState() =
        userRepository.fetchUser()
            .subscribeOn(Schedulers.io())
            .map { buildPrizeList() }


    /**
     * The XP lock is held for the whole exchange. It is released only by the animation callback on
     * success, or directly on error.
     */
    fun exchangeSelectedPrize(prize: ReceivedPrizeModel) {
        xpLock.lock()
        showLoading()
        val userPrizeId = prize.userPrizeId
        a1_2.addDisposable(prizeRepository.claimPrize(userPrizeId, null)
            .flatMap { _ ->
                val analytics = selectedPrize?.getAnalytics()
                // Both event names are logged with the same analytics data.
                for (eventName in arrayOf(
                    "user_exchange_prize_confirm",
                    "user_exchange_prize_confirm_BRAZE_DUPLICATION_HACK"
                )) {
                    eventHandler.logPrizeReceived(eventName, analytics)
                }
                selectedPrize?.let {
                    eventHandler.logEventCount(it.redeemValue, "Exchange single item in Shipping page prize")
                }
                // Cleared inside the chain, before the two user fetches, so a fetch error does not
                // restore it.
                selectedPrize = null
                appPrefs.commit()
                userRepository.fetchUser()
            }
            .flatMap { _: UserApiModel ->
                userRepository.fetchUserFresh()
            }
            .doOnEvent { _, _ -> hideLoading() }
            .subscribe(
                { _: UserApiModel ->
                    sendEvent(ShippingNavigation.StartCoinsStarsAnimation { xpLock.unlock() })
                    // The prize is removed from the flow only after both user fetches succeed.
                    removePrize(prize.userPrizeId)
                },
                {
                    processException(it)
                    xpLock.unlock()
                }
            ), disposables)
    }


    /**
     * Key prizes and all other prizes are sorted into two sections. Each section is followed by a
     * total line, with the section of other prizes placed first.
     */
    fun buildPrizeList() {
        // Calculate total shipping cost and build a list of prize items.
        totalShippingCost = 0f
        val keyPrizeItems = mutableListOf<ShippingPrizeItem.PrizeItem.KeyPrizeItem>()
        val others = mutableListOf<ShippingPrizeItem>()
        prizeRepository.prizesFlow.value.forEach { model ->
            when {
                // isKeyPrize can be null, and a null value falls through to the freebie or regular
                // checks.
                model.isKeyPrize == true -> {
                    val wonTitle = StringResources.formatString(
                        "claim_page_won_title",
                        model.created.formatDate()
                    )
                    // Uses the discounted cost first, then the full cost, then 0. For example,
                    // discounted 2.5 with full cost 5 gives cost 2.5, with 5 passed on as the
                    // original price. With no discount, the original is null.
                    val cost = model.shippingDiscountedCost ?: model.shippingCost ?: 0f
                    val item = ShippingPrizeItem.PrizeItem.KeyPrizeItem(
                        model,
                        wonTitle,
                        cost,
                        if (model.shippingDiscountedCost != null) model.shippingCost else null,
                        infoLoader.settings.prizeExpirationNotificationPeriodMinutes
                    )
                    keyPrizeItems.add(item)
                }

                model.isFreebie -> {
                    val prizeTitle = StringResources.formatString(
                        "claim_page_won_awarded",
                        model.created.formatDate()
                    )
                    others.add(
                        ShippingPrizeItem.PrizeItem.FreebiePrizeItem(
                            model,
                            prizeTitle
                        )
                    )
                }

                else -> {
                    val prizeTitle = StringResources.formatString(
                        "claim_page_won_title",
                        model.created.formatDate()
                    )
                    val item = ShippingPrizeItem.PrizeItem.RegularPrizeItem(
                        model,
                        prizeTitle
                    )
                    others.add(item)
                }
            }
        }

        // Section of regular and freebie prizes, followed by its total line.
        val result = arrayListOf<ShippingPrizeItem>()
        if (others.isNotEmpty()) {
            // EmptyItem heads this section and appears only when the section has prizes.
            result.add(ShippingPrizeItem.EmptyItem)
            result.addAll(others)
            // Subscribers and VIPs get no total line for this section.
            if (!isSubscribedOrPremium()) {
                var totalTitle: String
                var totalValue: String?
                when (userModelPrefs.abTestGroup) {
                    // This group shows a remaining-days title and no price.
                    VipStatus.VIP_WITH_DELIVERY -> {
                        totalTitle = StringResources.formatString(
                            "shipping_free_won_with_coins_days_left",
                            userModelPrefs.deliveryDurationInDays.value
                        )
                        totalValue = null
                    }

                    in freeShippingStatuses -> {
                        totalTitle = StringResources.getString("shipping_won_with_coins")
                        totalValue = StringResources.getString("shipping_total_free_title")
                    }

                    else -> {
                        totalTitle =
                            StringResources.getString("shipping_one_week_unlim_won_with_coins")
                        // If there is no subscription offer, "0$" is used. The result is then
                        // wrapped again in the store_price format.
                        totalValue = storeRepository.subscriptionOffer
                            ?.formattedPrice
                            ?: "0$"
                        totalValue = StringResources.formatResource(
                            R.string.store_price,
                            arrayOf(totalValue)
                        )
                    }
                }
                result.add(
                    ShippingPrizeItem.SectionPrizesTotalPriceItem(
                        totalTitle,
                        totalValue
                    )
                )
            }
        }

        // Build a list of key items with total shipping cost.
        if (keyPrizeItems.isNotEmpty()) {
            result.add(ShippingPrizeItem.SpacerItem)
            result.addAll(keyPrizeItems)
            val totalTitle = StringResources.getString(
                "shipping_won_with_keys"
            )
            // Each cost is rounded to cents before summing, which avoids float drift. For example,
            // 4.99 and 3.5 give 499 + 350 = 849, which becomes 8.49.
            totalShippingCost = keyPrizeItems.sumOf { (it.shippingCost * 100).roundToInt() } / 100f
            var totalValue: String? = formatDecimal(totalShippingCost)
            totalValue = StringResources.formatResource(
                R.string.store_price,
                arrayOf(totalValue)
            )
            result.add(
                ShippingPrizeItem.SectionPrizesTotalPriceItem(
                    totalTitle,
                    totalValue
                )
            )
        }
        items.reduceState {
            result.toList()
        }
        var vipCost = 0.0f
        // The subscription price is added only outside the free-shipping groups, and only when
        // there is a regular or freebie prize to ship.
        if (userModelPrefs.abTestGroup !in freeShippingStatuses && hasExchangeablePrizes()) {
            vipCost = storeRepository.subscriptionOffer?.price ?: 0.0f
        }

        // For example, an offer of 9.99 with 8.49 of key shipping gives 999 + 849 = 1848.
        val totalCost = (vipCost * 100).roundToInt() +
                (totalShippingCost * 100).roundToInt()
        cost.setLiveDataValue(totalCost)
    }
}
