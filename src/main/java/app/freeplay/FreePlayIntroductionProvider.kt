/*
 * Declares a single contract: getAssets yields the free play introduction assets wrapped in a
 * SingleResult.
 */
package app.freeplay

import com.synorio.norbevex.model.local.free_play.FreePlayIntroductionAssets
import app.reactive.SingleResult

/**
 * Provides free play introduction assets
 */
interface FreePlayIntroductionProvider {

    fun getAssets(): SingleResult<FreePlayIntroductionAssets>

}
