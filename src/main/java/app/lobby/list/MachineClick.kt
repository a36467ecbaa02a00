/*
 * Click event that carries the id of a tapped prize machine.
 */
package app.lobby.list

data class MachineClick(
    val id: String,
): LobbyPrizeItem()
