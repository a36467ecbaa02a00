/*
 * A function object that requests the user's A/B test entry for the prize-claim key from the user
 * API.
 */
package app.calls

import app.user.api.UserApi
import com.synorio.norbevex.general.user.api.model.AbTestType
import io.reactivex.Single as PublisherFlow

internal object PrizeClaimAbTestQuery : (UserApi) -> PublisherFlow<*> {
    override fun invoke(userApi: UserApi) = userApi.getUserAbTest(AbTestType.KEY_PRIZE_CLAIM)
}
