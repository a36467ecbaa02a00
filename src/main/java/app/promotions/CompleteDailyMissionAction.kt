/*
 * A function object that, given the API, asks it to complete the stored mission id and returns
 * that call's result.
 */
package app.promotions

import api.PromotionsApi
import com.synorio.norbevex.model.api.promotions.DailyMissionCompleteApiModel

class CompleteDailyMissionAction(private val missionId: String) : Function1<PromotionsApi, Any> {
    override fun invoke(api: PromotionsApi): Any {
        return api.completeDailyMission(DailyMissionCompleteApiModel(missionId))
    }
}
