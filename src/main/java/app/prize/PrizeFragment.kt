/*
 * Shows one page of prizes, chosen by the PrizePage passed to newInstance, as a two-column grid
 * with an empty state, a progress frame and an exchange-all header. onCreateView builds
 * RewardListBinding by hand from fragment_cart_base. onViewCreated wires the adapter, layout
 * manager, decoration, texts and observers, and onDestroyView undoes the adapter setup.
 * PrizeSpanSizeLookup, PrizeItemDecoration and EmptyTitleSetter reach back into this fragment for
 * adapter, viewModel, getPrizePage and bindTitle. The view model belongs to the parent fragment,
 * so the pages under one parent share its state.
 */
package app.prize

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import com.synorio.norbevex.ui.cart.PrizeUiEvent
import com.synorio.norbevex.util.recycler.SoundingRecycler

import app.norbevex.viewmodel.FunctionObserver42
import app.garteria.ImageLoader
import app.machine.state.MachineState
import app.ui.binding2.LayoutExchangeAllHeaderBinding
import app.ui.binding2.RewardListBinding
import app.view.PageListenerRecyclerView
import app.norbevex.StringResources
import app.prefs.StepTracker
import app.prizes2.PrizeViewHolder
import common.util.formatInteger
import kotlinx.coroutines.launch
import prize.list.PrizeListAdapter
import tooltip.TooltipArrow
import tooltip.TooltipConfig
import tooltip.TooltipType

class PrizeFragment : BaseBindingFragment<RewardListBinding, PrizeFragmentViewModel>() {

    companion object {
        /**
         * Stores the page under EXTRA_PRIZE_TYPE, the same key getPrizePage reads; a fragment
         * created without it falls back to PrizePage.NEW.
         */
        fun newInstance(prizeType: PrizePage): PrizeFragment {
            val fragment = PrizeFragment()

            val args = Bundle()
            args.putParcelable("EXTRA_PRIZE_TYPE", prizeType)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in unbindViews; code that can run without a view, such as
     * the animator update, goes through ?. so a null binding just skips the write.
     */
    var binding: RewardListBinding? = null
    /**
     * Created in onViewCreated and dropped in onDestroyView; PrizeSpanSizeLookup and
     * PrizeItemDecoration read it and must treat it as possibly null.
     */
    internal var adapter: PrizeListAdapter? = null

    /**
     * Reloads the current page each time the recycler reports a page selection; it is attached in
     * onViewCreated through setOnPageListener.
     */
    private val pageListener = object : PageListenerRecyclerView.PageListener {
        override fun onPageSelected() {
            viewModel.loadPage(getPrizePage(), false)
        }
    }

    /**
     * Created only on first access. On each animation frame it writes the animated value,
     * formatted, into the header amount, over 800 ms. Callers must animate Int values, because the
     * listener casts animatedValue to Int.
     */
    internal val animator = lazy {
        ValueAnimator().apply {
            addUpdateListener { animation: ValueAnimator ->
                binding?.header?.amount?.text = formatInteger(animation.animatedValue as Int)
            }
            duration = 800
        }
    }

    /**
     * Writes a number into the header amount at once, with no animation; EmptyTitleSetter calls it
     * with its stored value.
     */
    internal fun bindTitle(binding: LayoutExchangeAllHeaderBinding, title: Int) {
        binding.amount.text = formatInteger(title)
    }

    override fun getPresenter() = MachineState.Finished

    override fun unbindViews() {
        binding = null
    }

    /**
     * Scoped to the parent fragment, so every PrizeFragment under the same parent gets one shared
     * instance; the first access throws if this fragment has no parent fragment.
     */
    override val viewModel: PrizeFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onDestroy() {
        // Reading value here creates the animator if it was never used, and only then are its
        // listeners removed.
        animator.value.removeAllListeners()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container. The views are then found one by one, and
        // any missing id ends in missingView throwing.
        val root: View = inflater.inflate(R.layout.fragment_cart_base, container, false)
        val binding = root.let { rootView ->
            val cartEmptyState = rootView.findViewById<LinearLayout>(R.id.cartEmptyState)
                ?: root.missingView(R.id.cartEmptyState)
            val cartEmptyStateImage = rootView.findViewById<ImageView>(R.id.cartEmptyStateImage)
                ?: root.missingView(R.id.cartEmptyStateImage)
            val cartEmptyStateTextFirst = rootView.findViewById<AppCompatTextView>(R.id.cartEmptyStateTextFirst)
                ?: root.missingView(R.id.cartEmptyStateTextFirst)
            val cartEmptyStateTextSecond = rootView.findViewById<AppCompatTextView>(R.id.cartEmptyStateTextSecond)
                ?: root.missingView(R.id.cartEmptyStateTextSecond)
            val cartProgress = rootView.findViewById<FrameLayout>(R.id.cart_progress)
                ?: root.missingView(R.id.cart_progress)
            // The inflated root must be a FrameLayout or this cast throws; it is passed twice
            // below, as both the root and the bottom frame.
            val cartContainer = rootView as FrameLayout
            val preLayoutExchangeAllView = rootView.findViewById<View>(R.id.layout_exchange_all_header_view)
                ?: root.missingView(R.id.layout_exchange_all_header_view)
            val preLayoutExchangeAllHeaderActionButton = preLayoutExchangeAllView.findViewById<ButtonPressableView>(R.id.layout_exchange_all_header_action_button)
                ?: preLayoutExchangeAllView.missingView(R.id.layout_exchange_all_header_action_button)
            val layoutExchangeAllHeaderAmount = preLayoutExchangeAllView.findViewById<AppCompatTextView>(R.id.layout_exchange_all_header_amount)
                ?: preLayoutExchangeAllView.missingView(R.id.layout_exchange_all_header_amount)
            val layoutExchangeAllHeaderAmountBackground = preLayoutExchangeAllView.findViewById<ImageView>(R.id.layout_exchange_all_header_amount_background)
                ?: preLayoutExchangeAllView.missingView(R.id.layout_exchange_all_header_amount_background)
            val layoutExchangeAllHeaderBackgroundImage = preLayoutExchangeAllView.findViewById<ImageView>(R.id.layout_exchange_all_header_background_image)
                ?: preLayoutExchangeAllView.missingView(R.id.layout_exchange_all_header_background_image)
            val layoutExchangeAllHeaderCoinImage = preLayoutExchangeAllView.findViewById<ImageView>(R.id.layout_exchange_all_header_coin_image)
                ?: preLayoutExchangeAllView.missingView(R.id.layout_exchange_all_header_coin_image)
            // The header subtree must be a ConstraintLayout; only its root, action button, amount
            // and title go into LayoutExchangeAllHeaderBinding.
            val layoutExchangeAllHeaderRootView = preLayoutExchangeAllView as ConstraintLayout

            val layoutExchangeAllHeaderSafe = preLayoutExchangeAllView.findViewById<ImageView>(R.id.layout_exchange_all_header_safe)
                ?: preLayoutExchangeAllView.missingView(R.id.layout_exchange_all_header_safe)
            val layoutExchangeAllHeaderTitle = preLayoutExchangeAllView.findViewById<AppCompatTextView>(R.id.layout_exchange_all_header_title)
                ?: preLayoutExchangeAllView.missingView(R.id.layout_exchange_all_header_title)
            val layoutExchangeAllHeader = LayoutExchangeAllHeaderBinding(
                layoutExchangeAllHeaderRootView,
                preLayoutExchangeAllHeaderActionButton,
                layoutExchangeAllHeaderAmount,
                layoutExchangeAllHeaderTitle
            )
            val recyclerCart = rootView.findViewById<SoundingRecycler>(R.id.recyclerCart)
                ?: root.missingView(R.id.recyclerCart)
            // root, container (empty state), icon, title, subtitle, frameTop (progress), frameBottom, header, recycler
            RewardListBinding(
                cartContainer,
                cartEmptyState,
                cartEmptyStateImage,
                cartEmptyStateTextFirst,
                cartEmptyStateTextSecond,
                cartProgress,
                cartContainer,
                layoutExchangeAllHeader,
                recyclerCart
            )
        }
        // Inside this method the local binding shadows the field, so the assignment has to go
        // through this.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        val binding = this.binding
        if (binding != null) {
            // findViewHolderForAdapterPosition returns null for a position with no attached
            // holder, so the loop reaches only the holders still laid out. Those get their timer
            // cancelled, and every other position is skipped.
            val recyclerCart = binding.recycler
            adapter?.run {
                // Drop the tooltip callback and stop any running countdowns of the visible prizes
                claimClickListener = null
                for (position in 0 until itemCount) {
                    val holder = recyclerCart.findViewHolderForAdapterPosition(position) as? PrizeViewHolder
                    holder?.binding?.timerView?.timer?.cancel()
                }
            }
            // Detaches the adapter so the recycler lets go of it, then drops the field so
            // PrizeSpanSizeLookup and PrizeItemDecoration see null from here on.
            binding.recycler.adapter = null
            this.adapter = null
        }

        // The cleanup runs before super.onDestroyView, while the recycler and its holders can
        // still be reached through the binding.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()
        // All view setup is skipped when onCreateView left no binding. The adapter then stays
        // null, so the claim callback set further down is never applied.
        this.binding?.let { cartBinding ->
            adapter = PrizeListAdapter(requireContext(), viewModel.clickHandler)
            // Uses two spans. PrizeSpanSizeLookup gives the exchange header both spans and every
            // other item one, so prizes sit two per row.
            val layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = PrizeSpanSizeLookup(this@PrizeFragment)
            }

            cartBinding.recycler.run {
                this.layoutManager = layoutManager
                setOnPageListener(pageListener)
                adapter = this@PrizeFragment.adapter

                // With no item animator, adapter changes show at once instead of fading or
                // sliding.
                itemAnimator = null

                addItemDecoration(PrizeItemDecoration(this@PrizeFragment))
            }

            // NEW and CLAIMED get their own empty-state title; any other page gets the exchange
            // text.
            cartBinding.title.text = when (getPrizePage()) {
                PrizePage.NEW -> StringResources.getString("basket_no_wins")
                PrizePage.CLAIMED -> StringResources.getString("basket_no_claims")
                else -> StringResources.getString("basket_no_exchanges")
            }
            // Every page except NEW, CLAIMED included, uses the same subtitle key.
            cartBinding.subtitle.text = when (getPrizePage()) {
                PrizePage.NEW -> StringResources.getString("basket_go_to_gallery")
                PrizePage.CLAIMED -> StringResources.getString("basket_exchange_redeem")
                else -> StringResources.getString("basket_exchange_redeem")
            }
            ImageLoader.loadImage(R.drawable.norbevex_loader, cartBinding.icon)

            cartBinding.header.apply {
                val title = StringResources.getString("exchange_all_prizes_banner_title")
                this.title.text = title
                val actionButtonText = StringResources.getString("exchange_all_prizes_banner_button")
                actionButton.run {
                    setButtonPressableText(actionButtonText)
                    setOnButtonPressedListener(PrizeExchangeLoader(this@PrizeFragment))
                }
            }
        }

        with(viewModel) {
            // Both LiveData observers are bound to viewLifecycleOwner, so they stop when the view
            // is destroyed and are registered again for each new view.
            noConnectionState.observe(
                viewLifecycleOwner,
                FunctionObserver42(VisibilityCallbackWrapper(PrizeVisibilityUpdater(this@PrizeFragment)))
            )
            exchangeInfo.observe(
                viewLifecycleOwner,
                FunctionObserver42(ExchangeInfoCallbackWrapper(PrizeExchangeInfoUpdater(this@PrizeFragment)))
            )

            // Launched in the fragment's lifecycleScope rather than the view's, so this collector
            // keeps running until the fragment itself is destroyed.
            lifecycleScope.launch { PrizeStateCollector(this@with, this@PrizeFragment).collect() }
        }

        // Only the new-prizes page sets the claim callback; onDestroyView clears it again.
        if (getPrizePage() == PrizePage.NEW) {
            adapter?.claimClickListener = { pos ->
                with(viewModel) {
                    val prefs: StepTracker = shippingPrefs
                    // The tooltip is shown only while shippingPrefs is not active, and stopTask is
                    // called right after it is requested.
                    if (!prefs.active) {
                        // Points at the tapped item position and hides itself after 5000 ms, that
                        // is 5 s.
                        val tooltipConfig = TooltipConfig(
                            type = TooltipType.TapBoxToClaim,
                            clickPosition = pos,
                            backgroundType = TooltipArrow.SHORT_ARROW,
                            timeOutToHideInMillis = 5000L
                        )
                        navigateTo(
                            PrizeUiEvent.ShowTooltip(
                                tooltipV2 = tooltipConfig
                            )
                        )
                        prefs.stopTask()
                    }
                }
            }
        }
    }

    /**
     * Read from arguments on every call, not cached; NEW is returned when there are no arguments
     * or no page under the key.
     */
    fun getPrizePage(): PrizePage = arguments?.getParcelable<PrizePage?>("EXTRA_PRIZE_TYPE") ?: PrizePage.NEW

    /**
     * Returns Nothing, so each ?: chain above yields a non-null view. The thrown message carries
     * the full resource name of the missing id, of the form package:id/name.
     */
    private fun View.missingView(requiredIdId: Int): Nothing {
        val missedViewResName = resources.getResourceName(requiredIdId)
        throw NullPointerException("Missing required view with ID: $missedViewResName")
    }
}
