/*
 * Stateless call action; every apply calls fetchPromotions on the given api.
 */
package app.calls

import app.api.NorbevexApi

internal object SingleCallActionThree : CallAction<NorbevexApi, PromotionsResponse>() {
    override fun apply(source: NorbevexApi) = source.fetchPromotions()
}
