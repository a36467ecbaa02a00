/*
 * Keeps the key widget's state in a StateFlow fed by two server calls: requestKeyStatus (recharge)
 * and loadKeyStatus (plain status). Each successful response goes through handleKeyStatusResponse,
 * which maps the raw result to one KeysStatusModel, and then through updateStatus. updateStatus
 * publishes that model, saves the balance and the active flag to UserStore, and restarts a
 * one-second cooldown timer. A failed call clears the loading flag, and only the
 * feature-unavailable error resets the state to NoKeyFeature.
 */
package keys

import com.synorio.norbevex.api.keys.data.KeyStatusApiModel
import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.synorio.norbevex.ui.lobby.keywidget.model.KeysStatusModel
import api.error.ApiError
import api.error.ApiErrorCode
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.Single
import requests.KeyStatusRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.prefs.UserStore
import keys.recharge.KeyFeatureDeps
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import keys.api.KeyStatusApi
import app.util.callSingle
import time.TimeFormatter

class KeyStatusManager(private val keyRepository: KeyFeatureDeps, private val userPrefs: UserStore) : KeyWidgetContract {
    /**
     * Raw result of the last successful response, read by keysRechargeAvailable; null until the
     * first success, and errors do not clear it.
     */
    private var lastStatus: KeyStatusApiModel? = null
    internal var statusListener: Disposable? = null
    /**
     * At most one timer runs, because updateStatus cancels the old one before it creates a new
     * one.
     */
    private var refillTimer: KeyWidgetCooldownTimer? = null
    /**
     * Exposed read-only through countdownFlow; no method in this class writes to it.
     */
    internal val nextRefillFlow: MutableStateFlow<Long> = MutableStateFlow(0L)
    /**
     * Starts as NoKeyFeature, so readers see no keys until a response arrives.
     */
    private val statusFlow: MutableStateFlow<KeysStatusModel> = MutableStateFlow(KeysStatusModel.NoKeyFeature)
    /**
     * Set on subscribe to a recharge request and cleared on error; isRewardedVideoReady returns
     * this flag.
     */
    private val loading = AtomicBoolean(false)

    override val keysStatusFlow: StateFlow<KeysStatusModel>
        get() = statusFlow.asStateFlow()

    override val isRewardedVideoReady: Boolean
        get() = loading.get()

    override fun setCoinCount(i: Int) {
        val current = statusFlow.value as? KeysStatusModel.KeyFeatureAvailable
        // Subtracts i from the balance and passes the result through updateStatus, so UserStore
        // and the timer are updated too; in any state other than KeyFeatureAvailable it does
        // nothing.
        current?.makeCopy(keysBalance = current.keysBalance - i)?.let { updateStatus(it) }
    }

    override val keysCount: Int
        get() {
            // Returns the recharge cost in coins, and 0 in any state other than
            // KeysRechargeAvailable.
            val current = statusFlow.value as? KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable
            return current?.rechargeCostInCoins ?: 0
        }

    override val keysRechargeAvailable: KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable?
        get() {
            // Built from lastStatus, not from the current flow state, so it can be non-null even
            // when the published state is KeysRefillByAdAvailable, provided all four recharge
            // fields are present.
            lastStatus?.run {
                    if (rechargeKeysAmount != null && rechargeCostInCoins != null && nextRefillAvailableFrom != null && refillKeysAmount != null) {
                        return KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable(
                            keysBalance = balance,
                            refillCap = refillCap,
                            nextRefillAvailableFrom = nextRefillAvailableFrom!!,
                            rechargeKeysAmount = rechargeKeysAmount!!,
                            rechargeCostInCoins = rechargeCostInCoins!!,
                            refillKeysAmount = refillKeysAmount!!
                        )
                    }
                }

            return null
        }

    override val rewardCount: Int?
        get() {
            val current = statusFlow.value as? KeysStatusModel.KeyFeatureAvailable
            return current?.keysBalance
        }

    override fun canReceiveReward(): Boolean =
        statusFlow.value is KeysStatusModel.KeyFeatureAvailable.KeysFull

    override fun refreshKeysState() {
        loading.set(true)
    }

    override fun resetKeysState() {
        // States other than KeyFeatureAvailable pass through unchanged.
        statusFlow.update { (it as? KeysStatusModel.KeyFeatureAvailable)?.makeCopy() ?: it }
    }

    override fun unlockKeyWidget() {
        loading.set(false)
        resetKeysState()
    }

    override val countdownFlow: StateFlow<Long>
        get() = nextRefillFlow.asStateFlow()

    private fun handleKeyStatusResponse(status: KeyStatusResponseModel) {
        lastStatus = status.result
        // The order of the branches decides the state. For example, refillByAdsAvailable true with
        // all recharge fields present gives KeysRefillByAdAvailable. With no refill time, balance
        // 5 and refillCap 5 give KeysFull, while balance 3 and refillCap 5 give NoKeyFeature.
        val model = status.result?.run {
                    when {
                        refillByAdsAvailable == true && nextRefillAvailableFrom != null && refillKeysAmount != null -> {
                            KeysStatusModel.KeyFeatureAvailable.KeysRefillByAdAvailable(
                                keysBalance = balance,
                                refillCap = refillCap,
                                nextRefillAvailableFrom = nextRefillAvailableFrom!!,
                                refillKeysAmount = refillKeysAmount!!
                            )
                        }

                        rechargeKeysAmount != null && rechargeCostInCoins != null && nextRefillAvailableFrom != null && refillKeysAmount != null -> {
                            KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable(
                                keysBalance = balance,
                                refillCap = refillCap,
                                nextRefillAvailableFrom = nextRefillAvailableFrom!!,
                                rechargeKeysAmount = rechargeKeysAmount!!,
                                rechargeCostInCoins = rechargeCostInCoins!!,
                                refillKeysAmount = refillKeysAmount!!
                            )
                        }

                        nextRefillAvailableFrom != null && refillKeysAmount != null -> {
                            KeysStatusModel.KeyFeatureAvailable.KeysRefillingTimerOn(
                                keysBalance = balance,
                                refillCap = refillCap,
                                nextRefillAvailableFrom = nextRefillAvailableFrom!!,
                                refillKeysAmount = refillKeysAmount!!
                            )
                        }

                        balance >= refillCap -> KeysStatusModel.KeyFeatureAvailable.KeysFull(
                            keysBalance = balance, refillCap = refillCap
                        )

                        else -> KeysStatusModel.NoKeyFeature
                    }
                } ?: KeysStatusModel.NoKeyFeature

        updateStatus(model)
    }

    /**
     * Switches to the no-key state when the server reports the key feature as unavailable.
     */
    private fun handleKeyStatusError(error: Throwable) {
        // Any other error leaves the current state and the timer as they are.
        if (error is ApiError && error.code == ApiErrorCode.KEYS_FEATURE_IS_UNAVAILABLE_CODE) {
            updateStatus(KeysStatusModel.NoKeyFeature)
        }
    }

    override fun requestKeyStatus(request: KeyStatusRequest): Single<KeyStatusResponseModel> {
        // Doing the call on io and observing on the main thread makes the doOn callbacks below run
        // on the main thread. The side effects happen only when the caller subscribes to the
        // returned Single.
        val source = keyCall { api -> api.rechargeKeys(request) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val subscribed = source.doOnSubscribe { refreshKeysState() }
        // unlockKeyWidget runs before handleKeyStatusError because it is registered first.
        val unlocked = subscribed.doOnError { unlockKeyWidget() }
        val handled = unlocked.doOnError(::handleKeyStatusError)
        return handled.doOnSuccess(::handleKeyStatusResponse)
    }

    override fun loadKeyStatus(): Single<KeyStatusResponseModel> {
        // Unlike requestKeyStatus, this call never sets the loading flag.
        val source = keyCall { api -> api.userKeysStatus() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val unlocked = source.doOnError { unlockKeyWidget() }
        val handled = unlocked.doOnError(::handleKeyStatusError)
        return handled.doOnSuccess(::handleKeyStatusResponse)
    }

    /** One call of the key status API, with the app's error handling (callSingle). */
    @Suppress("UNCHECKED_CAST")
    private fun keyCall(call: (KeyStatusApi) -> Any?): Single<KeyStatusResponseModel> =
        callSingle(keyRepository.keyApi, keyRepository.networkPrefs, keyRepository.userModelPrefs, call) as Single<KeyStatusResponseModel>

    private fun updateStatus(status: KeysStatusModel) {
        statusFlow.update { status }
        // Any state without keys stores a balance of 0.
        val currentKeys = (status as? KeysStatusModel.KeyFeatureAvailable)?.keysBalance ?: 0
        userPrefs.keysBalance = currentKeys

        refillTimer?.cancel()
        // Only these three states carry a refill time; KeysFull and NoKeyFeature leave no timer
        // running.
        val nextRefillSeconds = (status as? KeysStatusModel.KeyFeatureAvailable.KeysRefillByAdAvailable)?.nextRefillAvailableFrom
            ?: (status as? KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable)?.nextRefillAvailableFrom
            ?: (status as? KeysStatusModel.KeyFeatureAvailable.KeysRefillingTimerOn)?.nextRefillAvailableFrom
        if (nextRefillSeconds != null) {
            // The timer's start value is the refill time minus TimeFormatter.currentTime(). For
            // example, a refill time 5000 above the current time gives 5000, with a tick every
            // 1000 ms.
            val initMillis = nextRefillSeconds - TimeFormatter.currentTime()
            val period = TimeUnit.SECONDS.toMillis(1)
            refillTimer = KeyWidgetCooldownTimer(this, initMillis, period)
            refillTimer?.start()
        }

        // Every state except NoKeyFeature marks keys as active in UserStore.
        val isKeysEnabled = status !is KeysStatusModel.NoKeyFeature
        userPrefs.keysActive.set(isKeysEnabled)
    }
}
