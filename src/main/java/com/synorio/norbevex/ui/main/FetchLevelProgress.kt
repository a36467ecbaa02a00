/*
 * Ignores the incoming level progress model and returns the result of levelProgress.fetch() as
 * this step's value.
 */
package com.synorio.norbevex.ui.main

import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel

class FetchLevelProgress(private val model: SplashScreenViewModel) :
    Function1<LevelProgressApiModel, Any?> {
    override fun invoke(params: LevelProgressApiModel) = model.run {
        levelProgress.fetch()
    }
}
