/*
 * Turns a fetched free-play intro model into display assets. The three images are copied from the
 * model, and the four text fields always get fixed strings, whatever the model holds.
 */
package app.freeplay.intro

import com.synorio.norbevex.model.api.free_play.FreePlayIntroductionAssetsApiModel
import com.synorio.norbevex.model.local.free_play.FreePlayIntroductionAssets

class IntroAssetsMapper(
    private val repository: IntroAssetsRepository,
) : (FreePlayIntroductionAssetsApiModel) -> FreePlayIntroductionAssets {

    override fun invoke(model: FreePlayIntroductionAssetsApiModel): FreePlayIntroductionAssets {
        // These four strings are the same fixed values IntroAssetsRepository uses on its cache
        // path, so cached and fresh results carry identical texts. Change both places together.
        val title1 = "free_play_info_popup_title_1"
        val title2 = "free_play_info_popup_title_2"
        val title3 = "free_play_info_popup_title_3"
        val title4 = "free_play_info_popup_CTA"

        return FreePlayIntroductionAssets(
            topDescriptionImage = model.topImage,
            topDescriptionText = title1,
            middleDescriptionImage = model.middleImage,
            middleDescriptionText = title2,
            bottomDescriptionImage = model.bottomImage,
            bottomDescriptionText = title3,
            ctaText = title4
        )
    }
}
