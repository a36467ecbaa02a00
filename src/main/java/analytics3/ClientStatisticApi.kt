/*
 * Declares a Retrofit endpoint that POSTs a client statistic event body to the relative path
 * event-client-statistic and returns a Completable.
 */
package analytics3

import io.reactivex.Completable
import com.synorio.norbevex.machine_analytics.api.model.remote.ClientStatisticEventRequestBody
import network.PrizeHeaderAnimator as ApiService
import retrofit2.http.Body
import retrofit2.http.POST

interface ClientStatisticApi : ApiService {
    @POST("event-client-statistic")
    fun postClientStatistic(@Body body: ClientStatisticEventRequestBody): Completable
}
