/*
 * Queues unsent client statistic events as one list stored under UNSENT_FUNNEL_EVENTS. Every
 * operation loads the whole list, and enqueue and clear write the full list back.
 */
package app.prefs3

import android.content.SharedPreferences
import com.synorio.norbevex.core_prefs_impl.base.ListPrefs
import com.synorio.norbevex.machine_analytics.api.model.remote.ClientStatisticEvent
import app.prefs.ClientStatisticQueue

internal class UnsentFunnelEventStore(
    prefs: SharedPreferences
) : ClientStatisticQueue {

    private val unsentEvents: ListPrefs<ClientStatisticEvent> = ListPrefs(prefs, "UNSENT_FUNNEL_EVENTS")

    override val isEmpty: Boolean get() = unsentEvents.getItems().toList().isEmpty()

    override fun enqueue(event: ClientStatisticEvent) {
        val list = unsentEvents.getItems().toMutableList()
        // Appending at the end keeps get returning events in enqueue order.
        list.add(event)
        unsentEvents.saveItems(list)
    }

    override fun clear() {
        val list = unsentEvents.getItems().toMutableList()
        // Saves an empty list rather than removing the key.
        list.clear()
        unsentEvents.saveItems(list)
    }

    /**
     * toList builds a new list, so later enqueue calls don't change a list already returned.
     */
    override fun get(): List<ClientStatisticEvent> = unsentEvents.getItems().toList().toList()
}
