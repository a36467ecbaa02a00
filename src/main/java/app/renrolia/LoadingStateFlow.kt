package app.renrolia

import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoRenroLiaScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Maps [DemoRenroLiaScreenState] to Boolean indicating whether state is null (loading).
 *
 * Used to show/hide loading indicator based on data availability.
 *
 * @see DemoRenroLiaScreenState.isNull
 */
class LoadingStateFlow(
    upstream: MutableStateFlow<DemoRenroLiaScreenState>
) : Flow<Boolean> {

    /**
     * The typed upstream is kept as a plain Flow so that collect only needs the Flow interface.
     */
    private val upstream: Flow<DemoRenroLiaScreenState> = upstream

    /**
     * Each collection wraps the downstream in a new mapping collector, so separate collectors
     * never share state.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LoadingStateMapCollector(collector))
    }
}
