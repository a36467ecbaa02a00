/*
 * Handles a loaded time-limited personal offer. It refreshes the promotion icon and, while the
 * offer is active, may post it as a lobby event. A repeat of the same start date is held back
 * until the configured display frequency has passed since the last show. The stored start date is
 * rewritten on every call, after the check.
 */
package app.lobby

import app.util.TimeFormatter
import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.ui.promotion.model.TimeLimitedPersonalOfferPromotionIconModel
import com.google.android.play.core.assetpacks.a1_2
import java.util.concurrent.TimeUnit

class TimeLimitedOfferResultHandler(private val viewModel: LobbyViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val privilege = p1 as TimeLimitedPersonalOfferModel

        val model = TimeLimitedPersonalOfferPromotionIconModel(privilege)

        viewModel.updatePromotions(model)

        // With a 60-minute frequency, the same offer last shown 30 minutes ago is skipped. After
        // 61 minutes it is posted again.
        if (a1_2.isPromotionActive(model)) {
            // the same offer is skipped while it was already shown within the repeat interval
            val skipThisPromotion =
                model.startDateMs == viewModel.promotionPrefs.currentTimeLimitedPersonalOfferStartDate &&
                        TimeFormatter.currentTimeMs() - viewModel.promotionPrefs.timeLimitedPersonalOfferLastTimeMillis <
                        TimeUnit.MINUTES.toMillis(
                            viewModel.infoLoader.settings.tlpoPopupDisplayFrequencyInMin
                        )

            // a shown offer is posted as a lobby event and its show time is stored
            if (!skipThisPromotion) {
                // A start date that differs from the stored one means a new offer on first lobby
                // load. An equal date that passed the frequency check counts as a return to the
                // lobby.
                val trigger = when {
                    viewModel.promotionPrefs.currentTimeLimitedPersonalOfferStartDate != model.startDateMs -> TimeLimitedPersonalOfferTrigger.FIRST_LOBBY_LOAD
                    else -> TimeLimitedPersonalOfferTrigger.RETURN_TO_LOBBY
                }
                viewModel.sendEvent(
                    LobbyEvent.TimeLimitedPersonalOffer(
                        privilege,
                        trigger
                    )
                )
                viewModel.promotionPrefs.timeLimitedPersonalOfferLastTimeMillis = TimeFormatter.currentTimeMs()
            }
        }

        // This is written last so that the skip and trigger checks above still compare against the
        // previous offer's start date.
        viewModel.promotionPrefs.currentTimeLimitedPersonalOfferStartDate = model.startDateMs
    }
}
