/*
 * Click event that carries a prize machine id, kept separate from MachineClick.
 */
package app.lobby.list

data class MachineInfoClick(
    val id: String,
): LobbyPrizeItem()
