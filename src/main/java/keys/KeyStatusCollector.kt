/*
 * Renders the key widget from keysStatusFlow while the fragment's view lifecycle is at least
 * STARTED. An emission is skipped when no binding exists or a rewarded video is ready. Otherwise
 * the widget is shown, a fixed set of views is reset, and the status decides the rest. Statuses
 * without the key feature hide the whole widget, and so does any status while garteRiaRepository
 * is disabled. For the other statuses the badge and counter text are filled, then the concrete
 * subtype picks which timer, recharge and watch-ad parts appear.
 */
package keys

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment
import com.synorio.norbevex.ui.lobby.keywidget.model.KeysStatusModel
import extensions.viewLifecycle
import app.norbevex.StringResources
import common.util.formatThousands as thousandsExt
import app.ui.util.setVisibilityState

class KeyStatusCollector(
    private val fragment: KeyWidgetFragment
) {
    suspend fun collect() {
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts a
        // fresh one on return, so collect() suspends until the view lifecycle is destroyed.
        fragment.viewLifecycle().repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.content.keysStatusFlow.collect { keysStatus ->
                fragment.binding?.let {
                    // While a rewarded video is ready, emissions change nothing and the widget
                    // keeps whatever it last showed.
                    if (!fragment.content.isRewardedVideoReady) {
                        it.root.isVisible = true

                        val visibleArray = arrayOf(
                            it.keyWidgetFullTitle,
                            it.keyWidgetRechargeDivider,
                            it.keyWidgetRechargeCtaButton,
                            it.keyWidgetWatchAdCtaButton,
                            it.keyWidgetRechargeAmount,
                            it.keyWidgetTimerTitle,
                            it.keyWidgetTimerDivider,
                            it.keyWidgetTimer,
                            it.keyWidgetSparklesAnimation
                        )
                        // The branches below set isVisible = true on members of this array, so
                        // every view a branch can show is listed here.
                        setVisibilityState(false, true, *visibleArray)
                        if (keysStatus !is KeysStatusModel.NoKeyFeature && fragment.content.garteRiaRepository.isEnabled) {
                            (keysStatus as KeysStatusModel.KeyFeatureAvailable).run {
                                it.keyWidgetBadge.setCountText(keysBalance)
                                // keysBalance and refillCap fill the amount_string_format resource
                                // in that order, and a space and the keys_widget_keys string
                                // follow.
                                val counterString =
                                    String.format(
                                        fragment.getString(R.string.amount_string_format),
                                        keysBalance,
                                        refillCap
                                    )

                                val counterTitle =
                                    counterString + " " + StringResources.getString("keys_widget_keys")
                                it.keyWidgetCurrentAmount.text = counterTitle

                                when (keysStatus) {
                                    is KeysStatusModel.KeyFeatureAvailable.KeysFull -> {
                                        it.keyWidgetFullTitle.isVisible = true
                                    }

                                    is KeysStatusModel.KeyFeatureAvailable.KeysRefillingTimerOn -> {
                                        KeyWidgetFragment.showTimerState(
                                            it,
                                            keysStatus.refillKeysAmount
                                        )
                                    }

                                    is KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable -> {
                                        // The recharge and ad states both show the timer and apply
                                        // the recharge layout, and they differ only in which
                                        // call-to-action button appears.
                                        KeyWidgetFragment.showTimerState(
                                            it,
                                            keysStatus.refillKeysAmount
                                        )
                                        KeyWidgetFragment.applyRechargeLayout(it)
                                        it.keyWidgetRechargeCtaButton.isVisible = true
                                        it.keyWidgetRechargeCtaButtonText.text =
                                            thousandsExt(keysStatus.rechargeCostInCoins)
                                    }

                                    is KeysStatusModel.KeyFeatureAvailable.KeysRefillByAdAvailable -> {
                                        KeyWidgetFragment.showTimerState(
                                            it,
                                            keysStatus.refillKeysAmount
                                        )
                                        KeyWidgetFragment.applyRechargeLayout(it)
                                        it.keyWidgetWatchAdCtaButton.isVisible = true
                                    }
                                }

                            }
                        } else {
                            it.root.isVisible = false
                        }
                    }
                }
            }
        }
    }
}
