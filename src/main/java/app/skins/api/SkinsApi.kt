/*
 * Declares a Retrofit service for skins: a POST and a PATCH on user-skin send a body and report
 * only completion, and a GET on skin returns the skin list.
 */
package app.skins.api

import com.synorio.norbevex.skins_makeover_api.model.BuySkinRequestBody
import com.synorio.norbevex.skins_makeover_api.model.SkinsResponseApiModel
import com.synorio.norbevex.skins_makeover_api.model.SwitchSkinStatusRequestBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import app.api.BaseApi

interface SkinsApi : BaseApi {
    @POST("user-skin")
    fun buySkin(@Body buySkinRequestBody: BuySkinRequestBody): Completable

    /**
     * Shares the user-skin path with buySkin; only the HTTP method tells the two apart.
     */
    @PATCH("user-skin")
    fun switchSkinStatus(@Body switchSkinStatusRequestBody: SwitchSkinStatusRequestBody): Completable

    @GET("skin")
    fun getSkins(): Single<SkinsResponseApiModel>

}
