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
import js.n_2
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body

/**
 * Every path here is relative, so it resolves against the base address of whatever client builds
 * this interface. The versioned endpoints carry their version in the path itself, so changing a
 * version means editing that string.
 */
interface RewardedVideoApi : BaseApi {
    @GET("personal-offer")
    fun fetchPersonalOffer(): n_2<PersonalOfferApiModel>

    @GET("rolling-offer-status")
    fun fetchJalmeMexStatus(): n_2<JalmeMexStatusApiModel>

    /**
     * The three arguments are sent under the names given in their annotations; paymentMethod and
     * limit go out as plain integers.
     */
    @GET("v3/rolling-offer")
    fun fetchJalmeMex(
        @Query("countryCode") countryCode : String,
        @Query("paymentMethod") paymentMethod: Int,
        @Query("limit") limit: Int,
    ): n_2<JalmeMexApiModel>

    /**
     * The request object is the payload, and a Unit result means the reply carries no data.
     */
    @POST("rolling-offer-reward")
    fun claimJalmeMexReward(@Body request: JalmeMexIdApiRequest): n_2<Unit>

    /**
     * The id fills the {id} placeholder in the path.
     */
    @GET("tournament-leadership-board/{id}")
    fun fetchTournamentBoard(@Path("id") id: String): n_2<TournamentBoardApiModel>

    @GET("user-tournament-status")
    fun fetchTournamentStatus(): n_2<TournamentStatusApiModel>

    @POST("tournament-reward")
    fun claimTournamentReward() : n_2<TournamentRewardApiModel>

    @GET("v4/time-limited-personal-offer")
    fun fetchTimeLimitedOffers() : n_2<List<TimeLimitedPersonalOfferApiModel>>

    @GET("v2/daily-mission-status")
    fun fetchDailyMissions(): n_2<List<DailyMissionApiModel>>

    @GET("v2/happy-hour-status")
    fun fetchHappyHourStatus(): n_2<List<HappyHourApiModel>>

    @POST("daily-mission-reward")
    fun claimDailyMissionReward(@Body request: DailyMissionCompleteApiModel): n_2<Unit>

    @GET("popup")
    fun fetchPromotionDialogs(): n_2<PromotionDialogsPriorityApiModel>
}
