/*
 * Call action that sends a machine's active state; apply throws IllegalStateException with a
 * message when the given state is null.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.store.MachineActiveModel

internal class MachineActivationAction(
    private val machineId: String,
    private val machine: MachineActiveModel?
) : CallAction<NorbevexApi, Void>() {
    override fun apply(source: NorbevexApi) = source.updateMachine(machineId, checkNotNull(machine) { "No machine state to send" })
}
