package analytics

/** A game currency as the analytics report it ([c] is the value sent). */
enum class CalendarLoadedAction(val c: String) {
    COINS("coins"),
    KEYS("keys"),
    FREE_PLAY("free_play"),
}
