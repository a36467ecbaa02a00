/*
 * Closed set of game states; the play and queue states carry an action or a queue position.
 */
package com.synorio.norbevex.feature.machine.api

sealed class GameMode {
    class PlayMode(val action: GameAction) : GameMode()
    class QueueMode(val positionInQueue: Int) : GameMode()
    object DisabledMode : GameMode()
    object InitialMode : GameMode()
    object AlmostFinishedMode : GameMode()
}
