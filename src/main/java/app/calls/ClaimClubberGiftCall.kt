package app.calls

import app.api.NorbevexApi

/** Claims the subscriber's daily gift. */
object ClaimClubberGiftCall : (NorbevexApi) -> Any? {
    override fun invoke(api: NorbevexApi): Any? = api.claimDailySubscriptionGift()
}
