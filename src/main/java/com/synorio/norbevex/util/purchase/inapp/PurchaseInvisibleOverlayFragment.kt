package com.synorio.norbevex.util.purchase.inapp

import app.analytics2.EventProps
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import app.ui.binding2.ProgressOverlayBinding
import errorhandling.errorLogger
import fragmentresult.setResultListener
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import navigation.Destination
import app.purchase.dialog.HiltPurchaseOverlayFragment
import app.purchase.dialog.PurchaseInvisibleOverlayArgs
import storeanalytics.storeItemAnalytics

/**
 * Transparent overlay that runs one purchase and reports the outcome under "PURCHASE_RESULT_KEY"
 * before dismissing itself.
 */
class PurchaseInvisibleOverlayFragment : HiltPurchaseOverlayFragment<ProgressOverlayBinding>() {

    private val args by navArgs<PurchaseInvisibleOverlayArgs>()
    private val viewModel by viewModels<PurchaseInvisibleOverlayViewModel>()
    /**
     * Kept null until a success is held; nothing shown here assigns it.
     */
    private var successResult: GeneralPurchaseResult.Success? = null
    private var binding: ProgressOverlayBinding? = null

    override val theme: Int = R.style.DialogAlphaTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a nullable field so clearBinding can drop it when the view goes
        // away.
        val inflatedBinding =
            ProgressOverlayBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    /**
     * Back press reports Canceled so the caller never waits without a result.
     */
    override fun onBackPressedDismiss() {
        setResult(GeneralPurchaseResult.Canceled, "PURCHASE_RESULT_KEY")
        dismiss()
    }

    override fun clearBinding() {
        binding = null
    }

    /**
     * Lifecycle events are forwarded so the view model can react to the store flow pausing and
     * resuming.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onLifecycleEvent(PurchaseInvisibleOverlayViewModel.LifecycleEvent.ON_RESUME)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onLifecycleEvent(PurchaseInvisibleOverlayViewModel.LifecycleEvent.ON_START)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onLifecycleEvent(PurchaseInvisibleOverlayViewModel.LifecycleEvent.ON_STOP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel
        val storeItem = args.storeItem
        val coupon = args.coupon
        val purchasePoint = args.purchasePoint
        // The view model must hold purchasePoint and storeItem before the purchase starts, since
        // startPurchase runs from the stream below.
        model.purchasePoint = purchasePoint
        model.storeItem = storeItem
        model.showNoConnection()
        model.promotionState = model.userModelPrefs.getLevel()
        model.eventHandler.logEvent(
            "user_choose_package",
            storeItem.storeItemAnalytics()
        )
        // Starts the purchase of the chosen item once the store allows it
        model.storeItemRepository
            .observeItems()
            .flatMap { items -> model.checkPurchaseAvailability(items) }
            .map { availability -> model.isPurchaseAllowed(availability) }
            .filter { isAllowed -> isAllowed }
            .subscribe(
                { model.startPurchase(storeItem, purchasePoint) },
                errorLogger
            )
            .addTo(model.disposables)

        model.popupQueue.observe(viewLifecycleOwner, ::dispatchPopup)
        // binding may already be cleared, so visibility changes after that are ignored.
        viewModel.showProgress.observe(viewLifecycleOwner) { show ->
            binding?.purchaseProgress?.isVisible = show
        }
        lifecycleScope.launch {
            // Null marks "no result yet" and is skipped.
            viewModel.purchaseResult.collect {
                if (it != null) {
                    handleResult(it)
                }
            }
        }
        // Closing the welcome slides also closes this overlay.
        setResultListener("WELCOME_SLIDES_ACTION_KEY", true) {
            dismiss()
        }
    }

    private fun handleResult(result: GeneralPurchaseResult) {
        val skinId = args.skinId
        // The skin bookkeeping runs for every result type, not only successes, and before the
        // result is reported.
        if (skinId != null) {
            val model = viewModel
            // A purchased skin counts up the user's rank and is logged as a purchase for money
            val skin = model.skinRepository.findSkin(skinId = skinId)
            val storeItemId = skin?.storeItemId
            if (storeItemId != null) {
                val skillLevel = model.userModelPrefs.getSkillLevel()
                // Example: skill level 4 sets the rank to 5.
                model.userModelPrefs.setRank(skillLevel = skillLevel + 1)
                val storeItem = model.storeItemRepository.findStoreItem(
                    itemId = storeItemId
                )
                if (storeItem != null) {
                    model.eventHandler.logPurchase(
                        price = storeItem.formattedPrice,
                        currencyCode = storeItem.currency,
                        arguments = EventProps.FOR_MONEY
                    )
                }
            }
        }
        // Results not listed, failures and cancels among them, fall to else and leave the overlay
        // open.
        when (result) {
            GeneralPurchaseResult.Success.BradeRa,
            GeneralPurchaseResult.Success.PersonalOffer,
            is GeneralPurchaseResult.Success.JalmeMex,
            is GeneralPurchaseResult.Success.SkinPurchase,
            is GeneralPurchaseResult.Success.StoreBundle,
            is GeneralPurchaseResult.Success.TimeLimitedPersonalOffer -> {
                setResult(
                    result = result,
                    key = "PURCHASE_RESULT_KEY"
                )
                dismiss()
            }
            is GeneralPurchaseResult.Success.BecomeVip ->
                showLevelAnimationForVipOrRegular(
                    result,
                    args.skinId // we are not showing level animation for skins
                )
            GeneralPurchaseResult.Success.RegularPurchase,
            GeneralPurchaseResult.Success.UnlockedFullNorbevexExperience,
            is GeneralPurchaseResult.Success.SubscriptionOffer ->
                showLevelAnimationForVipOrRegular(
                    result,
                    null
                )
            else -> Unit
        }
    }

    /**
     * With no skin id the result is set and the overlay dismissed only after navigating to the
     * level animation; with a skin id that happens at once.
     */
    private fun showLevelAnimationForVipOrRegular(
        result: GeneralPurchaseResult,
        skinId: String?
    ) {
        if (skinId == null) {
            navigationViewModel.navigate(Destination.LevelAnimation) {
                setResult(
                    result = result,
                    key = "PURCHASE_RESULT_KEY"
                )
                dismiss()
            }
        } else {
            setResult(
                result = result,
                key = "PURCHASE_RESULT_KEY"
            )
            dismiss()
        }
    }
}
