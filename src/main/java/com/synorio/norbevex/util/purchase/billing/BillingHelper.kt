package com.synorio.norbevex.util.purchase.billing

import android.app.Activity
import app.billing.impl.BillingExceptionHandler
import app.billing.impl.GetNorbevexOrderIdCoroutine
import app.norbevex.StringResources
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.synorio.norbevex.util.purchase.billing.model.InAppOrderModel
import com.synorio.norbevex.util.purchase.billing.model.InAppOrderTokenModel
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Google Play billing for one purchase screen. A purchase goes: server order -> Play billing flow
 * -> the server verifies the purchase token -> only then is the purchase consumed (one-time) or
 * acknowledged (subscription). Nothing counts as bought without the server's verification.
 * Every step publishes its state in purchaseState.
 */
class BillingHelper(activity: Activity, val repository: Repository) : PurchasesUpdatedListener {

    sealed class PurchaseOutcome {
        object Idle : PurchaseOutcome()
        object Checking : PurchaseOutcome()
        object Requesting : PurchaseOutcome()
        object Confirming : PurchaseOutcome()
        object Purchasing : PurchaseOutcome()
        object SubscriptionErrorOutcome : PurchaseOutcome()
        object PurchaseCancelledOutcome : PurchaseOutcome()
        object PurchaseInteractionErrorOutcome : PurchaseOutcome()

        /** A purchase of this session, verified by the server; balance is the user's new balance. */
        data class PurchaseCompletedOutcome(val balance: Int) : PurchaseOutcome()

        /** An unfinished purchase of an earlier session, verified and finished now. */
        data class PurchaseRestoredOutcome(val balance: Int) : PurchaseOutcome()

        /** A subscription verified by the server and acknowledged. */
        data class PurchaseVerifiedOutcome(val balance: Int) : PurchaseOutcome()

        data class Error(val code: Int, val message: String) : PurchaseOutcome()
    }

    /** What finishing a verified purchase at Google gave. */
    enum class PurchaseRequest {
        ONE_TIME_PURCHASE_PROCESS_COMPLETE,
        SUCCESSFULLY_SUBSCRIBED
    }

    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + job)

    /** Failures inside a launched step become an Error outcome instead of crashing. */
    val launchContext: CoroutineContext = BillingExceptionHandler(this)

    val purchaseState = MutableStateFlow<PurchaseOutcome>(PurchaseOutcome.Idle)

    /** purchaseState as an Observable, for the Rx callers. */
    val outcomes: Observable<PurchaseOutcome>
        get() = Observable.create { emitter ->
            val collecting = scope.launch { purchaseState.collect { emitter.onNext(it) } }
            emitter.setCancellable { collecting.cancel() }
        }

    private val billingClient: BillingClient = BillingClient.newBuilder(activity.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /** Product details of the last product asked for, for the order re-created for its purchase. */
    private var lastProductDetails: ProductDetails? = null

    /** Connects to Play billing; false when it is not available or does not answer in time. */
    suspend fun ensureConnected(): Boolean {
        if (billingClient.isReady) return true
        return withTimeoutOrNull(CONNECTION_TIMEOUT_MS) {
            suspendCancellableCoroutine<Boolean> { billingClient.startConnection(BillingSetupListener(it)) }
        } ?: false
    }

    /** Like ensureConnected, but a missing billing service ends the purchase with an error. */
    suspend fun checkBillingReady() {
        if (!ensureConnected()) {
            throw Exception(StringResources.getString("purchase_error_billing_common_error"))
        }
    }

    fun retryConnection() {
        scope.launch(launchContext) { ensureConnected() }
    }

    /** Finishes the purchases an earlier session left unfinished. */
    suspend fun checkPurchases() {
        consumeNotFinishedOrders()
    }

    /**
     * Looks for unfinished one-time purchases (of skuId only, when given) and finishes them after
     * the server has verified them.
     */
    suspend fun checkPurchase(skuId: String?): PurchaseOutcome {
        if (!ensureConnected()) return PurchaseOutcome.Idle
        val purchases = queryPurchases(BillingClient.ProductType.INAPP)
            .filter { skuId == null || skuId in it.products }
        if (purchases.isEmpty()) return PurchaseOutcome.Idle
        return when (val outcome = handlePurchaseList(purchases)) {
            is PurchaseOutcome.PurchaseCompletedOutcome -> PurchaseOutcome.PurchaseRestoredOutcome(outcome.balance)
            else -> outcome
        }
    }

    /** Verifies and acknowledges the subscriptions that were bought but not yet acknowledged. */
    suspend fun awaitConfirmation(): PurchaseOutcome {
        if (!ensureConnected()) return PurchaseOutcome.Idle
        val pending = queryPurchases(BillingClient.ProductType.SUBS).filter { !it.isAcknowledged }
        if (pending.isEmpty()) return PurchaseOutcome.Idle
        return handlePurchaseList(pending)
    }

    /**
     * Creates the server order for the product, then opens Google's purchase sheet. The sheet's
     * answer arrives in onPurchasesUpdated.
     */
    suspend fun launchBillingFlow(activity: Activity, skuId: String, meta: PurchaseMetaInfo) {
        val productType = when (meta.purchaseItemType) {
            is PurchaseItem.SubscriptionItem -> BillingClient.ProductType.SUBS
            is PurchaseItem.OneTimeItem -> BillingClient.ProductType.INAPP
        }
        val details = queryProductDetails(skuId, productType)
            ?: throw Exception(StringResources.getString("purchase_error_billing_common_error"))
        lastProductDetails = details
        val orderId = createOrder(details, meta)
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .apply {
                details.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { setOfferToken(it) }
            }
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .setObfuscatedAccountId(orderId)
            .build()
        val result = billingClient.launchBillingFlow(activity, flowParams)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            handlePurchases(result, null)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        scope.launch(launchContext) { handlePurchases(billingResult, purchases) }
    }

    /**
     * Verifies each bought purchase with the server and only then finishes it at Google. A
     * purchase still pending at Google is left for a later session.
     */
    suspend fun handlePurchaseList(purchases: List<Purchase>): PurchaseOutcome {
        var outcome: PurchaseOutcome = PurchaseOutcome.Idle
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            val orderId = GetNorbevexOrderIdCoroutine(purchase)
                ?: throw Exception(StringResources.getString("purchase_error_billing_common_error"))
            val verified = repository.api.verifyInAppOrder(InAppOrderTokenModel(purchase.purchaseToken), orderId)
            outcome = if (isSubscription(purchase)) {
                acknowledge(purchase)
                PurchaseOutcome.PurchaseVerifiedOutcome(verified.balance)
            } else {
                consume(purchase)
                PurchaseOutcome.PurchaseCompletedOutcome(verified.balance)
            }
        }
        return outcome
    }

    /**
     * A purchase that carries no order id gets a new server order for its product, so that it
     * can still be verified.
     */
    suspend fun reCreateNorbevexOrder(purchase: Purchase): String? {
        val productId = purchase.products.firstOrNull() ?: return null
        val details = lastProductDetails?.takeIf { it.productId == productId }
            ?: queryProductDetails(productId, BillingClient.ProductType.INAPP)
            ?: queryProductDetails(productId, BillingClient.ProductType.SUBS)
            ?: return null
        val item = if (details.productType == BillingClient.ProductType.SUBS) {
            PurchaseItem.SubscriptionItem(productId)
        } else {
            PurchaseItem.OneTimeItem(productId)
        }
        val meta = PurchaseMetaInfo(item, null, null, null, null, null, null, null, null, null, null)
        return createOrder(details, meta)
    }

    fun release() {
        billingClient.endConnection()
        job.cancel()
    }

    private suspend fun createOrder(details: ProductDetails, meta: PurchaseMetaInfo): String {
        val oneTime = details.oneTimePurchaseOfferDetails
        val phase = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
        val order = InAppOrderModel(
            itemId = meta.purchaseItemType.productId,
            subscriptionOfferId = meta.subscriptionItemId,
            currencyId = oneTime?.priceCurrencyCode ?: phase?.priceCurrencyCode,
            priceMicros = (oneTime?.priceAmountMicros ?: phase?.priceAmountMicros ?: 0L).toString(),
            itemSource = meta.itemSource?.value,
            isForBradeRa = meta.isBradeRaPurchase,
            bradeRaType = meta.bradeRaType,
            jalmeMexId = meta.jalmeMexId,
            storeBundleId = meta.storeBundleId,
            ralneZaItemId = meta.ralneZaItemId,
            skinId = meta.skinId,
            tlpoId = meta.tlpoId,
            purchasePoint = meta.purchasePoint
        )
        return repository.api.saveInAppOrder(order).orderId
    }

    private fun isSubscription(purchase: Purchase): Boolean =
        lastProductDetails?.takeIf { it.productId in purchase.products }?.productType == BillingClient.ProductType.SUBS ||
            (!purchase.isAcknowledged && purchase.isAutoRenewing)

    private suspend fun queryPurchases(productType: String): List<Purchase> =
        suspendCancellableCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
            billingClient.queryPurchasesAsync(params) { result, purchases ->
                continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList())
            }
        }

    private suspend fun queryProductDetails(productId: String, productType: String): ProductDetails? =
        suspendCancellableCoroutine { continuation ->
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
            val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            billingClient.queryProductDetailsAsync(params) { result, details ->
                continuation.resume(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) details.firstOrNull() else null
                )
            }
        }

    private suspend fun consume(purchase: Purchase): PurchaseRequest =
        suspendCancellableCoroutine { continuation ->
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.consumeAsync(params, PurchaseConsumeListener(continuation))
        }

    private suspend fun acknowledge(purchase: Purchase): PurchaseRequest {
        if (purchase.isAcknowledged) return PurchaseRequest.SUCCESSFULLY_SUBSCRIBED
        return suspendCancellableCoroutine { continuation ->
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params, AcknowledgeListener(continuation))
        }
    }

    companion object {
        const val CONNECTION_TIMEOUT_MS = 10_000L
    }
}
