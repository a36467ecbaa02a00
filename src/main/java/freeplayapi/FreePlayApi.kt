package freeplayapi

import com.synorio.norbevex.model.api.free_play.FreePlayIntroductionAssetsApiModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The free play endpoint: the images of the free play introduction dialog.
 */
interface FreePlayApi {
    @GET("free-play-introduction")
    fun getIntroductionAssets(): Single<FreePlayIntroductionAssetsApiModel>
}
