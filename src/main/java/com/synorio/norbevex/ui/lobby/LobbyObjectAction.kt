/*
 * Declares three singleton lobby object actions, so a when over them can be exhaustive.
 */
package com.synorio.norbevex.ui.lobby

sealed class LobbyObjectAction {

    object KeysObjectAction : LobbyObjectAction()

    object FtueObjectAction : LobbyObjectAction()

    object BrazeObjectAction : LobbyObjectAction()
}
