/*
 * Shows a progress overlay dialog that runs one in-app purchase. On view creation it logs the
 * chosen package and asks the view model to check whether the purchase is allowed. It then wires
 * the view model's popup, queue and progress LiveData to dialogs and overlay visibility, and
 * starts a coroutine observer. Lifecycle callbacks are forwarded to the view model. Results go
 * back to the caller under PURCHASE_RESULT_KEY through setResult, and the overlay then dismisses
 * itself. Some successes first wait for a level animation from the activity-scoped navigation
 * model.
 */
package com.synorio.norbevex.util.purchase.inapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.R
import com.synorio.norbevex.core_arch.NorbevexNavigationViewModel
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import app.dialog3.InfoDialogFragment
import app.state.DialogEvent
import app.ui.binding2.ProgressOverlayBinding
import kotlinx.coroutines.launch
import app.purchase.dialog.DialogValueHandler
import app.purchase.dialog.HiltPurchaseOverlayFragment
import app.purchase.dialog.ObserveLiveDataCoroutine
import app.purchase.dialog.OnBooleanResultLambda
import app.purchase.dialog.OverlayVisibilityToggle
import app.purchase.dialog.PurchaseInvisibleOverlayArgs

class PurchaseInvisibleOverlayFragment : HiltPurchaseOverlayFragment<ProgressOverlayBinding>() {

    /**
     * Navigation arguments supply the storeItem, purchasePoint, itemSource and skinId used below.
     */
    val args by navArgs<PurchaseInvisibleOverlayArgs>()
    val viewModel by viewModels<PurchaseInvisibleOverlayViewModel>()
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity,
     * unlike the fragment-scoped viewModel.
     */
    private val navigationModel: NorbevexNavigationViewModel by activityViewModels()
    /**
     * Kept null until a purchase ends; the welcome flow or the celebration callback delivers it.
     */
    var successResult: GeneralPurchaseResult? = null
    /**
     * Set in onCreateView and nulled by clearBinding, so it is non-null only while the view
     * exists.
     */
    var binding: ProgressOverlayBinding? = null

    override val themeResId: Int = R.style.DialogAlphaTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding =
            ProgressOverlayBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    /**
     * The back press reports Canceled before dismissing, so the caller still receives a result on
     * this path.
     */
    override fun onBackPressedDismiss() {
        setResult(GeneralPurchaseResult.Canceled, "PURCHASE_RESULT_KEY")
        dismiss()
    }

    override fun clearBinding() {
        binding = null
    }

    /**
     * Each lifecycle override calls super first and then forwards the matching event to the view
     * model.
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

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onLifecycleEvent(PurchaseInvisibleOverlayViewModel.LifecycleEvent.ON_DESTROY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel
        val storeItem = args.storeItem
        // The item source's name is logged, or an empty string when itemSource is null.
        model.eventController.logPurchaseEvent(
            "user_choose_package",
            storeItem,
            args.itemSource?.name.orEmpty()
        )
        // The purchase starts once the server allows payments for this user.
        model.checkPurchaseAllowed(storeItem, args.purchasePoint.orEmpty())

        model.popupEvent.observe(viewLifecycleOwner, DialogValueHandler(this))
        // take(false) yields a popup with its click callback, or null. Only a non-null value shows
        // an InfoDialogFragment, with the popup as its argument and the callback as its result
        // callback.
        model.popupQueue.observe(viewLifecycleOwner) { value ->
            value.take(false)?.let { (popup, onClick) ->
                InfoDialogFragment().apply {
                    arguments = bundleOf("EXTRA_POPUP" to popup)
                    resultCallback = onClick
                }.show(childFragmentManager, "AlertInfoDialog")
            }
        }
        model.showProgress.observe(viewLifecycleOwner, OverlayVisibilityToggle(this))
        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveLiveDataCoroutine(this@PurchaseInvisibleOverlayFragment).invoke()
        }
        // Closing the welcome slides hands over the stored success result.
        observeResult<Boolean>(this, "WELCOME_SLIDES_ACTION_KEY", true) { accepted ->
            if (accepted != null) OnBooleanResultLambda(this).invoke(accepted)
        }
    }

    /**
     * Sorts a purchase result into one of three paths. The listed successes are returned at once.
     * BecomeVip passes args.skinId, so the animation is skipped when a skin is involved.
     * RegularPurchase, UnlockedFullNorbevexExperience and SubscriptionOffer pass null, so they
     * always wait for the animation. Any other result leaves the overlay open and sets nothing.
     */
    fun handleResult(result: GeneralPurchaseResult) {
        when (result) {
            // These successes skip the level animation: the result is set and the overlay closes
            // immediately.
            GeneralPurchaseResult.Success.BradeRa,
            GeneralPurchaseResult.Success.PersonalOffer,
            is GeneralPurchaseResult.Success.JalmeMex,
            is GeneralPurchaseResult.Success.SkinPurchase,
            is GeneralPurchaseResult.Success.StoreBundle,
            is GeneralPurchaseResult.Success.TimeLimitedPersonalOffer -> {
                setResult(
                    value = result,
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
     * A null skinId delays setResult and dismiss until the navigation model invokes the callback
     * after the level animation. A non-null skinId sets the result and dismisses at once.
     */
    private fun showLevelAnimationForVipOrRegular(
        result: GeneralPurchaseResult,
        skinId: String?
    ) {
        // Example: BecomeVip with a skinId argument goes to the else branch and closes without
        // animation. RegularPurchase arrives here with null and waits for the animation.
        if (skinId == null) {
            navigationModel.showLevelAnimation(DialogEvent.Loaded) {
                setResult(
                    value = result,
                    key = "PURCHASE_RESULT_KEY"
                )
                dismiss()
            }
        } else {
            setResult(
                value = result,
                key = "PURCHASE_RESULT_KEY"
            )
            dismiss()
        }
    }
}
