/*
 * Handles a claimed-reward and error pair while ignoring both values. It first marks the claim as
 * failed on the view model. It then starts another claim with silently = true and passes that
 * subscription, with model.disposables, to a1_2.addDisposable.
 */
package app.selnozo

import app.rx.util.subscribeObservableDefault
import com.synorio.norbevex.api.calendar.data.CalendarClaimedRewardApiModel
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoViewModel
import com.google.android.play.core.assetpacks.a1_2

internal class SelnoZoErrorHandler(
    private val model: SelnoZoViewModel,
) : (CalendarClaimedRewardApiModel?, Throwable?) -> Unit {

    override fun invoke(
        event: CalendarClaimedRewardApiModel?,
        error: Throwable?
    ) {
        model.onClaimFailed()
        a1_2.addDisposable(
            model.repository
                .claim(silently = true)
                .subscribeObservableDefault(),
            model.disposables,
        )
    }
}
