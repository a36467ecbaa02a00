package app.lobby

/** Where in the lobby a prize was clicked; exclusive prizes are redirected only from the machine view. */
enum class LobbyViewSource {
    MACHINE_VIEW
}
