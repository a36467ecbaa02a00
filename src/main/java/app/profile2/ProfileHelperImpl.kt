/*
 * Builds the profile screen's ProfileUiState from the user, level, session, keys, rewards and
 * store sources, and publishes it as a StateFlow. Construction computes a first state, then hooks
 * up three triggers: preference changes, keys status emissions collected on an IO coroutine, and
 * bonus counter emissions. Each trigger calls refresh(), which rebuilds the whole state.
 * buildUiState() runs under the instance lock and embeds the shipping state chosen by
 * getPurchaseOption(). clear() calls d() on the dispose bag that holds the bonus counter
 * subscription.
 */
package app.profile2

import android.content.SharedPreferences
import app.calls.RewardsInteractor
import app.calls.StoreRepository
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.UserStore
import app.profile.AuthType
import app.profile.CaUserInformation
import app.profile.ProfileUiState
import app.profile.ShippingState
import com.google.android.play.core.assetpacks.a1_2
import cache.CacheStore as ProfileHelper
import keys.KeyWidgetContract
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import subscription.FREE_SHIPPING_AVATARS
import subscription.isSubscriber

internal class ProfileHelperImpl(
    private val userModelPrefs: UserStore,
    private val userLevelPrefs: PrefsRegistry,
    private val loginPrefs: SessionStore,
    private val keysUpdateHelper: KeyWidgetContract,
    private val bonusRepository: RewardsInteractor,
    private val storeRepository: StoreRepository,
) : ProfileHelper, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Receives the bonus counter subscription from init through a1_2.addDisposable.
     */
    private val _disposeBag = ms.a_2()

    /**
     * SupervisorJob keeps a failing child from cancelling the scope. Both the job and the scope
     * are lazy and are first created when init launches the keys observer.
     */
    private val _coroutineContext = lazy { SupervisorJob() }
    private val _coroutineScope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(Dispatchers.IO + _coroutineContext.value)
    }

    /**
     * Passed to launch, so a throw from keysStatusFlow or refresh() goes here instead of the
     * default handler, and that collection simply stops.
     */
    private val _coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Errors of the keys observer are ignored.
        }
    }

    /**
     * Must stay declared above init, because the listeners started there call refresh(), which
     * updates this flow.
     */
    private val _pageData: MutableStateFlow<ProfileUiState> = MutableStateFlow(buildUiState())

    init {
        // After this, a change to any preference key triggers onSharedPreferenceChanged and a full
        // rebuild.
        userModelPrefs.registerPrefsListener(this)
        _coroutineScope.value.launch(_coroutineExceptionHandler) {
            keysUpdateHelper.keysStatusFlow.collect { refresh() }
        }

        // Every bonus counter emission rebuilds the state, and freeRoundsBalance is read from the
        // same counter.
        val disposable = bonusRepository.bonusCounter.subscribe { refresh() }
        a1_2.addDisposable(disposable, _disposeBag)
    }

    override fun refresh() {
        // update may run buildUiState() more than once under contention. StateFlow emits only when
        // the new state differs from the current one.
        _pageData.update { buildUiState() }
    }

    override fun getPageData(): StateFlow<ProfileUiState> = _pageData.asStateFlow()

    /**
     * Checks run in order. A subscriber gets UnknownShippingState whatever its test group. For
     * example, a non-subscriber whose abTestGroup is in FREE_SHIPPING_AVATARS and whose delivery
     * duration is 3 gets HasFreeShippingState(3). Everyone else gets NoFreeShippingState with the
     * offer price.
     */
    fun getPurchaseOption(): ShippingState {
        if(userModelPrefs.isSubscriber()) {
            return ShippingState.UnknownShippingState
        } else if(userModelPrefs.abTestGroup in FREE_SHIPPING_AVATARS) {
            val shippingDeadlineDifference = userModelPrefs.deliveryDurationInDays.value.toInt()
            return ShippingState.ShippingStateValue.HasFreeShippingState(shippingDeadlineDifference)
        } else {
            // With no subscription offer, the formatted price is an empty string.
            val subscriptionPrice = storeRepository.subscriptionOffer?.priceWithCurrency ?: ""
            return ShippingState.ShippingStateValue.NoFreeShippingState(priceFormatted = subscriptionPrice)
        }
    }

    override fun clear() {
        _disposeBag.d()
    }

    fun buildUiState(): ProfileUiState {
        // Taking the lock on this keeps rebuilds from the IO coroutine, the bonus subscription and
        // the preference listener from interleaving their reads.
        return synchronized(this) {
            val authType =
                when {
                    // Order matters: the Facebook flag wins over the guest one, and email is
                    // the fallback.
                    loginPrefs.isFacebookLogin.get() -> AuthType.FACEBOOK
                    loginPrefs.isGuest.get() -> AuthType.GUEST
                    else -> AuthType.NONE
                }

            // Set only for California users; otherwise null.
            val caUserInfo = if (userModelPrefs.isCaliforniaUser) {
                // The flag is inverted: doNotSellMyInformation true gives
                // CaUserInformation(false).
                CaUserInformation(!userModelPrefs.doNotSellMyInformation.value)
            } else null

            val uiState = ProfileUiState(
                userPhoto = userModelPrefs.avatar.value,
                userName = userModelPrefs.name.value,
                userTier = userLevelPrefs.userTier.value,
                coinsBalance = userModelPrefs.balance.value,
                keysBalance = keysUpdateHelper.rewardCount,
                ticketsBalance = userModelPrefs.freebieTicketBalance.value,
                freeRoundsBalance = bonusRepository.bonusCounter.getValue()?.freeRoundsCount ?: 0,
                freePlaysBalance = userModelPrefs.freePlayBalance,
                isUserClubber = userModelPrefs.isSubscriber(),
                shippingState = getPurchaseOption(),
                authMethod = authType,
                caUserInformation = caUserInfo,
                isDeveloper = userModelPrefs.developer.value
            )
            uiState
        }
    }

    /**
     * Both arguments are ignored, so null or unrelated keys still cause a full rebuild.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        refresh()
    }
}
