/*
 * On invoke, launches a coroutine in the view model's scope that reruns initialization through
 * retryInitializationJob; invoke returns without waiting for it.
 */
package com.synorio.norbevex.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RetryInitializationAction(private val viewModel: SplashScreenViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.retryInitializationJob()
        }
    }
}
