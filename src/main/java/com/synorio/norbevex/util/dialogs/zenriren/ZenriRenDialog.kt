/*
 * Shows a purchase celebration, with the title, subtitle and button text taken from
 * StringResources and the button press routed to a PendingCloseSetter. A StoreBundleRewardApiModel
 * from the arguments is passed to the view model as a LoadRewardAction. Each state emission then
 * rebuilds the rewards area as one horizontal row with one ZenriRenRewardView per reward.
 */
package com.synorio.norbevex.util.dialogs.zenriren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.zenriren.PendingCloseSetter
import app.zenriren.HiltBindingDialogFragment
import celebrationviewmodel.LoadRewardAction
import celebrationviewmodel.ZenriRenViewModel
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.store.StoreBundleRewardApiModel
import app.ui.binding2.ButtonTextBinding
import kotlinx.coroutines.launch
import app.norbevex.StringResources
import viewmodel.reduce

class ZenriRenDialog : HiltBindingDialogFragment<ButtonTextBinding>() {

    var binding: ButtonTextBinding? = null

    val viewModel by viewModels<ZenriRenViewModel>()

    fun onInitialize() {}
    var onCloseListener: () -> Unit = {}
    override fun clearBinding() {
        binding = null
    }
    internal companion object {
        /**
         * Used as the view width together with weight 1, so the reward views share the row width
         * equally.
         */
        const val DEFAULT_ZERO = 0

        /**
         * The cast holds for rows made by createRewardsLayout, and assigning layoutParams back
         * applies the new top margin.
         */
        fun applyRewardsMargin(layout: LinearLayout) {
            val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin =
                layout.resources.getDimensionPixelSize(R.dimen.purchase_celebration_rewards_margin)
            layout.layoutParams = layoutParams
        }
    }

    fun createRewardsLayout(): LinearLayout =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                }
            clipChildren = false
        }

    /**
     * With zero width and weight 1f, three rewards each take a third of the row.
     */
    internal fun createRewardView(reward: ZenriRenRewardView.ZenriRenReward): ZenriRenRewardView =
        ZenriRenRewardView(requireContext()).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    DEFAULT_ZERO,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                }
            setupReward(reward = reward)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ButtonTextBinding.inflate(
        inflater, container, false
    ).also { binding = it }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding?.run {
            outlinedText.text = StringResources.getString("purchase_celebration_popup_title")
            text.text = StringResources.getString("purchase_celebration_popup_subtitle")
            val pendingCloseSetter = PendingCloseSetter(this@ZenriRenDialog)
            button.setOnButtonPressedListener(pendingCloseSetter)
            button.setButtonPressableText(StringResources.getString("purchase_celebration_popup_CTA"))
        }
        // Without this argument nothing is reduced, and the collector shows whatever the state
        // already holds.
        arguments?.getParcelable<StoreBundleRewardApiModel>("PURCHASE_CELEBRATION_MODEL_KEY")?.let { model ->
            viewModel.state.reduce(LoadRewardAction(viewModel, model))
        }
        lifecycleScope.launch {
            // Each emission clears the previous row first, so rewards are never shown twice;
            // emissions that arrive after the binding is cleared are skipped.
            viewModel.state.collect { rewards ->
                val rewardsLayout = binding?.rewardsLayout ?: return@collect
                rewardsLayout.removeAllViews()
                val rowLayout = createRewardsLayout()
                rewards.forEach { reward -> rowLayout.addView(createRewardView(reward)) }
                rewardsLayout.addView(rowLayout)
                // Runs after the row is added and relies on the LinearLayout.LayoutParams set in
                // createRewardsLayout.
                applyRewardsMargin(rowLayout)
            }
        }
    }
}
