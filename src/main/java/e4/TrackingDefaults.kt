package e4

/**
 * The install's attribution (traffic source, ad set, campaign, referrer) as the attribution SDK
 * reports it; the account requests send it along. Null until reported.
 */
object TrackingDefaults {
    @JvmStatic
    var trafficSource: String? = null

    @JvmStatic
    var adSet: String? = null

    @JvmStatic
    var campaignId: String? = null

    @JvmStatic
    var referrerId: String? = null
}
