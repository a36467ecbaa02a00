package keys

import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.BadgeOutlineBinding
import io.reactivex.rxkotlin.addTo
import app.debug.fragment.navigateSafely as safeNavigate
import app.norbevex.StringResources
import app.rx.util.subscribeObservable
import app.ui.util.setImageByState

/**
 * Touch-state listener for the coin recharge button; it swaps images and text colors, and acts on
 * release.
 */
class CtaStateHandler(
    private val binding: BadgeOutlineBinding,
    private val fragment: KeyWidgetFragment
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        with(binding) {
            setImageByState(
                state,
                R.drawable.key_widget_cta_button,
                R.drawable.key_widget_cta_button_pressed,
                keyWidgetCtaButtonImage
            )
            setImageByState(
                state,
                R.drawable.key_widget_cta_coin,
                R.drawable.key_widget_cta_coin_pressed,
                keyWidgetCtaButtonCoinImage
            )
            OutlineTextView.setStateColors(
                state,
                StringResources.getColor(R.color.key_widget_cta_text_color),
                StringResources.getColor(R.color.key_widget_cta_text_color_pressed),
                StringResources.getColor(R.color.key_widget_cta_outline_color),
                StringResources.getColor(R.color.key_widget_cta_outline_color_pressed),
                keyWidgetRechargeCtaButtonText
            )

            // 1: the button was released, i.e. clicked
            when (state) {
                1 -> {
                    fragment.events.onButtonClick()
                    // Too few keys in the balance for keysCount sends the user to another screen
                    // instead of requesting the recharge.
                    if (fragment.content.balanceRepository.keysBalance.value < fragment.content.keysCount) {
                        fragment.safeNavigate(a1_2.a1(false, false, 31))
                    } else {
                        val model = fragment.content
                        // keysCount is read before the request so the success callback gets the
                        // amount at click time, even if it changes later.
                        val keysToBeAdded = model.keysCount
                        // The subscription is added to the model's disposables so it ends with the
                        // model, not with this handler.
                        model.requestKeyStatus(null)
                            .map { model.updateKeysAfterSpending(it) }
                            .doOnError { model.onRequestFailure(it) }
                            .subscribeObservable { rewardEndResponse ->
                                model.onKeysRechargeSuccess(rewardEndResponse, keysToBeAdded)
                            }.addTo(model.disposables)

                    }
                }

                else -> {}
            }
        }
    }
}
