/*
 * On the value 2, asks the server to set daily free rounds, running the call on the IO scheduler
 * and delivering its result on the main thread. Success refreshes free rounds through
 * FreeRoundsRefresher, and failure goes to BonusApiErrorFunction. The subscription is added to the
 * view model's disposables.
 */
package bonus2

import androidschedulers.MainSchedulers as MainThreadSchedulers
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import com.google.android.play.core.assetpacks.a1_2
import freerounds.SetFreeRoundsRequest
import background.IoSchedulers
import app.rx.util.subscribeSingleWithError

class DailyRoundsLoader(val viewModel: BonusFragmentViewModel) : (Number) -> Unit {

    override fun invoke(value: Number) {
        // toInt truncates, so 2.7 also sends the request, while 1 or 3 do nothing.
        if (value.toInt() == 2) {
            val repository = viewModel.bonusRepository
            val request = SetFreeRoundsRequest(FreeRoundType.DAILY)
            val setOfFreeRoundsObservable = a1_2.callApiCompletable(
                repository.apiService,
                repository.errorMapper,
                repository.session,
                request
            )
                .subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread())

            a1_2.addDisposable(
                setOfFreeRoundsObservable.subscribeSingleWithError(
                    FreeRoundsRefresher(viewModel),
                    BonusApiErrorFunction(viewModel)
                ),
                viewModel.disposables
            )
        }
    }
}
