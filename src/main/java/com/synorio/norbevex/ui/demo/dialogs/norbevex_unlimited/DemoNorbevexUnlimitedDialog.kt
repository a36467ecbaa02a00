/*
 * Shows a subscription offer dialog after a demo game and reports what the user does with it. View
 * setup runs in order: onCreateView inflates and keeps the binding, then onViewCreated creates the
 * offer controller, starts one RxJava load that pairs the subscription offers with the session's
 * first prize for the view model, fills the static texts, listens for purchase results and finally
 * starts collecting the view model's screen state. That state drives both the loading indicator
 * and the rendered offer. onDestroyView clears the offer controller and releases the button
 * animation handler.
 */
package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import app.analytics2.OfferAnalytics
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
import button.BannerClickHandler
import com.synorio.norbevex.R
import com.synorio.norbevex.subscription.api.SubscriptionOfferType
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.ProgressActionBinding
import dialogs.DialogActionListener
import pelberia.StoreItemOfferController
import scopes.CoroutineScopes
import app.util.callSingle
import com.synorio.norbevex.api.subscription.SubscriptionListApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.map
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.norbevex.StringResources
import app.dialog2.NavigationDialogFragment
import app.ui.typeface.TypefaceSpan
import app.calls.FetchSubscriptionOffers
import demo.BuyButtonClickHandler
import demo.DemoNorbevexUnlimitedDialogArgs
import demo.HiltDialogFragment
import demo.LoadingStateCollector
import demo.OfferPrizePairer
import demo.PairIgnorer
import demo.PurchaseResultHandler
import demo.SubscriptionOfferUpdater

class DemoNorbevexUnlimitedDialog : HiltDialogFragment<ProgressActionBinding>(),
    DialogActionListener {

    /**
     * Parcelable so an outcome can travel in a Bundle; each case is a singleton object, so
     * outcomes compare by identity and carry no data.
     */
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

    /**
     * gameSessionId may be null; the prize request then receives an empty string.
     */
    val args: DemoNorbevexUnlimitedDialogArgs by navArgs()
    val viewModel: DemoNorbevexUnlimitedViewModel by viewModels()

    /**
     * Exists only between onViewCreated, which creates it, and onDestroyView, which clears it.
     */
    var offerController: StoreItemOfferController? = null
    private var animationController: BannerClickHandler? = null
    /**
     * Set in onCreateView and nulled through clearBinding; the view setup in onViewCreated goes
     * through binding?, so a null binding skips it silently.
     */
    var binding: ProgressActionBinding? = null

    override fun clearBinding() {
        binding = null
    }

    /**
     * Back press does not dismiss here directly; it asks the view model to start a purchase tagged
     * with the decline CTA.
     */
    override fun onBackPressedDismiss() {
        viewModel.startPurchase(OfferAnalytics.DECLINE_CTA)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        val binding = ProgressActionBinding.bind(
            inflater.inflate(R.layout.dialog_demo_norbevex_unlimited, container, false)
        )
        this.binding = binding
        return binding.root
    }

    /**
     * Clears the offer controller and the animation handler before super, while the views they
     * point at still exist.
     */
    override fun onDestroyView() {
        offerController?.clear()
        animationController?.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The weak reference keeps the controller from holding the fragment alive after it is
        // gone.
        offerController = CoroutineScopes.createOfferController(WeakReference(this))

        // Loads the subscription offers and the prizes together; the subscription is held by the view model
        val model = viewModel
        // Every SubscriptionOfferType value is requested in one call.
        val subscriptionOfferTypes = SubscriptionOfferType.values()
        val storeRepository = model.storeRepository
        // callSingle returns an untyped result, hence the cast; each returned item is wrapped in a
        // SubscriptionOfferModel and typed as nullable to match what the pairer expects.
        @Suppress("UNCHECKED_CAST")
        val subscriptionOffers = (callSingle(
            storeRepository.norbevexApi,
            storeRepository.networkPrefs,
            storeRepository.userModelPrefs,
            FetchSubscriptionOffers(subscriptionOfferTypes, storeRepository)
        ) as Single<SubscriptionListApiModel>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { offers -> offers.items.map<_, SubscriptionOfferModel?> { SubscriptionOfferModel(it) } }
        // The prize the user won in the demo game this dialog follows.
        @Suppress("UNCHECKED_CAST")
        val prizes = (model.prizeRepository.getGameSessionResult(args.gameSessionId.orEmpty()) as Single<List<ReceivedPrizeModel>>)
            .map { it.first() }
        // Offers and prizes are paired first, then passed to the view model updater;
        // UnlockErrorHandler sees the whole chain, so a failure in either request reaches it.
        val updateOffer = SubscriptionOfferUpdater(model)
        val onError = UnlockErrorHandler(model)
        // zip emits only when both requests succeed; if one fails, the other is disposed. first()
        // on an empty prize list throws, so a session with no prizes also ends on the error path.
        val offersAndPrizes = Single.zip(subscriptionOffers, prizes, BiFunction(OfferPrizePairer))
            .doOnSuccess { updateOffer(it) }
            .doOnError { onError(it) }
        // The empty error consumer is needed because errors are already handled in doOnError, and
        // subscribing without one would send the error to RxJava's global handler. The disposable
        // is added to model.disposables, so the request is tied to the view model rather than to
        // this view.
        a1_2.addDisposable(offersAndPrizes.subscribe({ PairIgnorer(it) }, { }), model.disposables)

        binding?.apply {
            // The button views are held weakly so the handler cannot keep a destroyed view tree
            // alive.
            animationController = BannerClickHandler(
                BuyButtonClickHandler(this@DemoNorbevexUnlimitedDialog),
                WeakReference(buttonBackground),
                WeakReference(labelText)
            )
            titleText.text = StringResources.getString("demo_room_unlimited_popup_full_experience")
            detailText.text = StringResources.getString("demo_room_unlimited_popup_plus")

            footerText.text = StringResources.getString("demo_room_unlimited_popup_back_to_demo_CTA")
            // The footer dismisses directly, unlike back press, which goes through the view model.
            footerText.setOnClickListener {
                dismiss()
            }

            // With prefix "PLUS" and mainText "coins", the text becomes "PLUS coins" and only
            // indices 0 to 4 are highlighted.
            captionText.text = buildHighlightedText(
                prefix = StringResources.getString("demo_room_unlimited_popup_unlimited_coin_balance_yellow"),
                mainText = StringResources.getString("demo_room_unlimited_popup_unlimited_coin_balance_white"),
            )

            hintText.text = buildHighlightedText(
                prefix = StringResources.getString("demo_room_unlimited_popup_unlimited_prize_yellow"),
                mainText = StringResources.getString("demo_room_unlimited_popup_unlimited_prize_white"),
            )
        }
        // Must equal the key under which the purchase flow posts its GeneralPurchaseResult, or no
        // result is received.
        val requestKey = "PURCHASE_RESULT_KEY"
        val purchaseResultHandler = PurchaseResultHandler(this)
        // A null result is ignored; only non-null results reach the handler.
        NavigationDialogFragment.observeResult<GeneralPurchaseResult>(
            this,
            requestKey,
            true
        ) { result -> result?.let { purchaseResultHandler(it) } }
        // Started last so the collectors find the binding and the controllers already set.
        observeViewModel()
    }

    private fun observeViewModel() {
        // The coroutines run in the fragment's lifecycleScope. Each collector below pauses when
        // the view drops below RESUMED and restarts its collection on resume.
        lifecycleScope.launch {
            launch {
                // distinctUntilChanged keeps the loading collector from reacting to repeated equal
                // loading states, while the renderer below receives every screen state.
                // The screen is loading while its state holds no prize, coins or price yet.
                viewModel.screenState.map { it.isNull() }
                    .distinctUntilChanged()
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collect(LoadingStateCollector(this@DemoNorbevexUnlimitedDialog))
            }

            launch {
                viewModel.screenState
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collect(UnlockScreenStateRenderer(this@DemoNorbevexUnlimitedDialog))
            }

            // Runs as a third child of the same scope, so it is cancelled with the other two.
            launch(block = CollectScreenStateCoroutine(this@DemoNorbevexUnlimitedDialog))
        }
    }

    // Colors the prefix and sets it in the extra bold font
    private fun buildHighlightedText(
        prefix: String,
        mainText: String
    ): SpannableString {
        // The single space keeps the highlighted range exactly 0 to prefix.length.
        val fullText = "$prefix $mainText"
        val spannable = SpannableString(fullText)

        val color = ResourcesCompat.getColor(
            resources,
            R.color.demo_unlock_full_experience_dialog_plus_text_color,
            null
        )
        // SPAN_INCLUSIVE_INCLUSIVE would grow the span if text were inserted at its edges. This
        // text is never edited afterwards, so only the initial range matters.
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            prefix.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // getFont returns null if the font cannot be loaded; the prefix then keeps the plain font.
        val boldTypeface = ResourcesCompat.getFont(requireContext(), R.font.neuron_extra_bold)

        boldTypeface?.let {
            spannable.setSpan(
                TypefaceSpan(it),
                0,
                prefix.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        // Returned as a SpannableString, so the color and font spans stay attached when it is set
        // on a TextView.
        return spannable
    }

}
