/*
 * Defines the key widget's states; Idle is the only one declared here.
 */
package com.synorio.norbevex.ui.lobby.keywidget

sealed class KeyWidgetState {

    object Idle : KeyWidgetState()

}
