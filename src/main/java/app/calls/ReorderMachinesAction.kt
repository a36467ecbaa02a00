/*
 * Call action that posts the given reorder model to the api; the response body is typed Void.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.game.ReorderMachinesModel

internal class ReorderMachinesAction(private val model: ReorderMachinesModel) : CallAction<NorbevexApi, Void>() {
    override fun apply(source: NorbevexApi) = source.reorderMachines(model)
}
