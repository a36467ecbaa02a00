package lobbyflow

/**
 * Which part of a lobby machine was tapped: its info (show the machine's info) or the machine
 * itself (open it). Handlers branch on the ordinal (0 info, 1 machine), so the order is fixed.
 */
enum class PrizeClickSource {
    MACHINE_INFO,
    MACHINE_VIEW,
}
