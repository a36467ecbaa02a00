package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import actions.UnlockButtonClickAction
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import animation.AnimationController
import com.synorio.norbevex.R
import com.synorio.norbevex.subscription.api.SubscriptionOfferType
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.ProgressActionBinding
import dialogs.DialogActionListener
import disposables.FragmentDisposables
import fragments.createDisposables
import java.lang.ref.WeakReference
import js.n_2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.norbevex.StringResources
import app.dialog2.NavigationDialogFragment
import reactive.subscribeSafely
import app.ui.typeface.TypefaceSpan
import store.FetchPrizes
import app.calls.FetchSubscriptionOffers
import app.calls.ReceivedPrizeMapper
import store.SubscriptionOfferMapper
import demo.BuyButtonClickHandler
import demo.DemoNorbevexUnlimitedDialogArgs
import demo.HiltDialogFragment
import demo.LoadingStateCollector
import app.renrolia.LoadingStateFlow
import demo.OfferPrizePairer
import demo.PairIgnorer
import demo.PurchaseResultHandler
import demo.SubscriptionOfferUpdater
import ws.g_2
import ws.j_2
import ws.o_2

class DemoNorbevexUnlimitedDialog : HiltDialogFragment<ProgressActionBinding>(),
    DialogActionListener {

    sealed class UnlockFullExperienceDialogResult : Parcelable {

        @Parcelize
        object Closed : UnlockFullExperienceDialogResult()

        @Parcelize
        object ClosedWithError : UnlockFullExperienceDialogResult()

        @Parcelize
        object Idle : UnlockFullExperienceDialogResult()

        @Parcelize
        object PurchasedSuccessfully : UnlockFullExperienceDialogResult()
    }

    val args: DemoNorbevexUnlimitedDialogArgs by navArgs()
    val viewModel: DemoNorbevexUnlimitedViewModel by viewModels()

    private var disposables2: FragmentDisposables? = null
    private var animationController: AnimationController? = null
    var binding: ProgressActionBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onBackPressedDismiss() {
        // Back press is reported as a CLOSE action to the view model instead of dismissing
        // directly.
        viewModel.startPurchase(UnlockButtonClickAction.CLOSE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ProgressActionBinding.bind(
            inflater.inflate(R.layout.dialog_demo_norbevex_unlimited, container, false)
        )
        // Held so clearBinding can drop it; views must not be used through it after that.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Both are cleared before super.onDestroyView so no callbacks touch views that are being
        // torn down.
        disposables2?.clear()
        animationController?.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Disposables are created per view and cleared in onDestroyView, so subscriptions made
        // against the view end when the view is destroyed.
        disposables2 = createDisposables(WeakReference(this))

        // Loads the subscription offers and the prizes together; the subscription is held by the view model
        val model = viewModel
        val subscriptionOfferTypes = SubscriptionOfferType.values()
        val storeRepository = model.storeRepository
        val subscriptionOffers = o_2(
            a1_2.B(
                storeRepository.api,
                storeRepository.session,
                storeRepository.requestRunner,
                FetchSubscriptionOffers(subscriptionOfferTypes, storeRepository)
            ).g(ht.a_2.b).e(ls.a_2.a()),
            SubscriptionOfferMapper
        )
        val prizeRepository = model.prizeRepository
        val prizes = o_2(
            a1_2.B(
                prizeRepository.api,
                prizeRepository.session,
                prizeRepository.requestRunner,
                FetchPrizes
            ),
            ReceivedPrizeMapper
        )
        // Offers and prizes are paired first, then passed to the view model updater;
        // UnlockErrorHandler wraps the whole chain, so a failure in either request reaches it.
        val offersAndPrizes = g_2(
            j_2(n_2.i(subscriptionOffers, prizes, OfferPrizePairer), SubscriptionOfferUpdater(model)),
            UnlockErrorHandler(model)
        )
        // The combined subscription is added to the view model's disposables, not the fragment's,
        // so the load outlives view recreation and is not restarted by onDestroyView.
        a1_2.p(subscribeSafely(offersAndPrizes, PairIgnorer), model.disposables2)

        binding?.apply {
            animationController = AnimationController(
                BuyButtonClickHandler(this@DemoNorbevexUnlimitedDialog),
                WeakReference(buttonBackground),
                WeakReference(buttonText)
            )
            titleText.text = StringResources.getString("demo_room_unlimited_popup_full_experience")
            detailText.text = StringResources.getString("demo_room_unlimited_popup_plus")

            footerText.text = StringResources.getString("demo_room_unlimited_popup_back_to_demo_CTA")
            // Footer dismisses directly, unlike back press, which goes through the view model.
            footerText.setOnClickListener {
                dismiss()
            }

            captionText.text = buildHighlightedText(
                prefix = StringResources.getString("demo_room_unlimited_popup_unlimited_coin_balance_yellow"),
                mainText = StringResources.getString("demo_room_unlimited_popup_unlimited_coin_balance_white"),
            )

            hintText.text = buildHighlightedText(
                prefix = StringResources.getString("demo_room_unlimited_popup_unlimited_prize_yellow"),
                mainText = StringResources.getString("demo_room_unlimited_popup_unlimited_prize_white"),
            )
        }
        val requestKey = "PURCHASE_RESULT_KEY"
        // The request key must match the one the purchase screen uses to deliver its result.
        NavigationDialogFragment.observeResult(
            this,
            requestKey,
            true,
            PurchaseResultHandler(this)
        )
        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            launch {
                // distinctUntilChanged keeps the loading collector from reacting to repeated equal
                // loading states, while the renderer below receives every screen state.
                LoadingStateFlow(viewModel.screenState)
                    .distinctUntilChanged()
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collect(LoadingStateCollector(this@DemoNorbevexUnlimitedDialog))
            }

            launch {
                viewModel.screenState
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collect(UnlockScreenStateRenderer(this@DemoNorbevexUnlimitedDialog))
            }

            launch(block = CollectScreenStateCoroutine(this@DemoNorbevexUnlimitedDialog))
        }
    }

    // Colors the prefix and sets it in the extra bold font
    private fun buildHighlightedText(
        prefix: String,
        mainText: String
    ): SpannableString {
        // The space separates the two parts, so the prefix occupies indices 0 until prefix.length
        // and the main text starts one past it. Example: prefix "Unlimited" (9 chars) and main
        // "coins" give "Unlimited coins", with spans over 0..9 only.
        val fullText = "$prefix $mainText"
        val spannable = SpannableString(fullText)

        val color = ResourcesCompat.getColor(
            resources,
            R.color.demo_unlock_full_experience_dialog_plus_text_color,
            null
        )
        // SPAN_INCLUSIVE_INCLUSIVE only affects text inserted at the span edges later; the string
        // is built once here, so only the prefix range gets colored. An empty prefix gives a
        // zero-length span and plain text.
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            prefix.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // getFont returns null if the font cannot be loaded; TypefaceSpan then receives null.
        val boldTypeface = ResourcesCompat.getFont(requireContext(), R.font.neuron_extra_bold)

        spannable.setSpan(
            TypefaceSpan(boldTypeface),
            0,
            prefix.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

}
