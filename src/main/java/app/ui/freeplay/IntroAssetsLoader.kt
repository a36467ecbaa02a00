package app.ui.freeplay

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.synorio.norbevex.model.local.free_play.FreePlayIntroductionAssets
import com.synorio.norbevex.ui.free_play.FreePlayIntroductionViewModel

/**
 * Wraps the view model's handling of the loaded intro assets in a deferred call
 * that is subscribed on a scheduler.
 */
class IntroAssetsLoader(
    val viewModel: FreePlayIntroductionViewModel
) : (FreePlayIntroductionAssets) -> Single<FreePlayIntroductionAssets> {

    /**
     * Hands the assets to the view model inside a deferred call, so nothing runs until the
     * returned chain is subscribed on the scheduler.
     */
    override fun invoke(apiModel: FreePlayIntroductionAssets): Single<FreePlayIntroductionAssets> {
        return Single.fromCallable { apiModel }.subscribeOn(Schedulers.io())
    }
}
