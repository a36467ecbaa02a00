/*
 * Turns the single-letter codes into PlayerType values and answers membership questions about the
 * type returned by PlayerTypeHolder.current(), so every check below reads that holder afresh on
 * each call.
 */
package com.synorio.norbevex.model.local.subscription

import playertype.PlayerTypeHolder

enum class PlayerType (val stringValue: String) {
    NOT_VIP("A"),
    VIP_WITH_DELIVERY("B"),
    VIP_WITHOUT_DELIVERY("C"),
    SUBSCRIBER("D"),
    PAUSED_SUBSCRIBER("E"),
    PAST_SUBSCRIBER("F"),
    NO_ABTEST("");
}
private val NON_SUBSCRIBER_GROUP = arrayOf(
    PlayerType.NOT_VIP
    ,PlayerType.VIP_WITH_DELIVERY
    ,PlayerType.VIP_WITHOUT_DELIVERY
    ,PlayerType.PAST_SUBSCRIBER
)
private val SUBSCRIPTION_GROUP = arrayOf(
    PlayerType.SUBSCRIBER
    ,PlayerType.PAUSED_SUBSCRIBER
)
private val NO_SUBSCRIPTION_NO_DELIVERY_GROUP = arrayOf(
    PlayerType.NOT_VIP
    ,PlayerType.VIP_WITHOUT_DELIVERY
    ,PlayerType.PAST_SUBSCRIBER
)
/**
 * NO_ABTEST counts as having free delivery, so hasFreeDelivery is true when the subscription
 * feature is off for the player; it belongs to none of the other groups.
 */
private val HAS_FREE_DELIVERY_GROUP = arrayOf(
    PlayerType.SUBSCRIBER
    ,PlayerType.PAUSED_SUBSCRIBER
    ,PlayerType.VIP_WITH_DELIVERY
    ,PlayerType.NO_ABTEST
)
fun hasFreeDelivery() = HAS_FREE_DELIVERY_GROUP.contains(PlayerTypeHolder.current())
fun hasNoSubscriptionNoDelivery() = NO_SUBSCRIPTION_NO_DELIVERY_GROUP.contains(PlayerTypeHolder.current())
fun isNonSubscriberWithFeature() = NON_SUBSCRIBER_GROUP.contains(PlayerTypeHolder.current())
fun isSubscriber() = SUBSCRIPTION_GROUP.contains(PlayerTypeHolder.current())
fun isNonVipUserByPlayerType() = PlayerTypeHolder.current() == PlayerType.NOT_VIP
fun hasSingleWeekDeliveryExpired() = PlayerTypeHolder.current() == PlayerType.VIP_WITHOUT_DELIVERY
fun hasSingleWeekDelivery() = PlayerTypeHolder.current() == PlayerType.VIP_WITH_DELIVERY
fun isPastSubscriber() = PlayerTypeHolder.current() == PlayerType.PAST_SUBSCRIBER
fun isSubscriptionFeatureActive() = PlayerTypeHolder.current() != PlayerType.NO_ABTEST
/**
 * Scans the values for a matching code and falls back to NO_ABTEST, so null or an unknown code
 * never throws: "D" gives SUBSCRIBER, "Z" gives NO_ABTEST.
 */
fun String?.transformIntoPlayerType(): PlayerType {
    return PlayerType.values().find {
        it.stringValue == this
    } ?: PlayerType.NO_ABTEST
}
