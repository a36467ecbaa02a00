/*
 * Turns a flow of skin models into a flow of machine drawables. Each collect call wraps the
 * downstream collector in SkinMapCollector, which maps every emitted skin as it arrives. Mapping
 * is lazy and keeps upstream order.
 */
package app.dialogs.lose

import app.machineview.MachineView2
import app.machineview.MachineViewDrawables
import app.sequence.SequenceNode
import app.skins.model.SkinMachineModel
import com.synorio.norbevex.util.dialogs.lose.DynamicPlayOnDialogViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SkinMapFlow(
    private val upstream: Flow<SkinMachineModel>,
    private val viewModel: DynamicPlayOnDialogViewModel
) : Flow<SequenceNode> {

    private class SkinMapCollector(
        private val collector: FlowCollector<SequenceNode>,
        private val viewModel: DynamicPlayOnDialogViewModel
    ) : FlowCollector<SkinMachineModel> {

        // The default skin and skins unknown to the repository fall back to the default drawables
        override suspend fun emit(value: SkinMachineModel) {
            val id = value.id
            val skin = if (id == "DEFAULT_SKIN_ID") {
                MachineViewDrawables()
            } else if (viewModel.repository.isKnown(id)) {
                // A known id whose resource lookup returns null also falls back to the default
                // drawables.
                viewModel.repository.findResource(value.updatedAt, id)?.let { MachineView2(it) } ?: MachineViewDrawables()
            } else {
                MachineViewDrawables()
            }
            collector.emit(skin)
        }
    }

    override suspend fun collect(collector: FlowCollector<SequenceNode>) {
        // A new collector is built on every collect, so each downstream collector starts its own
        // upstream collection.
        upstream.collect(SkinMapCollector(collector, viewModel))
    }
}
