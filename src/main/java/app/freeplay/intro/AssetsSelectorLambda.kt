/*
 * Selects the introduction-assets request from a FreePlayApi, so the request can be handed as a
 * function to a generic API-calling helper.
 */
package app.freeplay.intro

import com.synorio.norbevex.model.api.free_play.FreePlayIntroductionAssetsApiModel
import freeplayapi.FreePlayApi
import io.reactivex.rxjava3.core.Single as SingleResult

object AssetsSelectorLambda: (FreePlayApi) -> SingleResult<FreePlayIntroductionAssetsApiModel> {
    override fun invoke(api: FreePlayApi): SingleResult<FreePlayIntroductionAssetsApiModel> {
        return api.getIntroductionAssets()
    }
}
