package api

import com.google.gson.JsonObject
import com.synorio.norbevex.model.api.promotions.BannerArrayApiModel
import com.synorio.norbevex.model.api.promotions.DailyMissionApiModel
import com.synorio.norbevex.model.api.promotions.DailyMissionCompleteApiModel
import com.synorio.norbevex.model.api.promotions.HappyHourApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexIdApiRequest
import com.synorio.norbevex.model.api.promotions.JalmeMexStatusApiModel
import com.synorio.norbevex.model.api.promotions.PersonalOfferApiModel
import com.synorio.norbevex.model.api.promotions.TournamentBoardApiModel
import com.synorio.norbevex.model.api.promotions.TournamentRewardApiModel
import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel
import com.synorio.norbevex.model.api.promotions.tlpo.api.TimeLimitedPersonalOfferApiModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The game server's promotions: offers, daily missions, happy hours and their rewards. */
interface PromotionsApi {
    @GET("v4/time-limited-personal-offer")
    fun getTimeLimitedPersonalOffers(): Single<List<TimeLimitedPersonalOfferApiModel>>

    @GET("v2/daily-mission-status")
    fun getDailyMissions(): Single<List<DailyMissionApiModel>>

    @POST("daily-mission-reward")
    fun completeDailyMission(@Body request: DailyMissionCompleteApiModel): Single<Unit>

    /** Claims the reward of the rolling offer. */
    @POST("rolling-offer-reward")
    fun getJalmeMex(@Body request: JalmeMexIdApiRequest): Single<Unit>

    @GET("rolling-offer-status")
    fun getPromotionsState(): Single<JalmeMexStatusApiModel>

    /** The rolling offer with up to [limit] items, priced for the country and payment method. */
    @GET("v3/rolling-offer")
    fun fetchJalmeMex(
        @Query("countryCode") countryCode: String,
        @Query("paymentMethod") paymentMethod: Int,
        @Query("limit") limit: Int,
    ): Single<JalmeMexApiModel>

    @GET("personal-offer")
    fun getPromotionDetails(): Single<PersonalOfferApiModel>

    /** The promotion popups' order and settings, as the server sends them. */
    @GET("popup")
    fun getPromotionsSettings(): Single<JsonObject>

    @GET("v2/happy-hour-status")
    fun getPromotions(): Single<List<HappyHourApiModel>>

    @GET("banner")
    fun getPagedPromotions(
        @Query("key") key: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Single<BannerArrayApiModel>

    /** The user's tournament status. */
    @GET("user-tournament-status")
    fun fetchStatus(): Single<TournamentStatusApiModel>

    /** The leadership board of the tournament. */
    @GET("tournament-leadership-board/{id}")
    fun fetchByKey(@Path("id") id: String): Single<TournamentBoardApiModel>

    /** Claims the reward of the first finished tournament. */
    @POST("tournament-reward")
    fun fetchFirst(): Single<TournamentRewardApiModel>
}
