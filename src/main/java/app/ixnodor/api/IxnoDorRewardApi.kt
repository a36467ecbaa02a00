/*
 * Declares a Retrofit service for two endpoints: a POST that sends a reward request body and
 * reports only completion or error, and a GET that reads progress as a single response.
 */
package app.ixnodor.api

import com.synorio.norbevex.great_claw.api.model.api.IxnoDorProgressResponse
import com.synorio.norbevex.great_claw.api.model.api.IxnoDorRewardRequestBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import app.api.BaseApi

interface IxnoDorRewardApi : BaseApi {
    /**
     * Returns Completable with no typed body.
     */
    @POST("great-claw-reward")
    fun postIxnoDorReward(@Body postRewardRequestBody: IxnoDorRewardRequestBody): Completable

    @GET("great-claw-progress")
    fun getIxnoDorProgress(): Single<IxnoDorProgressResponse>
}
