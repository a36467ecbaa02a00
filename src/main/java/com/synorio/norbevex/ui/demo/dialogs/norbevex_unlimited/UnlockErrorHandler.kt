/*
 * Turns any failure into the view model's OnErrorOccurred event and discards the throwable, so
 * every error type is handled the same way.
 */
package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedViewModel.UnlockExperienceScreenEvent

class UnlockErrorHandler(
    private val viewModel: DemoNorbevexUnlimitedViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.onEvent(UnlockExperienceScreenEvent.OnErrorOccurred)
    }
}
