/*
 * Retrofit interface that creates a Google Pay order. It POSTs a CreateOrderWithGPayRequest body
 * to v2/order/fenvivia, sends the device hash in the X-Device-Hash header and returns the response
 * as an RxJava 2 Single.
 */
package gpay

import com.synorio.norbevex.purchase.google_pay.fenvivia.api.model.CreateOrderWithGPayRequest
import com.synorio.norbevex.purchase.google_pay.fenvivia.api.model.CreateOrderWithGPayResponse
import io.reactivex.Single
import network.PrizeHeaderAnimator as ApiService
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GPayOrderApi : ApiService {
    @POST("v2/order/fenvivia")
    fun createOrder(
        @Header("X-Device-Hash") deviceHash: String,
        @Body request: CreateOrderWithGPayRequest
    ): Single<CreateOrderWithGPayResponse>
}
