package app.renrolia

import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoRenroLiaScreenState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal FlowCollector that transforms emissions by applying [DemoRenroLiaScreenState.isNull]
 * and forwarding the result to the downstream collector.
 */
class LoadingStateMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<DemoRenroLiaScreenState> {

    /**
     * True means there is no screen state yet, so the loading view should show. Every upstream
     * value is forwarded, including repeats.
     */
    override suspend fun emit(value: DemoRenroLiaScreenState) {
        val mapped: Boolean = value.isNull()
        collector.emit(mapped)
    }
}
