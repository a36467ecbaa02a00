/*
 * Suspending wrapper that runs the splash view model's processSoftUpdate.
 */
package mainui

import com.synorio.norbevex.ui.main.SplashScreenViewModel

suspend fun SoftUpdateDialogFlow(viewModel: SplashScreenViewModel) {
   viewModel.processSoftUpdate()
}
