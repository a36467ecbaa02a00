package app.avatar

/** The A/B test group of a user, from the player type the server sends ([key]). */
enum class AbTestGroup(val key: String) {
    NO_ABTEST("no_abtest"),
    NOT_VIP("not_vip"),
    PERCENT_95("percent_95"),
    SUBSCRIBER("subscriber"),
    PAUSED_SUBSCRIBER("paused_subscriber"),
    PAST_SUBSCRIBER("past_subscriber"),
    VIP_WITH_DELIVERY("vip_with_delivery"),
    VIP_WITHOUT_DELIVERY("vip_without_delivery"),
}
