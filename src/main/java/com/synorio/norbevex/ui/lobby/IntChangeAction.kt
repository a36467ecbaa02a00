/*
 * Sends OpaqueActionA for any integer change; the value itself is ignored.
 */
package com.synorio.norbevex.ui.lobby

class IntChangeAction(val viewModel: LobbyViewModel) : (Int) -> Unit {
    override fun invoke(event: Int) {
        viewModel.sendEvent(LobbyEvent.OpaqueActionA)
    }
}
