/*
 * Wraps a Google Pay PaymentsClient, set to the production wallet environment, behind
 * PaymentFlowApi. Both methods build a JSON request from the request pieces imported from
 * app.payment, turn it into a Wallet request through fromJson, and start an asynchronous Task on
 * the client inside a callbackFlow. getPaymentState asks whether card payment is possible.
 * createPaymentFlow adds tokenization, transaction and merchant details and asks the client to
 * load payment data. Each flow then suspends in awaitClose, so its producer stays alive until the
 * collector cancels.
 */
package app.callbacks

import android.content.Context
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import gpay.PaymentFlowApi
import app.payment.baseRequest
import app.payment.cardPaymentMethod
import app.payment.merchantInfo
import app.payment.tokenizationSpecification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONArray
import org.json.JSONObject

class GooglePayHelperImpl(context: Context) : PaymentFlowApi {

    private val paymentsClient: PaymentsClient

    /**
     * The client is created in init because it needs the wallet options built first.
     */
    init {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()

        paymentsClient = Wallet.getPaymentsClient(context, walletOptions)
    }

    override fun getPaymentState(): Flow<PaymentState> = callbackFlow {

        val isReadyToPayJson: JSONObject = baseRequest
        isReadyToPayJson.put(
            "allowedPaymentMethods",
            JSONArray()
                .put(cardPaymentMethod)
        )

        // fromJson takes a string, so the JSONObject is serialized here.
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())

        val task = paymentsClient.isReadyToPay(request)

        task.addOnCompleteListener {
            try {
                // getResult with ApiException rethrows a failed task's error as that exception, so
                // the catch below logs it instead of letting it escape the listener.
                task.getResult(ApiException::class.java)
            } catch (e: Exception) {
                Log.e("ClawDebug", "getPaymentState: ", e)
            }
        }
        // callbackFlow requires awaitClose at the end of its block; without it the flow fails with
        // IllegalStateException when the block returns.
        awaitClose {

        }
    }

    override fun createPaymentFlow(countryCode: String, amount: Float, currencyCode: String) = callbackFlow<PaymentState> {

        val paymentDataRequestJson = baseRequest
        paymentDataRequestJson.put(
            "allowedPaymentMethods",
            JSONArray().put(
                cardPaymentMethod.apply {
                    // apply changes cardPaymentMethod itself, adding the tokenization settings
                    // before it is wrapped in the array.
                    put("tokenizationSpecification", tokenizationSpecification)
                }
            )
        )

        val transactionInfo = JSONObject()

        // Float.toString gives the price text, for example 10.5f becomes "10.5" and 10f becomes
        // "10.0".
        transactionInfo.put(
            "totalPrice",
            amount.toString()
        )
        // FINAL marks the total as a price that will not change.
        transactionInfo.put("totalPriceStatus", "FINAL")
        transactionInfo.put("countryCode", countryCode)
        transactionInfo.put("currencyCode", currencyCode)

        paymentDataRequestJson.put("transactionInfo", transactionInfo)
        paymentDataRequestJson.put("merchantInfo", merchantInfo)

        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())

        val task = paymentsClient.loadPaymentData(request);
        task.addOnFailureListener {

        }

        awaitClose {

        }
    }

}
