package com.synorio.norbevex.ui.lobby

/**
 * The lobby's load has ended: the lobby counts as loaded, its progress is hidden, queued dialogs
 * may show, and the caller's follow-up runs.
 */
class LobbyLoadedCallback(
    private val fragment: LobbyFragment,
    private val onFinished: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        model.isLobbyActive = true
        model.hideLoading()
        fragment.dialogQueue?.onDialogFinished(null)
        onFinished()
    }
}
