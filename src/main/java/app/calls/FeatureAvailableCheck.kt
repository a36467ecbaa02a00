/*
 * A predicate over an A/B test response that is true only when isFeatureAvailable is exactly true,
 * so null counts as false.
 */
package app.calls

import com.synorio.norbevex.general.user.api.model.UserAbTestApiResponse

object FeatureAvailableCheck : (UserAbTestApiResponse) -> Boolean {
    override fun invoke(p1: UserAbTestApiResponse) = p1.isFeatureAvailable == true
}
