package app.machine.regular

import android.util.Log
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Saving the local game state when the video came back failed: logged, the game goes on.
 */
class ResumeErrorHandler(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("RegularMachine", "saving local game state failed for ${viewModel.machine.machineId}", error)
    }
}
