/*
 * Applies a tournament status update. It emits a new promotion icon model, then either handles an
 * available reward or, once the tournament's time is up, disposes the tournament flow.
 */
package app.lobby

import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.promotion.model.TournamentPromotionIconModel

class TournamentStatusHandler(
        private val viewModel: LobbyViewModel
) : (TournamentStatusApiModel) -> Unit {
    override fun invoke(model: TournamentStatusApiModel) {
        viewModel.run {
            tournamentPromotionIcon.emit(TournamentPromotionIconModel(model))
            promotionsBundle.run {
                // These checks read tournamentStatus through the run receivers, not from the model
                // passed in.
                when {
                    tournamentStatus.isRewardAvailable -> onRewardAvailable(viewModel)
                    else -> if (tournamentStatus.availableTill.minus(TimeFormatter.now()).coerceAtLeast(0) <= 0) {
                        tournamentFlow?.let { com.google.android.play.core.assetpacks.a1_2.disposeIfRunning(it) }
                    }
                }
            }
        }
    }
}
