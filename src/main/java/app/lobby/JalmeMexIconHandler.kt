/*
 * Pushes a JalmeMex icon model, built from the status response, to the lobby. It opens the
 * JalmeMex screen when the offer is new or its cooldown has passed. The cooldown is looked at only
 * when the isPromotionActive check on the icon model passes. The remembered start date is
 * overwritten in every case.
 */
package app.lobby

import com.synorio.norbevex.model.api.promotions.JalmeMexStatusApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.promotion.model.JalmeMexPromotionIconModel
import java.util.concurrent.TimeUnit
import time.TimeFormatter as TimeUtils

class JalmeMexIconHandler(
    private val viewModel: LobbyViewModel,
    private val force: Boolean,
) : (JalmeMexStatusApiModel) -> Unit {
    override fun invoke(status: JalmeMexStatusApiModel) {
        val iconModel = JalmeMexPromotionIconModel(status)
        viewModel.updatePromotions(iconModel)
        var shouldShow = false
        if (com.google.android.play.core.assetpacks.a1_2.isPromotionActive(iconModel)) {
            val startDateMs = iconModel.startDateMs
            val prefs = viewModel.promotionPrefs
            // Skip the dialog for the same offer while its cooldown has not passed
            val inCooldown = prefs.currentJalmeMexStartDate == startDateMs &&
                TimeUtils.currentTimeMillis() - prefs.jalmeMexLastTimeMillis <
                TimeUnit.MINUTES.toMillis(viewModel.infoLoader.settings.jalmeMexCooldownMinutes)
            // Example: with a 30-minute cooldown, the same start date and a last time 10 minutes
            // ago, inCooldown is true and nothing opens. A different start date always opens.
            if (!inCooldown) {
                shouldShow = true
            }
        }
        if (shouldShow) {
            viewModel.openJalmeMex(force)
        }
        viewModel.promotionPrefs.currentJalmeMexStartDate = iconModel.startDateMs
    }
}
