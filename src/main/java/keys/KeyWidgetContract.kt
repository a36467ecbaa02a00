package keys

import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.synorio.norbevex.ui.lobby.keywidget.model.KeysStatusModel
import js.n_2
import requests.KeyStatusRequest
import kotlinx.coroutines.flow.StateFlow

interface KeyWidgetContract {

    val isRewardedVideoReady: Boolean

    /**
     * Nullable, so callers must handle a missing reward count.
     */
    val rewardCount: Int?

    val keysRechargeAvailable: KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable?

    val keysCount: Int

    val countdownFlow: StateFlow<Long>

    val keysStatusFlow: StateFlow<KeysStatusModel>

    /**
     * Implementations are read at callback time by the reward handler.
     */
    fun canReceiveReward(): Boolean

    fun setCoinCount(coinCount: Int)

    fun unlockKeyWidget()

    /**
     * Returns an n_2 stream; callers subscribe and own disposal of the subscription.
     */
    fun requestKeyStatus(request: KeyStatusRequest): n_2<KeyStatusResponseModel>

    fun loadKeyStatus(): n_2<KeyStatusResponseModel>

    fun resetKeysState()

    fun refreshKeysState()
}
