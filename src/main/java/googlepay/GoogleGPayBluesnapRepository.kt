package googlepay

import android.content.Context
import android.util.Base64
import app.norbevex.StringResources
import app.payment.baseRequest
import app.payment.cardPaymentMethod
import app.payment.merchantInfo
import app.payment.tokenizationSpecification
import app.result.Outcome
import app.result.UiResult
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.synorio.norbevex.purchase.google_pay.fenvivia.api.model.CreateOrderWithGPayRequest
import com.synorio.norbevex.purchase.google_pay.fenvivia.api.model.CreateOrderWithGPayResponse
import gpay.GPayOrderApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject

/**
 * Google Pay for the purchase details screen: whether the user can pay with it, the payment sheet
 * for a total, and the order the sheet's payment token pays for (through the Fenvivia gateway).
 */
class GoogleGPayBluesnapRepository(context: Context, private val api: GPayOrderApi) {

    private val paymentsClient: PaymentsClient = Wallet.getPaymentsClient(
        context,
        Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
    )

    /**
     * Emits Pending when the user can pay with Google Pay, an Error with the reason otherwise.
     */
    fun statusFlow(): Flow<Outcome> = flow {
        val request = JSONObject(baseRequest.toString())
            .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod))
        val ready = runCatching {
            paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(request.toString())).await()
        }
        emit(
            when {
                ready.isFailure -> Outcome.Error(ready.exceptionOrNull()!!)
                ready.getOrNull() == true -> Outcome.Pending
                else -> Outcome.Error(IllegalStateException("Google Pay is not ready to pay"))
            }
        )
    }

    /**
     * Opens the payment sheet for [price] in [currencyCode]. The sheet needs the user, so the
     * request ends in an Error that carries the resolution (a ResolvableApiException) for the
     * screen to launch; any other error means Google Pay cannot be used now.
     */
    fun getPaymentDataRequest(countryCode: String, price: Float, currencyCode: String): Flow<UiResult> = flow {
        val transactionInfo = JSONObject()
            .put("totalPrice", price.toString())
            .put("totalPriceStatus", "FINAL")
            .put("countryCode", countryCode)
            .put("currencyCode", currencyCode)
        val cardMethod = JSONObject(cardPaymentMethod.toString())
            .put("tokenizationSpecification", tokenizationSpecification)
        val request = JSONObject(baseRequest.toString())
            .put("allowedPaymentMethods", JSONArray().put(cardMethod))
            .put("transactionInfo", transactionInfo)
            .put("merchantInfo", merchantInfo)
        val result = runCatching {
            paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(request.toString())).await()
        }
        emit(result.exceptionOrNull()?.let { UiResult.Error(it) } ?: UiResult.Idle)
    }

    /**
     * Pays the order with the payment sheet's token: a shipping order, or the store item or
     * subscription offer it belongs to.
     */
    fun payWithGooglePay(
        storeItemId: String?,
        subscriptionOfferId: String?,
        shippingOrderId: String,
        paymentData: PaymentData
    ): Single<CreateOrderWithGPayResponse> {
        val token = JSONObject(paymentData.toJson())
            .getJSONObject("paymentMethodData")
            .getJSONObject("tokenizationData")
            .getString("token")
        val request = CreateOrderWithGPayRequest(
            itemId = storeItemId,
            subscriptionOfferId = subscriptionOfferId,
            shippingId = shippingOrderId,
            encodedPaymentToken = Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)
        )
        return api.createOrder(StringResources.deviceUuid(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
