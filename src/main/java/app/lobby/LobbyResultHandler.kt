/*
 * Rx mapping function whose branch is chosen by kind. Kind 0 may show a subscription offer popup
 * once the tutorial is done, and returns Unit. Any other kind treats the element as a Throwable,
 * logs it, and falls back to the stored user.
 */
package app.lobby

import app.analytics2.ErrorCategory
import app.avatar.AbTestGroup
import app.avatar.SubscriptionTiers
import app.util.TimeFormatter
import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Function

class LobbyResultHandler(private val viewModel: LobbyViewModel, private val kind: Int) : Function<Any, Any> {
    override fun apply(element: Any): Any {
        when (kind) {
            0 -> {
                // Records the session start time, but only after one of the offer popups has been
                // sent.
                val sessionStartAction = { viewModel.appPrefs.setSessionStartTime(TimeFormatter.currentTime()); }
                if (viewModel.appPrefs.isTutorialDone()) {
                    val userStore = viewModel.userStore;
                    val offerTiers = SubscriptionTiers.percent95Tiers;
                    val avatar: AbTestGroup? = userStore.abTestGroup;
                    // VIP_WITH_DELIVERY is checked first, so it gets the alternate popup even if
                    // percent95Tiers also contains it.
                    if (avatar == AbTestGroup.VIP_WITH_DELIVERY) {
                        viewModel.sendEvent(LobbyEvent.SubscriptionOfferAltPopup);
                        sessionStartAction();
                    } else if (offerTiers.contains(userStore.abTestGroup)) {
                        viewModel.sendEvent(LobbyEvent.SubscriptionOfferPopup);
                        sessionStartAction();
                    };
                }
                return Unit;
            }
            else -> {
                val throwable = element as Throwable;
                // The log text is the throwable's message, or a fixed placeholder when the message
                // is null, followed by a newline and the view model's class name.
                viewModel.eventHandler.logSkinSelected(ErrorCategory.USER_DETAILS_ERROR, (StringBuilder()).append((if ((throwable.message != null)) { throwable.message; } else { "empty throwable message"; })).append('\n').append(LobbyViewModel::class.java.canonicalName).toString());
                return viewModel.userStore.user;
            }
        }
    }
}
