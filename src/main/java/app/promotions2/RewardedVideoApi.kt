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
import nz.f
import nz.o_2
import nz.s_2
import nz.t_2

/**
 * Every path here is relative, so it resolves against the base address of whatever client builds
 * this interface. The versioned endpoints carry their version in the path itself, so changing a
 * version means editing that string.
 */
interface RewardedVideoApi : BaseApi {
    @f("personal-offer")
    fun fetchPersonalOffer(): n_2<PersonalOfferApiModel>

    @f("rolling-offer-status")
    fun fetchJalmeMexStatus(): n_2<JalmeMexStatusApiModel>

    /**
     * The three arguments are sent under the names given in their annotations; paymentMethod and
     * limit go out as plain integers.
     */
    @f("v3/rolling-offer")
    fun fetchJalmeMex(
        @t_2("countryCode") countryCode : String,
        @t_2("paymentMethod") paymentMethod: Int,
        @t_2("limit") limit: Int,
    ): n_2<JalmeMexApiModel>

    /**
     * The request object is the payload, and a Unit result means the reply carries no data.
     */
    @o_2("rolling-offer-reward")
    fun claimJalmeMexReward(@nz.a_2 request: JalmeMexIdApiRequest): n_2<Unit>

    /**
     * The id fills the {id} placeholder in the path.
     */
    @f("tournament-leadership-board/{id}")
    fun fetchTournamentBoard(@s_2("id") id: String): n_2<TournamentBoardApiModel>

    @f("user-tournament-status")
    fun fetchTournamentStatus(): n_2<TournamentStatusApiModel>

    @o_2("tournament-reward")
    fun claimTournamentReward() : n_2<TournamentRewardApiModel>

    @f("v4/time-limited-personal-offer")
    fun fetchTimeLimitedOffers() : n_2<List<TimeLimitedPersonalOfferApiModel>>

    @f("v2/daily-mission-status")
    fun fetchDailyMissions(): n_2<List<DailyMissionApiModel>>

    @f("v2/happy-hour-status")
    fun fetchHappyHourStatus(): n_2<List<HappyHourApiModel>>

    @o_2("daily-mission-reward")
    fun claimDailyMissionReward(@nz.a_2 request: DailyMissionCompleteApiModel): n_2<Unit>

    @f("popup")
    fun fetchPromotionDialogs(): n_2<PromotionDialogsPriorityApiModel>
}
