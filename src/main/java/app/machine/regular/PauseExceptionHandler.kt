/*
 * Reports only ApiError failures to analytics as pause errors, with the current prize's machine id
 * and URL, the error reason's name and its details; any other throwable is ignored.
 */
package app.machine.regular

import app.api.ApiError
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class PauseExceptionHandler(private val model: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (throwable is ApiError) {
            val prize = model.currentMachinePrize()
            val machineUrl = model.machineRepository.getMachineUrlWithId(prize)
	        model.analyticsListener.onPauseError(
                model.currentMachinePrize().machineId,
                false,
                "pause",
                machineUrl, throwable.reason.name,
                throwable.details
            )
        }
    }
}
