/*
 * Wraps a flow of panel events and passes every event downstream except FilteredOut ones. Each
 * collect creates its own forwarding collector, so separate collections share no state.
 */
package ui.callbacks

import app.controlpanel.BoundedPanelEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventFilterFlow(
    private val upstream: Flow<BoundedPanelEvent>,
) : Flow<BoundedPanelEvent> {

    override suspend fun collect(collector: FlowCollector<BoundedPanelEvent>) {
        upstream.collect(
            EventFilterCollector(
                collector,
            ),
        )
    }

    private class EventFilterCollector(
        private val downstream: FlowCollector<BoundedPanelEvent>,
    ) : FlowCollector<BoundedPanelEvent> {
        override suspend fun emit(value: BoundedPanelEvent) {
            // Events that are not forwarded are dropped silently, and collection continues with
            // the next event.
            if (value !is BoundedPanelEvent.FilteredOut) {
                downstream.emit(value)
            }
        }
    }
}
