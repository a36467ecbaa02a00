/*
 * Declares the Retrofit calls for the user's key balance: one reads the current status, the other
 * posts a recharge request, and both return the same status model as an RxJava Single.
 */
package keys.api

import app.api.BaseApi
import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.synorio.norbevex.api.keys.data.RechargeKeysRequestBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface KeyStatusApi : BaseApi {

    @GET("v2/user-keys-status")
    fun userKeysStatus(): Single<KeyStatusResponseModel>

    @POST("v2/recharge-keys")
    fun rechargeKeys(@Body body: RechargeKeysRequestBody): Single<KeyStatusResponseModel>
}
