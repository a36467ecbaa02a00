/*
 * Moves the view model into StartupStage.Error, recording the stage current at invoke time and the
 * error's message, or "UNKNOWN ERROR" when the message is null.
 */
package com.synorio.norbevex.ui.main

class StartupErrorHandler(
    private val viewModel: SplashScreenViewModel,
    private val error: Throwable
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setState(
            StartupStage.Error(
                viewModel.currentState,
                error.message ?: "UNKNOWN ERROR"
            )
        )
    }
}
