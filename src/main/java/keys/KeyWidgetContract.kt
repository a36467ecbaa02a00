/*
 * Declares what a key widget view model exposes: reward and key counts, whether a rewarded video
 * is ready, state flows for the countdown and key status, and operations that request, load, reset
 * and refresh key status.
 */
package keys

import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.synorio.norbevex.ui.lobby.keywidget.model.KeysStatusModel
import io.reactivex.Single
import requests.KeyStatusRequest
import kotlinx.coroutines.flow.StateFlow

interface KeyWidgetContract {

    val isRewardedVideoReady: Boolean

    val rewardCount: Int?

    val keysRechargeAvailable: KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable?

    val keysCount: Int

    val countdownFlow: StateFlow<Long>

    val keysStatusFlow: StateFlow<KeysStatusModel>

    fun canReceiveReward(): Boolean

    fun setCoinCount(coinCount: Int)

    fun unlockKeyWidget()

    /**
     * Returns a Single stream; callers subscribe and own disposal of the subscription.
     */
    fun requestKeyStatus(request: KeyStatusRequest): Single<KeyStatusResponseModel>

    /**
     * Unlike requestKeyStatus, this takes no request argument.
     */
    fun loadKeyStatus(): Single<KeyStatusResponseModel>

    fun resetKeysState()

    fun refreshKeysState()
}
