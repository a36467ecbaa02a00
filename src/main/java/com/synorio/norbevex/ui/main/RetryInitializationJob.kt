/*
 * A suspending extension that retries startup by running the splash view model's
 * runInitialization.
 */
package com.synorio.norbevex.ui.main

suspend fun SplashScreenViewModel.retryInitializationJob() {
    runInitialization()
}
