/*
 * Saves the three images of a fetched free-play intro model into the repository's AppPrefs,
 * stamping them with the current time in milliseconds as the behavior version.
 */
package app.freeplay.intro

import com.synorio.norbevex.model.api.free_play.FreePlayIntroductionAssetsApiModel

class CacheAssetsLambda(
    private val repository: IntroAssetsRepository
) : (FreePlayIntroductionAssetsApiModel) -> Unit {
    override fun invoke(model: FreePlayIntroductionAssetsApiModel) {
        repository.appPrefs.saveCredentials(
            topImage = model.topImage,
            middleImage = model.middleImage,
            bottomImage = model.bottomImage,
            behaviorVersion = System.currentTimeMillis()
        )
    }
}
