/*
 * Reacts to each rewarded video result: for a non-null result it ends the session, logs the
 * keys-refill popup at level 1, refreshes key state and reloads key status, passing the response
 * to RefillResponseHandler.
 */
package keys

import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel
import com.google.android.play.core.assetpacks.a1_2
import popup.PopupType
import app.rx.util.subscribeObservable

context(KeyWidgetViewModel)
suspend fun trackRewardForRewardedVideoAndShowReceiveRewardDialog() = rewardedVideoInteractor.getRewardedVideoFlow().collect { response ->
    collectJob?.let { it.cancel() }

    response?.let {
        with(eventHandler) {
            endSession()

            PopupType.KEYS_REFILL.also {
                setLevel(1)
                logPopup(it.toString())
            }
        }

        refreshKeysState()

        val callback = KeyStatusResponseCallbackWrapper(
            callback = RefillResponseHandler(this@KeyWidgetViewModel)
        )

        a1_2.addDisposable(loadKeyStatus().subscribeObservable(callback), disposables)
    }
}
