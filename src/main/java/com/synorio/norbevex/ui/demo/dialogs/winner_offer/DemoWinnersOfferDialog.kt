/*
 * Shows a demo game's winner offer and reports how the user leaves it. On view creation it loads
 * the prizes for the gameSessionId argument as an Rx Single, picks one with
 * FirstReceivedPrizeSelector and passes it to PrizeLoadedHandler; a failure goes to
 * OrderLoadErrorHandler. Three coroutines feed the view model's screen state and event channel to
 * collectors built around this dialog. Back press and the give-up text both submit CLOSE and exit
 * through dismissWithResult. Results from the login, delivery-details and purchase flows are
 * observed on the lobby destination at ON_START.
 */
package com.synorio.norbevex.ui.demo.dialogs.winner_offer

import app.analytics2.PurchaseAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import button.BannerClickHandler
import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import io.reactivex.Single
import binding.ActionButtonBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogResult
import dialog.DialogActionListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.debug.fragment.findNavControllerSafely as safeNavController
import scopes.fragmentLifecycle
import scopes.fragmentScope
import app.norbevex.StringResources
import app.renrolia.AuthResultHandler
import app.renrolia.BaseWinnersOfferDialog
import app.renrolia.ClaimButtonAdapter
import app.renrolia.DialogStateCollector
import app.renrolia.FirstReceivedPrizeSelector
import app.renrolia.LoadingStateFlow
import app.renrolia.DemoWinnersOfferDialogArgs
import app.renrolia.LoadingVisibilityCollector
import app.renrolia.OrderLoadErrorHandler
import app.renrolia.PrizeLoadedHandler
import app.renrolia.PurchaseResultHandler
import app.renrolia.ReceivedPrizeIgnorer
import app.renrolia.ResultFlagHandler
import app.renrolia.WinnersOfferEventCollector

class DemoWinnersOfferDialog : BaseWinnersOfferDialog<ActionButtonBinding>(),
    DialogActionListener {
    /**
     * Back press is treated the same as tapping the give-up text: both submit with the CLOSE value
     * and close the dialog without a purchase.
     */
    override fun onBackPressedDismiss() {
        viewModel.submitShipping(PurchaseAnalytics.CLOSE)
        dismissWithResult(DemoWinnersOfferDialogResult.ClosedWithoutPurchase)
    }

    private val navArgs by navArgs<DemoWinnersOfferDialogArgs>()

    /**
     * Scoped to this fragment by viewModels and shared with every handler and collector built in
     * onViewCreated.
     */
    val viewModel by viewModels<DemoRenroLiaDialogViewModel>()

    /**
     * Created in onViewCreated and released in onDestroyView; nullable so release is skipped when
     * no view was set up.
     */
    private var animator: BannerClickHandler? = null

    /**
     * Set in onCreateView and cleared by clearBinding; while it is null, the binding?.run setup
     * block does nothing.
     */
    var binding: ActionButtonBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.dialog_demo_winners_offer, container, false)
        binding = ActionButtonBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView so the handler does not outlive the view it was
        // built on.
        animator?.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loads the prize won in this game session.
        val onPrizeLoaded = PrizeLoadedHandler(viewModel)
        val onLoadError = OrderLoadErrorHandler(viewModel)
        @Suppress("UNCHECKED_CAST")
        val prizes = viewModel.prizeRepository.getGameSessionResult(navArgs.gameSessionId) as Single<List<ReceivedPrizeModel>>
        // When the selector returns null, for example on an empty list, map throws, so doOnError
        // reports it; the empty error consumer in subscribe then swallows the error that was
        // already handled. The subscription is added to viewModel.disposables.
        a1_2.addDisposable(
            prizes
                .map { FirstReceivedPrizeSelector(it) ?: throw NoSuchElementException("No prize won in this game") }
                .doOnSuccess { onPrizeLoaded(it) }
                .doOnError { onLoadError(it) }
                .subscribe({ ReceivedPrizeIgnorer(it) }, { }),
            viewModel.disposables
        )
        // Screen state and events are only collected while the dialog is resumed.
        fragmentScope().launch {
            launch {
                // distinctUntilChanged makes the loading collector run only when the loading value
                // changes, not on every new screen state.
                LoadingStateFlow(viewModel.screenState).distinctUntilChanged()
                    .flowWithLifecycle(fragmentLifecycle(), Lifecycle.State.RESUMED)
                    .collect(LoadingVisibilityCollector(this@DemoWinnersOfferDialog))
            }
            launch {
                // Receives every screen state, including repeats that the loading flow above
                // filters out.
                viewModel.screenState
                    .flowWithLifecycle(fragmentLifecycle(), Lifecycle.State.RESUMED)
                    .collect(DialogStateCollector(this@DemoWinnersOfferDialog))
            }
            launch {
                viewModel.eventChannel
                    .flowWithLifecycle(fragmentLifecycle(), Lifecycle.State.RESUMED)
                    .collect(WinnersOfferEventCollector(this@DemoWinnersOfferDialog))
            }
        }
        binding?.run {
            // The views are held through weak references, so the handler keeps no strong link to
            // actionBackground or titleText.
            animator = BannerClickHandler(
                ClaimButtonAdapter(this@DemoWinnersOfferDialog),
                WeakReference(actionBackground),
                WeakReference(titleText)
            )
            subtitleText.run {
                text = StringResources.getString("demo_room_winner_offer_popup_give_up_price")
                setOnClickListener {
                    // Same two steps as onBackPressedDismiss, so both exits give the same
                    // analytics value and dialog result.
                    viewModel.submitShipping(PurchaseAnalytics.CLOSE)
                    dismissWithResult(DemoWinnersOfferDialogResult.ClosedWithoutPurchase)
                }
            }
        }
        // Each observer reads a result key tied to lobbyFragment at ON_START, so results come in
        // when the dialog starts again after the other flow.
        observeLifecycleEvent(
            "MAIN_LOGIN_RESULT",
            R.id.lobbyFragment,
            Lifecycle.Event.ON_START,
            AuthResultHandler(this)
        )
        observeLifecycleEvent(
            "DELIVERY_DETAILS_RESULT_KEY",
            R.id.lobbyFragment,
            Lifecycle.Event.ON_START,
            ResultFlagHandler(this)
        )
        observeLifecycleEvent(
            "FENVIVIA_SHIPPING_PURCHASE_RESULT_KEY",
            R.id.lobbyFragment,
            Lifecycle.Event.ON_START,
            PurchaseResultHandler(this)
        )
    }

    fun dismissWithResult(result: DemoWinnersOfferDialogResult) {
        // The result is stored before the pop. If safeNavController(false) returns null, the
        // result is still set but the dialog stays on the back stack.
        setResult(result, "DEMO_WINNERS_OFFER_DIALOG_RESULT")
        safeNavController(false)?.popBackStack()
    }
}
