/*
 * Shows a dialog for one purchasable item taken from the navigation arguments. It fills in the
 * coin amount, the price, an optional sale badge and a store sentence with a styled link word.
 * Each tappable view gets a listener built with this dialog. A back press logs a close event,
 * posts an OnClose result and navigates away.
 */
package com.synorio.norbevex.util.dialogs.ralneza

import app.analytics2.LevelAnalytics
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.OutOfCoinsDialogBinding
import dialogs.DialogClickListener
import common.util.FormatUtils
import app.garteria.DialogClickListener2 as ViewClickListener
import app.norbevex.StringResources
import ralneza.RalneZaDialogArgs
import ralneza.RalneZaDialogBase

@AndroidEntryPoint
class RalneZaDialog : RalneZaDialogBase<OutOfCoinsDialogBinding>() {

    /**
     * Set only between onCreateView and clearBinding and null otherwise, so onViewCreated checks
     * it before touching any view.
     */
    private var binding: OutOfCoinsDialogBinding? = null

    val navArgs: RalneZaDialogArgs by navArgs()

    val viewModel by viewModels<RalneZaViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = OutOfCoinsDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        if (binding != null) {
            val purchasableElement = navArgs.purchasableItem
            viewModel.purchasableElement = purchasableElement

            val coins = FormatUtils.formatThousands(purchasableElement.reward.coins)
            binding.labelText.text = coins
            binding.secondaryText.text = StringResources.getString("new_ooc_popup_subtitle")
            val storeItemText = purchasableElement.storeItem.formattedPriceWithCurrency
            binding.actionButton.setButtonPressableText(storeItemText)

            // The icon and the badge text show only when the item has a sale percentage; a null
            // percentage hides both.
            binding.iconImage.isVisible = purchasableElement.salePercentage != null
            binding.primaryText.isVisible = purchasableElement.salePercentage != null
            // The text is set even while hidden, and every space becomes a line break so the badge
            // stacks one word per line.
            binding.primaryText.text = StringResources.getFormattedString(
                "new_ooc_popup_sales_badge_android",
                purchasableElement.salePercentage
            ).replace(" ", "\n")
            binding.actionButton.setOnButtonPressedListener(RalneZaPurchaseCallback(this))

            // The back button and the store sentence both get a listener built with this dialog
            // and an integer code: 2 here and 4 for the sentence.
            binding.backButton.setOnClickListener(DialogClickListener(this, 2))

            val storeText = StringResources.getString("new_ooc_popup_go_to_store")
            val textToClick = StringResources.getString("new_ooc_popup_store")
            // The store word is substituted into the sentence template, so the span bounds below
            // are searched for in the finished text, not taken from the template.
            val finalText = String.format(storeText, textToClick)
            // Colour and underline the store word inside the full sentence
            val storeTextIndexStart = finalText.indexOf(textToClick)
            // The end is exclusive: for the sentence "Go to Store" and the word "Store", start is
            // 6 and end is 11, which covers exactly those five characters.
            val storeTextIndexEnd = storeTextIndexStart + textToClick.length
            val spannable = SpannableString(finalText)
            spannable.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.out_of_coins_store_link_text_color,
                        null
                    )
                ),
                storeTextIndexStart, storeTextIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(UnderlineSpan(), storeTextIndexStart, storeTextIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tertiaryText.text = spannable
            binding.tertiaryText.setOnClickListener(ViewClickListener(this, 4))
        }

        // Runs whether or not the binding was present, so the repository is stopped every time the
        // view is created.
        viewModel.garteRiaRepository.stop()
    }

    override fun onBackPressedDismiss() {
        // First the close event is logged, then the result is posted under a fixed key, and only
        // after that does the dialog navigate away.
        viewModel.logPurchaseEvent(LevelAnalytics.CLOSE)
        setResult(
            RalneZaDialogAction.OnClose(navArgs.leaveQueue),
            "OUT_OF_COINS_DIALOG_ACTION"
        )
        closeDialogThroughNavigation(null)
    }

    override fun clearBinding() {
        binding = null
    }

    /** The back button: leaves the dialog as a back press does. */
    fun closeDialog() = onBackPressedDismiss()
}
