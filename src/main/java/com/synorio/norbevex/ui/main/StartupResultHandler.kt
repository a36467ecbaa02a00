/*
 * Maps a startup check result to a splash event: 2 posts ShowError, and every other value, such as
 * 0 or 1, posts StartNavigation.
 */
package com.synorio.norbevex.ui.main

class StartupResultHandler(private val viewModel: SplashScreenViewModel) : Function1<Int, Unit> {
    override fun invoke(checkResult: Int) {
        if (checkResult == 2) {
            viewModel.updateValue(viewModel.events, SplashEvent.ShowError)
        } else {
            viewModel.updateValue(viewModel.events, SplashEvent.StartNavigation)
        }
    }
}
