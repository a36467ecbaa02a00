/*
 * Handles a startup check result: 2 posts ShowError to events, and any other value sets
 * softUpdateShown, then launches SoftUpdateDialogFlow in the view model's scope, so the flag is
 * already set before the coroutine starts.
 */
package com.synorio.norbevex.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mainui.SoftUpdateDialogFlow

class StartupFlowHandler(private val viewModel: SplashScreenViewModel) : Function1<Int, Unit> {
    override fun invoke(checkResult: Int) {
        if (checkResult == 2) {
            viewModel.updateValue(viewModel.events, SplashEvent.ShowError)
        } else {
            viewModel.softUpdateShown = true
            viewModel.viewModelScope.launch { SoftUpdateDialogFlow(viewModel) }
        }
    }
}
