/*
 * Error path of a prize claim: releases the xpLock taken in PrizeClaimHandler, then hands the
 * error to handleApiError.
 */
package app.machine.regular

import app.error.ApiError
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

public class ClaimResultHandler(private val viewModel: RegularMachineViewModel) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        viewModel.xpLock.unlock()
        viewModel.handleApiError(error)
    }
}
