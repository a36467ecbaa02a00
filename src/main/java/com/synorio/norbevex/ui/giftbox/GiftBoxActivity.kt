/*
 * Shows the reward summary after a gift box is claimed and turns how the box was claimed into the
 * activity result. `showSummary` picks one of two layouts from `GiftBoxViewModel.message()`: a
 * non-blank message fills the discount cards, while a blank one fills the coins, XP and tickets
 * cards and wires the call-to-action button. A single `resultListener` instance serves as both
 * navigator and result listener. Its `onFinished` reads the inherited `claimed` flag and the same
 * message to choose the result code before closing.
 */
package com.synorio.norbevex.ui.giftbox

import android.app.Activity
import android.view.View

import com.synorio.norbevex.model.firebase.game.localization.PopupModel
import com.synorio.norbevex.R

import shared.app.core.localization.getResourceString
import shared.app.core.localization.localize
import shared.app.core.ui.base.BaseNavigator
import shared.app.core.ui.giftbox.BaseGiftBoxActivity
import shared.app.core.ui.giftbox.GiftBoxButtonClickListener
import shared.app.core.ui.giftbox.GiftBoxListener
import shared.app.core.ui.giftbox.GiftBoxViewModel
import shared.app.core.view.changeVisibility

import java.util.concurrent.TimeUnit

class GiftBoxActivity : BaseGiftBoxActivity() {

    /**
     * Exposed as a plain field to Java callers. Both `getNavigator` and `createResultListener`
     * hand out this one object, so either route runs the same `onFinished`.
     */
    @JvmField
    val resultListener: GiftBoxListener = object : GiftBoxListener {
        // Unclaimed boxes return 0, whatever the message. Claimed boxes return 22 when the message
        // is non-blank, otherwise `Activity.RESULT_OK` (-1).
        override fun onFinished() {
            // 22 is returned when a gift box carrying a message was claimed
            val resultcode = if (!claimed) DEFAULT_RESULT_CODE
            else if ((viewModel() as GiftBoxViewModel).message().isNotBlank()) 22
            else Activity.RESULT_OK

            // The result is set before `finish()` so the calling activity receives it.
            setResult(resultcode)
            finish()
        }

        override fun showPopup(model: PopupModel?, onClick: (Int) -> Unit) {

        }
    }

    override fun showSummary() {
        // Once the summary is showing, the toolbar close button no longer takes focus or clicks.
        binding().toolbar.closeButton.apply {
            isFocusable = false
            isClickable = false
        }

        // A non-blank message means a discount-style box. A blank one means a coins/XP/tickets
        // reward.
        if ((viewModel() as GiftBoxViewModel).message().isNotBlank()) {
            binding().run {
                changeVisibility(
                    true,
                    false,
                    summarySurpriseGiftBoxHeaderTextView,
                    summarySurpriseGiftBoxCardDiscountPercentView,
                    summarySurpriseGiftBoxCardDiscountPercentAmountTextView,
                    summarySurpriseGiftBoxCardDiscountPercentSymbolTextView,
                    summarySurpriseGiftBoxCardDiscountPercentDescriptionTextView,
                    summarySurpriseGiftBoxCardDiscountDurationView,
                    summarySurpriseGiftBoxCardDiscountDurationAmountCardTextView,
                    summarySurpriseGiftBoxCardDiscountDurationDescriptionCardTextView,
                    summarySurpriseGiftBoxForTextView
                )

                val duration = (viewModel() as GiftBoxViewModel).giftBox?.discountDuration
                // The duration is held in milliseconds and shown as whole minutes, truncated:
                // 5400000 becomes "90" and 90000 becomes "1". A missing duration leaves the text
                // empty.
                summarySurpriseGiftBoxCardDiscountDurationAmountCardTextView.text = duration?.let {
                    TimeUnit.MILLISECONDS.toMinutes(it).toString()
                } ?: ""

                // The discount amount view is made visible explicitly and shows the message string
                // itself as its text.
                with(summarySurpriseGiftBoxCardDiscountPercentAmountTextView) {
                    visibility = View.VISIBLE
                    text = (viewModel() as GiftBoxViewModel).message()
                }
            }
        } else {
            binding().run {
                summaryCta.setButtonPressableText("golden_giftbox_add_button_title_great".localize())
                // The CTA button gets its label and click listener only in this branch; the
                // discount branch sets up no button here.
                summaryCta.setOnButtonPressedListener(GiftBoxButtonClickListener(this@GiftBoxActivity))

                changeVisibility(
                    true,
                    false,
                    summaryCoinsCardView,
                    summaryXpCardView,
                    summaryTicketsCardView,
                    summaryCoinsCardTextView,
                    summaryXpCardTextView,
                    summaryTicketsCardTextView,
                    summaryHeaderTextView,
                    summaryCta
                )

                val giftBoxViewModel = viewModel() as GiftBoxViewModel
                // Missing coins or tickets show "0". XP goes through the view model's
                // `decimalFormat`, with null treated as 0.
                summaryCoinsCardTextView.text = giftBoxViewModel.giftBox?.coins?.toString() ?: "0"
                summaryXpCardTextView.text = giftBoxViewModel.decimalFormat.format(giftBoxViewModel.giftBox?.xps ?: 0)
                summaryTicketsCardTextView.text = giftBoxViewModel.giftBox?.tickets?.toString() ?: "0"
                val header = "gift_box_claim_summary_header".localize()
                // If the localized header comes back blank, the bundled string resource is used
                // instead.
                summaryHeaderTextView.text = if (header.isBlank()) {
                    getResourceString(R.string.gift_box_header_you_got)
                } else {
                    header
                }
            }
        }
        // Set after either branch has filled its views.
        summaryShown = true
    }

    override fun getNavigator(): BaseNavigator = resultListener

    override fun createResultListener(): GiftBoxListener = resultListener

    override fun onStarted() {}
    override fun onStopped() {}

    companion object {
        /**
         * Same value as `Activity.RESULT_CANCELED`; `onFinished` returns it whenever the box was
         * not claimed.
         */
        const val DEFAULT_RESULT_CODE = 0
    }
}
