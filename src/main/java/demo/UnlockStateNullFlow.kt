/*
 * Maps a flow of unlock screen states to a flow of Booleans, each the result of isNull() on one
 * state.
 */
package demo

import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedViewModel.UnlockExperienceScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnlockStateNullFlow(private val upstream: Flow<UnlockExperienceScreenState>) :
    Flow<Boolean> {

    /**
     * Each collection starts a fresh upstream collection. The wrapper forwards every value on the
     * collector's coroutine, without buffering.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NullStateMapCollector(collector))
    }

    private class NullStateMapCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<UnlockExperienceScreenState> {

        override suspend fun emit(value: UnlockExperienceScreenState) {
            downstream.emit(value.isNull())
        }
    }
}
