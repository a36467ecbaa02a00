package header

/** Keeps the lobby header's state; onUpdate is told when the header should be drawn again. */
class LobbyHeaderHelper : LobbyHeaderDelegate {
    var onUpdate: Function<Unit>? = null
}
