/*
 * Reacts to touch states of the recharge call-to-action button, which arrive as an Int MotionEvent
 * action. Every state is passed to the image and outline helpers together with a normal and a
 * pressed resource, so the button, its coin and its text are restyled on each call. Only ACTION_UP
 * goes further. It compares the user's coin balance with the recharge cost held in the fragment's
 * content model, then either navigates to the store container or sends a recharge request.
 */
package keys

import android.view.MotionEvent
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.BadgeOutlineBinding
import com.synorio.norbevex.api.keys.data.RechargeKeysRequestBody
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetState
import common.util.ConsumableValue
import app.norbevex.viewmodel.setLiveDataValue
import app.debug.fragment.navigateSafely as safeNavigate
import app.injection.ToStoreContainerFragment
import app.norbevex.StringResources
import app.rx.util.subscribeObservable
import app.ui.util.setImageByState

class CtaStateHandler(
    private val binding: BadgeOutlineBinding,
    private val fragment: KeyWidgetFragment
) : (Int) -> Unit {

    /**
     * Styling runs for every state before the release check, so the release state is styled before
     * navigation or the request starts.
     */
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
            OutlineTextView.OutlineStyleHelper.applyOutlineStyle(
                state,
                StringResources.getColor(R.color.key_widget_cta_text_color),
                StringResources.getColor(R.color.key_widget_cta_text_color_pressed),
                StringResources.getColor(R.color.key_widget_cta_outline_color),
                StringResources.getColor(R.color.key_widget_cta_outline_color_pressed),
                keyWidgetRechargeCtaButtonText
            )

            // ACTION_UP: the button was released, i.e. clicked
            when (state) {
                MotionEvent.ACTION_UP -> {
                    fragment.getEvents().playGreenButtonRelease()
                    // keysRechargeAvailable must be set whenever this button can be released,
                    // because the !! below throws otherwise. With a balance of 80 and a cost of
                    // 100 the user goes to the store. With a balance of exactly 100, 100 < 100 is
                    // false and the recharge is requested.
                    val model = fragment.content
                    // Too few coins for the recharge sends the user to another screen instead of
                    // requesting the recharge.
                    if (model.userModelPrefs.balance.value < model.keysRechargeAvailable!!.rechargeCostInCoins) {
                        fragment.safeNavigate(ToStoreContainerFragment())
                    } else {
                        // The subscription is added to the model's disposables so it ends with the
                        // model, not with this handler; a recharged widget goes back to Idle.
                        a1_2.addDisposable(
                                model.requestKeyStatus(RechargeKeysRequestBody())
                                    .doOnError { error -> model.handleThrowable(exception = error) }
                            .subscribeObservable {
                                    // This runs only when the request emits; failures are routed
                                    // to handleThrowable by doOnError instead.
                                    model.refreshKeysState()
                                    setLiveDataValue(model.keysStatusLiveData, ConsumableValue(KeyWidgetState.Idle))
                                },
                            model.disposables
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
