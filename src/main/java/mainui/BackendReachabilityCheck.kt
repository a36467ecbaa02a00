/*
 * Asks the splash view model whether the backend answers, runs onReachable or the unreachable
 * handler with retry, then records the result in backendStatus after either branch.
 */
package mainui

import com.synorio.norbevex.ui.main.SplashScreenViewModel

internal suspend fun backendReachabilityCheck(model: SplashScreenViewModel, onReachable: () -> Unit, retry: Boolean) {
    val reachable = model.reachabilityChecker.isBackendReachable()
    if (reachable) {
        onReachable()
    } else {
        model.onBackendUnreachable(retry)
    }
    model.backendStatus.update(reachable)
}
