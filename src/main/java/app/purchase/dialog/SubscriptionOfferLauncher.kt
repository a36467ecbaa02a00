/*
 * Implements SubscriptionOfferController over a weakly held activity. The availability check runs
 * a billing purchase check, and showOffer navigates through the activity's nav host. Once clear()
 * drops the activity, the check resolves to true at once and showOffer returns before navigating.
 */
package app.purchase.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.synorio.norbevex.R
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.util.purchase.billing.BillingHelper
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.launch
import pelberia.SubscriptionOfferController
import java.lang.ref.WeakReference
import store.AppServices
import application.AppContext

class SubscriptionOfferLauncher(
    val activityRef: WeakReference<AppCompatActivity>
) : SubscriptionOfferController {

    override fun isOfferAvailable(): Single<Boolean> {
        // With the activity gone, no billing helper is created and the answer is true with no
        // purchase check.
        val activity = activityRef.get() ?: return Single.just(true)
        val repository = AppContext.instance().billingRepository
        // A new helper is created on each call, and doFinally releases it when the chain
        // completes, fails or is disposed.
        val helper = BillingHelper(activity, repository)
        // The purchase check is started on subscription; the result always resolves to true
        return helper.outcomes
            .firstElement()
            .filter { it == BillingHelper.PurchaseOutcome.Idle }
            .doOnSubscribe { helper.scope.launch(helper.launchContext) { helper.checkPurchases() } }
            .defaultIfEmpty(BillingHelper.PurchaseOutcome.Idle)
            .map { true }
            .doFinally { helper.release() }
    }

    override fun showOffer(
        subscriptionOfferModel: SubscriptionOfferModel,
        source: ItemSource?,
        skuAndroid: String?,
        purchasePoint: String?,
        isForBradeRa: Boolean
    ) {
        val storeItem = AppServices.toStoreItem(
            subscriptionOfferModel,
            skuAndroid
        )

        val action =
            a1_2.Y0(
                item = storeItem,
                customPurchasePoint = purchasePoint,
                source = source,
                isForBradeRa = isForBradeRa
            )
        val activity = activityRef.get() ?: return
        // Navigation goes through the fragment registered as nav_host_fragment in the activity's
        // fragment manager.
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.navigate(action)
    }

    override fun clear() {
        activityRef.clear()
    }
}
