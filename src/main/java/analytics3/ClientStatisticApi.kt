package analytics3

import com.synorio.norbevex.machine_analytics.api.model.remote.ClientStatisticEventRequestBody
import network.PrizeHeaderAnimator as ApiService
import nz.a_2
import nz.o_2

/**
 * Retrofit-style API that posts client statistic events to the "event-client-statistic" endpoint.
 */
interface ClientStatisticApi : ApiService {
    @o_2("event-client-statistic")
    fun postClientStatistic(@a_2 body: ClientStatisticEventRequestBody): js.a_2
}
