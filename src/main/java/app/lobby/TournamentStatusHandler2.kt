/*
 * Reacts to a tournament status response in the lobby. It proceeds only when no tournament timer
 * subscription is stored or e() on it returns true. It then publishes a tournament icon. If a
 * reward is available it hands off to onTournamentRewardAvailable; otherwise, while time remains
 * before availableTill, it starts a periodic status poll. The poll's subscription is stored on the
 * view model and added to its disposables.
 */
package app.lobby

import app.promotions.TournamentStatusConsumer
import app.promotions.TournamentStatusMapper
import app.rx.RxSubscriptions
import app.util.TimeFormatter
import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.promotion.model.TournamentPromotionIconModel
import com.google.android.play.core.assetpacks.a1_2
import java.util.concurrent.TimeUnit

class TournamentStatusHandler2(private val viewModel: LobbyViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as TournamentStatusApiModel
        if (viewModel.tournamentTimerDisposable == null || viewModel.tournamentTimerDisposable?.e() == true) {
            val tournamentPromotionIconModel = TournamentPromotionIconModel(response)
            viewModel.promotionIcons.c(tournamentPromotionIconModel)

            // The reward and time checks below read promotionsBundle.tournamentStatus, not the
            // response cast above.
            val promoBundle = viewModel.promotionsBundle
            when {
                promoBundle.tournamentStatus.isRewardAvailable() -> {
                    LobbyViewModel.onTournamentRewardAvailable(viewModel)
                }

                else -> {
                    val remaining = promoBundle.tournamentStatus.availableTill - TimeFormatter.currentTimeMs()
                    // Negative remaining time is clamped to 0. If availableTill is 1000 ms past,
                    // timeLeft is 0 and no poll starts; if it is 5000 ms ahead, polling starts.
                    val timeLeft = if (remaining < 0) 0L else remaining
                    if (timeLeft > 0) {
                        // Any previous timer is passed to a1_2.disposeIfRunning before a new one is created, so
                        // only one poll runs.
                        viewModel.tournamentTimerDisposable?.let { a1_2.disposeIfRunning(it) }

                        // polls the tournament status periodically, starting immediately
                        val ticks = io.reactivex.Observable.interval(
                            promoBundle.settingsRepository.tournamentSettings().refreshIntervalMs,
                            TimeUnit.MILLISECONDS
                        ).u(0L)
                        // The mapper and the consumer are both built on the same promotions
                        // bundle. The ticks and the mapper go to vs.r_2, and its result goes with
                        // the consumer to vs.j_2.
                        val statusMapper = TournamentStatusMapper(promoBundle)
                        val statuses = vs.r_2(ticks, statusMapper)
                        val statusConsumer = TournamentStatusConsumer(promoBundle)
                        // The subscription also receives a TournamentStatusHandler built on this
                        // view model.
                        val disposable = RxSubscriptions.subscribeSafely(
                            vs.j_2(statuses, statusConsumer, ps.a_2.d, ps.a_2.c).q(ls.a_2.a()),
                            TournamentStatusHandler(viewModel)
                        )

                        a1_2.addDisposable(disposable, viewModel.disposables)
                        // Storing it here is what the guard at the top and the dispose step on the
                        // next start rely on.
                        viewModel.tournamentTimerDisposable = disposable
                    }
                }
            }
        }
    }
}
