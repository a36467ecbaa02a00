/*
 * Builds the lobby bottom bar of three tappable cards, wires each card to a navigation target and
 * keeps their count badges in step with the view model. onCreateView checks that every needed view
 * exists and packs them into a ThreeCardBinding, held in a nullable field that unbindViews clears.
 * onViewCreated then reads the unclaimed-prize count once, sets the click handlers and observes
 * the view model's freebie-visibility and bonus-count LiveData for the life of the view. onResume
 * starts the view model's timers, and onPause disposes the freebie poll those timers began.
 */
package com.synorio.norbevex.ui.lobby.bottombar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.norbevex.viewmodel.FunctionObserver9
import app.debug.fragment.navigateSafely
import app.injection.ToStoreContainerFragment
import app.lobby.LobbyToPrizesContainerAction
import app.machine.state.MachineState
import app.ui.binding2.ThreeCardBinding
import bottombar.BaseBindingFragment
import com.synorio.norbevex.R

class BottomBarFragment(
) : BaseBindingFragment<ThreeCardBinding, BottomBarViewModel>() {

    /**
     * Set in onCreateView and cleared by unbindViews; every later use goes through a safe call, so
     * an observer firing after unbinding changes nothing.
     */
    var binding: ThreeCardBinding? = null

    override val viewModel: BottomBarViewModel by viewModels()

    /**
     * Fixed at Loading and returned from getPresenter; nothing in this class reassigns it.
     */
    val screenType: MachineState = MachineState.Loading

    override fun getPresenter(): MachineState? = screenType

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val xmlView = inflater.inflate(R.layout.fragment_bottom_bar, container, false)

        // Every view of the layout is required; the first missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            xmlView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(xmlView.resources.getResourceName(id)))

        val secondCard = requireChild<ConstraintLayout>(R.id.free_round_container)
        // Image views are looked up only to check they exist; the binding does not keep them.
        requireChild<AppCompatImageView>(R.id.free_round_image)
        val secondCardText = requireChild<AppCompatTextView>(R.id.free_round_indicator_text)
        val thirdCard = requireChild<ConstraintLayout>(R.id.freebieShopContainer)
        requireChild<AppCompatImageView>(R.id.freebieShopImage)
        val thirdCardText = requireChild<AppCompatTextView>(R.id.freebieShopIndicator)
        val firstCard = requireChild<ConstraintLayout>(R.id.prizes_container)
        requireChild<AppCompatImageView>(R.id.prizes_image)
        val firstCardText = requireChild<AppCompatTextView>(R.id.prizes_indicator_text)
        // The cast assumes the layout root is a FrameLayout; any other root throws
        // ClassCastException.
        // The binding's default, highlight and lowlight pairs hold the second, third and first
        // cards.
        binding = ThreeCardBinding(
            xmlView as FrameLayout,
            secondCard,
            secondCardText,
            thirdCard,
            thirdCardText,
            firstCard,
            firstCardText
        )
        return xmlView
    }

    override fun onPause() {
        // The poll is disposed before super.onPause, so it stops as the fragment leaves the
        // resumed state.
        viewModel.timerSubscription?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startTimers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            // Read once, when the view is created, so later changes to the prize count are not
            // shown until the view is rebuilt; for example 3 shows "3", while 0 hides the badge.
            val inventorySize = viewModel.userModelPrefs.unclaimedPrizes.value
            lowlightTv.text = inventorySize.toString()
            lowlightTv.isVisible = inventorySize > 0
            // The second and third cards both open the store, one with navigateToBonus and one
            // with navigateToFreebie set; the first card opens prizes with false.
            defaultLayout.setOnClickListener { navigateSafely(ToStoreContainerFragment(navigateToBonus = true)) }
            lowlightLayout.setOnClickListener { navigateSafely(LobbyToPrizesContainerAction(false)) }
            highlightLayout.setOnClickListener { navigateSafely(ToStoreContainerFragment(navigateToFreebie = true)) }
        }

        // The observer is tied to viewLifecycleOwner; a null or false value hides the third card.
        viewModel.freebieShopVisible.observe(viewLifecycleOwner, FunctionObserver9 { keyValue ->
            binding?.highlightLayout?.isVisible = keyValue == true
        })

        viewModel.bonusCount.observe(viewLifecycleOwner, FunctionObserver9 { value ->
            val savedTokenBalance = value as? Int ?: DEFAULT_COUNT
            binding?.defaultTv?.let { freeRoundText ->
                if (savedTokenBalance > 0) {
                    freeRoundText.text = savedTokenBalance.toString()
                    freeRoundText.isVisible = true
                } else {
                    // GONE also frees the badge's layout space; the text keeps its last value
                    // until a positive count arrives.
                    freeRoundText.isGone = true
                }
            }
        })
    }

    companion object {

        const val DEFAULT_COUNT = 0
    }
}
