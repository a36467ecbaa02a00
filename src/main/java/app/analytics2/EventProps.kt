package app.analytics2

/** The kind of a skin claim, sent as the event's type. */
enum class EventProps(val type: String) {
    FOR_MONEY("for_money"),
    FOR_COINS("for_coins"),
}
