/*
 * Supplies the free-play introduction assets, preferring saved values over a network request.
 * getAssets reads the saved assets from AppPrefs and returns them immediately when they are
 * present and not outdated. Otherwise it fetches through FreePlayApi, lets CacheAssetsLambda store
 * the raw model with a new timestamp, and maps it with IntroAssetsMapper. The cache step receives
 * this repository to reach its public appPrefs.
 */
package app.freeplay.intro

import app.rx.ConsumerAdapter
import com.synorio.norbevex.model.local.free_play.FreePlayIntroductionAssets
import com.google.android.play.core.assetpacks.a1_2
import app.user.session.FunctionDispatcher
import app.freeplay.FreePlayIntroductionProvider
import freeplayapi.FreePlayApi
import operators.MappedSingleResult
import operators.SuccessActionSingle
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.UserStore
import io.reactivex.rxjava3.core.Single as SingleResult

class IntroAssetsRepository(
    val freePlayApi: FreePlayApi,
    val appPrefs: AppPrefs,
    val networkPrefs: PrefsProvider,
    val userModelPrefs: UserStore,
) : FreePlayIntroductionProvider {

    override fun getAssets(): app.reactive.SingleResult<FreePlayIntroductionAssets> {
        val cachedAssets = appPrefs.getFreePlayAssets()
        // Saved data is used only when it is both non-empty and not outdated; anything else falls
        // through to the network. The choice is made once, when getAssets is called, not again
        // when the returned result is subscribed.
        val assets: SingleResult<FreePlayIntroductionAssets> = if (!cachedAssets.isEmpty() && !cachedAssets.isOutdated()) {
            val title1 = "free_play_info_popup_title_1"
            val title2 = "free_play_info_popup_title_2"
            val title3 = "free_play_info_popup_title_3"
            val title4 = "free_play_info_popup_CTA"

            // Built with just, so the value is emitted on subscription without any request. The
            // four texts repeat IntroAssetsMapper's fixed strings.
            SingleResult.just(
                FreePlayIntroductionAssets(
                    topDescriptionImage = cachedAssets.topImage,
                    topDescriptionText = title1,
                    middleDescriptionImage = cachedAssets.middleImage,
                    middleDescriptionText = title2,
                    bottomDescriptionImage = cachedAssets.bottomImage,
                    bottomDescriptionText = title3,
                    ctaText = title4
                )
            )
        } else {
            // Load from the network, cache the result, then map it for display.
            val selectAssets = AssetsSelectorLambda

            val loadFromNetwork =
                a1_2.callApi(freePlayApi, networkPrefs, userModelPrefs, selectAssets)

            val cacheAssets = CacheAssetsLambda(this)

            // Saving happens in doOnSuccess before the map, so the raw API model is what gets
            // stored. An error skips both saving and mapping and reaches the subscriber unchanged.
            val doOnSuccess = loadFromNetwork.doOnSuccess { cacheAssets(it) }

            doOnSuccess.map { IntroAssetsMapper(this)(it) }
        }
        // The request runs on RxJava 3; callers take the RxJava 2 form, so the result is handed
        // over and a disposed caller disposes the request.
        return io.reactivex.Single.create { emitter ->
            val disposable = assets.subscribe(emitter::onSuccess, emitter::onError)
            emitter.setCancellable(disposable::dispose)
        }
    }

}
