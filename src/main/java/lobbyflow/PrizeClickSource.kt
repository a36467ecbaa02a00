package lobbyflow

/**
 * Which part of a lobby machine was tapped: the machine itself (open it) or its info (show the
 * prize info). Handlers branch on the ordinal, so the order is fixed.
 */
enum class PrizeClickSource {
    MACHINE_VIEW,
    MACHINE_INFO,
}
