package gpay

import com.synorio.norbevex.purchase.google_pay.fenvivia.api.model.CreateOrderWithGPayRequest
import com.synorio.norbevex.purchase.google_pay.fenvivia.api.model.CreateOrderWithGPayResponse
import js.n_2
import network.PrizeHeaderAnimator as ApiService
import nz.a_2
import nz.i_2
import nz.o_2

interface GPayOrderApi : ApiService {
    /**
     * Every order call must carry the device hash header alongside the request body.
     */
    @o_2("v2/order/fenvivia")
    fun createOrder(
        @i_2("X-Device-Hash") deviceHash: String,
        @a_2 request: CreateOrderWithGPayRequest
    ): n_2<CreateOrderWithGPayResponse>
}
