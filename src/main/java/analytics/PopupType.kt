package analytics

/** The popups whose offers are tracked; sent by name. */
enum class PopupType {
    ROLLING_OFFER,
    DEMO_OOC,
    DEMO_LOW_BALANCE,
    DEMO_ROOM_BANNER,
    OUT_OF_KEYS_POPUP,
    BONUS_PAGE,
    KEYS_REFILL,
}
