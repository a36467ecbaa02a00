/*
 * Turns each store offer request into navigation directions and sends them all through
 * navigateWithOptions on a weakly held fragment. Store item, time-limited and subscription offers
 * are passed to a1_2.Y0. Detail and item offers build a PurchaseInvisibleOverlayAction and set the
 * fields for other offer kinds to null, false or -1. A request is dropped whenever the fragment or
 * its nav controller can't be reached.
 */
package app.purchase.dialog

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.google.android.play.core.assetpacks.a1_2
import app.injection.PurchaseInvisibleOverlayAction
import app.debug.fragment.findNavControllerSafely
import pelberia.StoreItemOfferController
import store.AppServices
import java.lang.ref.WeakReference

/**
 * The fragment is held weakly, so a launcher that is still referenced does not keep a finished
 * fragment in memory.
 */
class FragmentPurchaseLauncher(
    val fragmentRef: WeakReference<Fragment>
) : StoreItemOfferController {

    override fun showStoreItem(model: StoreItemApiModel?) {
        val action = a1_2.Y0(
            item = model,
            source = ItemSource.PERSONAL_OFFER_POPUP
        )
        navigateWithOptions(action, null)
    }

    override fun showTimeLimitedOffer(
        model: StoreItemApiModel?,
        tlpoId: String,
        timeLimitedPersonalOfferTrigger: TimeLimitedPersonalOfferTrigger,
        isForBradeRa: Boolean
    ) {
        val action = a1_2.Y0(
            item = model,
            tlpoId = tlpoId,
            tlpoTrigger = timeLimitedPersonalOfferTrigger,
            source = ItemSource.TIME_LIMITED_PERSONAL_OFFER,
            isForBradeRa = isForBradeRa
        )
        navigateWithOptions(action, null)
    }

    override fun showStoreItemDetails(
        storeItemApiModel: StoreItemApiModel,
        coupon: String?,
        source: ItemSource?,
        storeBundleId: String?,
        isFromDemoRalneZa: Boolean,
        ralneZaItemId: String?,
        popUpToId: Int?,
        bradeRaType: Int?,
        isDemoModeWasActivatedBeforePurchase: Boolean?,
        purchasePoint: String?,
        showZenriRen: Boolean,
        isForBradeRa: Boolean
    ) {
        // A null bradeRaType becomes -1 and a null demo flag becomes false. Fields that belong to
        // other offer kinds, such as jalmeMexId, tlpoId, skinId and the trigger, are passed as
        // null.
        val action = PurchaseInvisibleOverlayAction(
            storeItem = storeItemApiModel,
            isFromDemoRalneZa = isFromDemoRalneZa,
            isDemoModeWasActivatedBeforePurchase = isDemoModeWasActivatedBeforePurchase ?: false,
            coupon = coupon,
            bradeRaType = bradeRaType ?: -1,
            jalmeMexId = null,
            storeBundleId = storeBundleId,
            tlpoId = null,
            ralneZaItemId = ralneZaItemId,
            skinId = null,
            timeLimitedPersonalOfferTrigger = null,
            itemSource = source,
            isForBradeRa = isForBradeRa,
            showZenriRen = showZenriRen,
            purchasePoint = purchasePoint,
        )
        // Only this method passes a popUpToId to navigateWithOptions, so only detail screens can
        // trim the back stack.
        navigateWithOptions(action, popUpToId)
    }

    override fun showSubscriptionOffer(
        subscriptionOfferModel: SubscriptionOfferModel,
        skuAndroid: String,
        isForBradeRa: Boolean
    ) {
        // The subscription offer is first converted into a store item so it can be passed as the
        // item.
        val storeItem = AppServices.toStoreItem(
            subscriptionOfferModel,
            skuAndroid
        )
        val action = a1_2.Y0(
            item = storeItem,
            isForBradeRa = isForBradeRa,
            source = null
        )
        navigateWithOptions(action, null)
    }

    override fun showItemOffer(model: StoreItemApiModel?, jalmeMexId: String) {
        // requireNotNull throws IllegalArgumentException("No store item to purchase") for a null
        // model, before any navigation is attempted.
        val action = PurchaseInvisibleOverlayAction(
            storeItem = requireNotNull(model) { "No store item to purchase" },
            isFromDemoRalneZa = false,
            isDemoModeWasActivatedBeforePurchase = false,
            coupon = null,
            bradeRaType = -1,
            jalmeMexId = jalmeMexId,
            storeBundleId = null,
            tlpoId = null,
            ralneZaItemId = null,
            skinId = null,
            timeLimitedPersonalOfferTrigger = null,
            itemSource = null,
            isForBradeRa = false,
            showZenriRen = false,
            purchasePoint = null,
        )
        navigateWithOptions(action, null)
    }

    override fun clear() {
        // After clearing, navigateWithOptions finds no fragment and returns early, so no later
        // call navigates.
        fragmentRef.clear()
    }

    // Помощник для навигации с опциями
    fun navigateWithOptions(action: NavDirections, popUpToId: Int?) {
        // The request is dropped without an error if the fragment was collected or cleared, or if
        // no nav controller is found.
        val fragment = fragmentRef.get() ?: return
        val navController = fragment.findNavControllerSafely(false) ?: return

        val navOptions = NavOptions.Builder().apply {
            // With a popUpToId such as a detail screen id, destinations above it are popped and it
            // remains (inclusive is false). Single top stops a second copy of the target from
            // stacking on top. With null, default options apply.
            if (popUpToId != null) {
                setLaunchSingleTop(true)
                setPopUpTo(popUpToId, false)
            }
        }.build()

        // Navigating by action id and arguments lets the built options be applied to the move.
        navController.navigate(action.actionId, action.arguments, navOptions)
    }
}
