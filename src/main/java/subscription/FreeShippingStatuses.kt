package subscription

import app.avatar.AbTestGroup
import app.prefs.UserStore
import app.avatar.isSubscriber as isInSubscriberTier

/** The user's VIP / subscription group, under the name the shipping code uses. */
typealias VipStatus = AbTestGroup

/**
 * The groups whose prizes ship free: subscribers (paused ones too), VIPs with delivery, and users
 * outside the test.
 */
val freeShippingStatuses: Array<AbTestGroup> = arrayOf(
    AbTestGroup.SUBSCRIBER,
    AbTestGroup.PAUSED_SUBSCRIBER,
    AbTestGroup.VIP_WITH_DELIVERY,
    AbTestGroup.NO_ABTEST
)

val FREE_SHIPPING_AVATARS: Array<AbTestGroup> = freeShippingStatuses

/** Subscriber or paused subscriber (the subscriber tiers of app.avatar). */
fun UserStore.isSubscriber(): Boolean = isInSubscriberTier()
