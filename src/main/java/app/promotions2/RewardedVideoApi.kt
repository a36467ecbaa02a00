/*
 * Declares the Retrofit endpoints for promotions: personal and time-limited offers, the JalmeMex
 * flow, tournaments, daily missions, happy hour and popup priorities. Each call returns an RxJava
 * Single, so no request is sent until it is subscribed. Paths are resolved against the base URL of
 * the Retrofit instance that creates this interface.
 */
package app.promotions2

import app.api.BaseApi
import com.synorio.norbevex.api.promotions.data.PromotionDialogsPriorityApiModel
import com.synorio.norbevex.model.api.promotions.DailyMissionApiModel
import com.synorio.norbevex.model.api.promotions.DailyMissionCompleteApiModel
import com.synorio.norbevex.model.api.promotions.HappyHourApiModel
import com.synorio.norbevex.model.api.promotions.PersonalOfferApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexIdApiRequest
import com.synorio.norbevex.model.api.promotions.JalmeMexStatusApiModel
import com.synorio.norbevex.model.api.promotions.TournamentBoardApiModel
import com.synorio.norbevex.model.api.promotions.TournamentRewardApiModel
import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel
import com.synorio.norbevex.model.api.promotions.tlpo.api.TimeLimitedPersonalOfferApiModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body

interface RewardedVideoApi : BaseApi {
    @GET("personal-offer")
    fun fetchPersonalOffer(): Single<PersonalOfferApiModel>

    @GET("rolling-offer-status")
    fun fetchJalmeMexStatus(): Single<JalmeMexStatusApiModel>

    /**
     * countryCode, paymentMethod and limit are sent as query parameters, with paymentMethod and
     * limit written as plain integers.
     */
    @GET("v3/rolling-offer")
    fun fetchJalmeMex(
        @Query("countryCode") countryCode : String,
        @Query("paymentMethod") paymentMethod: Int,
        @Query("limit") limit: Int,
    ): Single<JalmeMexApiModel>

    /**
     * The request object is serialized into the body by the Retrofit converter, and the
     * Single<Unit> carries no response data.
     */
    @POST("rolling-offer-reward")
    fun claimJalmeMexReward(@Body request: JalmeMexIdApiRequest): Single<Unit>

    /**
     * The id is inserted into the path, so an id of "42" requests tournament-leadership-board/42.
     */
    @GET("tournament-leadership-board/{id}")
    fun fetchTournamentBoard(@Path("id") id: String): Single<TournamentBoardApiModel>

    @GET("user-tournament-status")
    fun fetchTournamentStatus(): Single<TournamentStatusApiModel>

    /**
     * Sends no body, and the reward comes back in the response model.
     */
    @POST("tournament-reward")
    fun claimTournamentReward() : Single<TournamentRewardApiModel>

    @GET("v4/time-limited-personal-offer")
    fun fetchTimeLimitedOffers() : Single<List<TimeLimitedPersonalOfferApiModel>>

    @GET("v2/daily-mission-status")
    fun fetchDailyMissions(): Single<List<DailyMissionApiModel>>

    @GET("v2/happy-hour-status")
    fun fetchHappyHourStatus(): Single<List<HappyHourApiModel>>

    @POST("daily-mission-reward")
    fun claimDailyMissionReward(@Body request: DailyMissionCompleteApiModel): Single<Unit>

    @GET("popup")
    fun fetchPromotionDialogs(): Single<PromotionDialogsPriorityApiModel>
}
