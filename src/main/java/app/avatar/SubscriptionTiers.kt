/*
 * Sorts A/B test groups into fixed, overlapping arrays and answers checks on the group held in a
 * UserStore; the UserStore extensions at the end forward to the object's checks. PERCENT_95 and
 * NOT_VIP each appear in three arrays, so one user can fall into several tiers.
 */
package app.avatar

import app.prefs.UserStore

/** The A/B test groups (player types) that the app treats alike, and checks of the user's group. */
object SubscriptionTiers {
    val percent95Tiers: Array<AbTestGroup> = arrayOf(
        AbTestGroup.PERCENT_95,
        AbTestGroup.NOT_VIP,
    )

    val subscriberTiers: Array<AbTestGroup> = arrayOf(
        AbTestGroup.SUBSCRIBER,
        AbTestGroup.PAUSED_SUBSCRIBER,
    )

    val vipTiers: Array<AbTestGroup> = arrayOf(
        AbTestGroup.NOT_VIP,
        AbTestGroup.VIP_WITH_DELIVERY,
        AbTestGroup.VIP_WITHOUT_DELIVERY,
        AbTestGroup.PAST_SUBSCRIBER,
        AbTestGroup.PERCENT_95,
    )

    val offerTiers: Array<AbTestGroup> = arrayOf(
        AbTestGroup.NOT_VIP,
        AbTestGroup.VIP_WITHOUT_DELIVERY,
        AbTestGroup.PAST_SUBSCRIBER,
        AbTestGroup.PERCENT_95,
    )

    val abTestTiers: Array<AbTestGroup> = arrayOf(
        AbTestGroup.SUBSCRIBER,
        AbTestGroup.PAUSED_SUBSCRIBER,
        AbTestGroup.VIP_WITH_DELIVERY,
        AbTestGroup.NO_ABTEST,
    )

    val pastVipTiers: Array<AbTestGroup> = arrayOf(
        AbTestGroup.VIP_WITHOUT_DELIVERY,
        AbTestGroup.PAST_SUBSCRIBER,
    )

    /**
     * Compares against PERCENT_95 alone, so a NOT_VIP user returns false even though NOT_VIP is
     * listed in percent95Tiers.
     */
    fun isPercent95(store: UserStore): Boolean = store.abTestGroup == AbTestGroup.PERCENT_95

    /**
     * True for both SUBSCRIBER and PAUSED_SUBSCRIBER.
     */
    fun isSubscriber(store: UserStore): Boolean = subscriberTiers.contains(store.abTestGroup)

    /**
     * True for every group except NO_ABTEST; abTestTiers is not consulted.
     */
    fun isInAbTest(store: UserStore): Boolean = store.abTestGroup != AbTestGroup.NO_ABTEST
}

/**
 * Receiver-style shortcuts so callers can write store.isSubscriber().
 */
fun UserStore.isPercent95(): Boolean = SubscriptionTiers.isPercent95(this)

fun UserStore.isSubscriber(): Boolean = SubscriptionTiers.isSubscriber(this)

fun UserStore.isInAbTest(): Boolean = SubscriptionTiers.isInAbTest(this)
