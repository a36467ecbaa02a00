/*
 * Holds a nullable amount that callers set and read directly.
 */
package app.gamestate

import app.calls.MachineRepository2

class GameState(private val gameRepository: MachineRepository2) {
    var amount: Int? = null
}
