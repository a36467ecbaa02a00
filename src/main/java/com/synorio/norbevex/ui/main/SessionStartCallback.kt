package com.synorio.norbevex.ui.main

/**
 * Called by the session tracker once the user's session has started: the startup moves on to
 * syncing the user's data.
 */
class SessionStartCallback(private val viewModel: SplashScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setState(StartupStage.SyncStage)
    }
}
