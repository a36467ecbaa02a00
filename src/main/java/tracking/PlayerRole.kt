package tracking

/** Whether the user plays the machine or watches it. */
enum class PlayerRole {
    PLAYER,
    WATCHER,
}
