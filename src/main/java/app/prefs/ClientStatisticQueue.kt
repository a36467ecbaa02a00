package app.prefs

import com.synorio.norbevex.machine_analytics.api.model.remote.ClientStatisticEvent

/** Client statistic events not yet sent (implemented by app.prefs3.UnsentFunnelEventStore). */
interface ClientStatisticQueue {
    val isEmpty: Boolean
    fun enqueue(event: ClientStatisticEvent)
    fun clear()
    fun get(): List<ClientStatisticEvent>
}
