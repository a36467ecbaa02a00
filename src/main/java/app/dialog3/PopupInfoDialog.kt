/*
 * Shows a popup dialog whose texts, images and visible buttons all come from a PopupModel stored
 * in the fragment arguments. onCreateView inflates the layout and wraps its views in a
 * ButtonPanelBinding. onViewCreated then fills that binding from the model and wires the buttons.
 * Each button reports a code through onButtonClickListener before dismissing: BUTTON_NONE for the
 * primary and secondary buttons, 1 for back and the close button. onDismissListener fires when the
 * view is destroyed.
 */
package app.dialog3

import rxviews.pressedStateClicks
import app.glide.loadCircleResource
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible

import app.view.rx.AnimatorUtils
import app.shape.*
import app.ui.binding2.ButtonPanelBinding
import app.ui.util.setHtmlText
import common.util.FormatUtils
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.apputils.views.SquareImageButton
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.google.android.play.core.assetpacks.a1_2
import ui.uservideos.binding.ActionConsumer

/**
 * The listeners must be set by the caller before user interaction, since every callback is invoked
 * through a null-safe call and is silently skipped when unset.
 */
class PopupInfoDialog : InjectedDialogFragment<ButtonPanelBinding>() {
    companion object {
        /**
         * Code passed to onButtonClickListener by both the primary and secondary buttons, so the
         * caller cannot tell them apart by this value.
         */
        const val BUTTON_NONE: Int = 0
    }

    var onButtonClickListener: ((Int) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    /**
     * Reads the arguments again on each access, so it is null when there are no arguments or no
     * "EXTRA_POPUP" entry; every use below is null-safe and then falls back to empty text, zero or
     * hidden views.
     */
    val popupModel : PopupModel?
        get() {
            return this.arguments?.getParcelable("EXTRA_POPUP")
        }

    /**
     * Shared by system back and the close button, so both report code 1 before dismissing.
     */
    override fun onBackPressedDismiss() {
        onButtonClickListener?.invoke(1)
        dismiss()
    }

    override fun clearBinding() {
        this.binding = null
    }

    /**
     * Stays null after clearBinding, in which case onViewCreated's apply block does nothing.
     */
    var binding: ButtonPanelBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.dialog_info_new, container, false)

        // Every view of the layout is required; the first one missing fails the inflation
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))

        val dialogInfoBg =
            inflate.findViewById<ImageView>(R.id.dialogInfoBg)
                ?: throw missingView(R.id.dialogInfoBg)
        val dialogInfoCloseImage =
            inflate.findViewById<SquareImageButton>(R.id.dialogInfoCloseImage)
                ?: throw missingView(R.id.dialogInfoCloseImage)
        val dialogInfoCoinsOffer =
            inflate.findViewById<OutlineTextView>(R.id.dialogInfoCoinsOffer)
                ?: throw missingView(R.id.dialogInfoCoinsOffer)
        val dialogInfoDescription =
            inflate.findViewById<AppCompatTextView>(R.id.dialogInfoDescription)
                ?: throw missingView(R.id.dialogInfoDescription)
        val dialog_info_green_button =
            inflate.findViewById<ButtonPressableView>(R.id.dialog_info_green_button)
                ?: throw missingView(R.id.dialog_info_green_button)
        val dialogInfoImage =
            inflate.findViewById<ImageView>(R.id.dialogInfoImage)
                ?: throw missingView(R.id.dialogInfoImage)
        val dialogInfoNewRoot =
            inflate.findViewById<ConstraintLayout>(R.id.dialogInfoNewRoot)
                ?: throw missingView(R.id.dialogInfoNewRoot)
        val dialogInfoOriginalCoinsOffer =
            inflate.findViewById<OutlineTextView>(R.id.dialogInfoOriginalCoinsOffer)
                ?: throw missingView(R.id.dialogInfoOriginalCoinsOffer)
        val dialogInfoOriginalCoinsOfferGroup =
            inflate.findViewById<Group>(R.id.dialogInfoOriginalCoinsOfferGroup)
                ?: throw missingView(R.id.dialogInfoOriginalCoinsOfferGroup)
        val dialogInfoOriginalCoinsOfferImage =
            inflate.findViewById<ImageView>(R.id.dialogInfoOriginalCoinsOfferImage)
                ?: throw missingView(R.id.dialogInfoOriginalCoinsOfferImage)
        val dialogInfoOriginalCoinsOfferStrikeout =
            inflate.findViewById<ImageView>(R.id.dialogInfoOriginalCoinsOfferStrikeout)
                ?: throw missingView(R.id.dialogInfoOriginalCoinsOfferStrikeout)
        val dialogInfoSmallButton =
            inflate.findViewById<ImageView>(R.id.dialogInfoSmallButton)
                ?: throw missingView(R.id.dialogInfoSmallButton)
        val dialogInfoTitle =
            inflate.findViewById<AppCompatTextView>(R.id.dialogInfoTitle)
                ?: throw missingView(R.id.dialogInfoTitle)
        val dialog_info_with_image_button_second_with_text =
            inflate.findViewById<ButtonPressableView>(R.id.dialog_info_with_image_button_second_with_text)
                ?: throw missingView(R.id.dialog_info_with_image_button_second_with_text)
        val horizontalBottomGuideline =
            inflate.findViewById<Guideline>(R.id.horizontalBottomGuideline)
                ?: throw missingView(R.id.horizontalBottomGuideline)
        val horizontalButtonsTopGuideline =
            inflate.findViewById<Guideline>(R.id.horizontalButtonsTopGuideline)
                ?: throw missingView(R.id.horizontalButtonsTopGuideline)
        val horizontalImageTopGuideline =
            inflate.findViewById<Guideline>(R.id.horizontalImageTopGuideline)
                ?: throw missingView(R.id.horizontalImageTopGuideline)
        val horizontalTopGuideline =
            inflate.findViewById<Guideline>(R.id.horizontalTopGuideline)
                ?: throw missingView(R.id.horizontalTopGuideline)
        val not_enough_coins_vip_old_bounus_left_margin =
            inflate.findViewById<View>(R.id.not_enough_coins_vip_old_bounus_left_margin)
                ?: throw missingView(R.id.not_enough_coins_vip_old_bounus_left_margin)

        // The layout root must be a FrameLayout, otherwise this cast throws ClassCastException.
        this.binding = ButtonPanelBinding(
            inflate as FrameLayout,
            dialogInfoBg,
            dialogInfoCloseImage,
            dialogInfoCoinsOffer,
            dialogInfoDescription,
            dialog_info_green_button,
            dialogInfoImage,
            dialogInfoOriginalCoinsOffer,
            dialogInfoOriginalCoinsOfferGroup,
            dialogInfoSmallButton,
            dialogInfoTitle,
            dialog_info_with_image_button_second_with_text,
            not_enough_coins_vip_old_bounus_left_margin
        )

        return this.binding?.root
    }

    override fun onDestroyView() {
        // Runs on every view destruction, before the superclass teardown, and is skipped when no
        // listener is set.
        val e = onDismissListener
        if (e != null) e()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            loadCircleResource(R.drawable.dialog_info_new_bg, backgroundImage)

            // Each text goes through localized() and falls back to an empty string when the model
            // or the text is missing.
            countText.setHtmlText(popupModel?.localizedTitle?.localized().orEmpty())
            priceText.setHtmlText(popupModel?.localizedMessage?.localized().orEmpty())
            // A non-blank buttonTitleHack is used as is, without currency replacement or HTML
            // parsing; otherwise button1's localized title has its currency sign replaced and is
            // then parsed as HTML.
            val text: CharSequence  = if (popupModel?.buttonTitleHack.isNullOrBlank().not()) {
                popupModel?.buttonTitleHack.orEmpty()
            } else {
                val button = FormatUtils.replaceCurrencySign(popupModel?.button1?.getTitle()?.localized().orEmpty())
                // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older devices use the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(button, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(button)
                }
            }
            primaryButton.setButtonPressableText(text)

            // A missing coinsOffer counts as 0, and the view is shown only for a positive value,
            // e.g. 0 or null hides it while 1500 shows the formatted number.
            titleText.text = FormatUtils.formatInteger((popupModel?.coinsOffer ?: 0))
            titleText.isVisible = (popupModel?.coinsOffer ?: 0) > 0

            // The group is visible exactly when a cost exists, and the number is filled only in
            // that case, after conversion with toInt().
            detailsGroup.isVisible = popupModel?.popupModeItem?.cost != null
            popupModel?.popupModeItem?.cost?.let {
                subtitleText.text = FormatUtils.formatInteger(it.toInt())
            }

            val key = popupModel?.key.orEmpty()
            // Picks the icon by exact, case-sensitive key; two pairs of keys share a drawable, and
            // any other key, including the empty fallback, loads nothing into coinIcon here.
            when(key){
                "app_version_soft_update", "app_version_hard_update" -> loadCircleResource(R.drawable.dialog_app_update, coinIcon)
                "Lobby_surprise_giftbox" -> loadCircleResource(R.drawable.dialog_lobby_surprise_giftbox, coinIcon)
                "Buy_coins_for_DB" -> loadCircleResource(R.drawable.dialog_info_bonus_expired, coinIcon)
                "New_gift_box" -> loadCircleResource(R.drawable.dialog_info_special_gift, coinIcon)
                "Golden_gift_box" -> loadCircleResource(R.drawable.dialog_empty_golden_gift_box, coinIcon)
                "Basket_prize_exchange" -> loadCircleResource(R.drawable.dialog_info_exchange, coinIcon)
                "Long_queue_try_another_machine_v2" -> loadCircleResource(R.drawable.dialog_info_long_line, coinIcon)
                "machine_full_long_line_popup", "Gameplay_turn_reserved" -> loadCircleResource(R.drawable.dialog_players_line_icon, coinIcon)
                "freebie_not_enough_tickets" -> loadCircleResource(R.drawable.dialog_info_tickets, coinIcon)
                "Delivery_on_the_way_popup" -> loadCircleResource(R.drawable.dialog_info_shipping, coinIcon)
                "Collections_feature_unlocked" -> loadCircleResource(R.drawable.dialog_collections_feature_unlocked_image, coinIcon)
                "daily_bonus_long_line" -> loadCircleResource(R.drawable.dialog_free_round_long_line, coinIcon)
            }

            // Reports BUTTON_NONE and then dismisses, so the listener runs while the dialog is
            // still attached.
            primaryButton.setOnButtonPressedListener {
                onButtonClickListener?.invoke(BUTTON_NONE)
                dismiss()
            }

            loadCircleResource(R.drawable.btn_line_purple_shadow, iconImage)
            // The press subscription is created whatever the key and is handed along with
            // disposables, even though the view is shown for only one key.
            a1_2.addDisposable(
                iconImage.pressedStateClicks().subscribe(
                    SmallButtonBindAction(
                        this@PopupInfoDialog
                    )::invoke
                ),
                disposables
            )
            // Visible only for the long-queue key; a null model or key hides it.
            iconImage.isVisible = popupModel?.key == "Long_queue_try_another_machine_v2"

            // Visible only for the daily-bonus long-line key, yet its text and listener are always
            // set. button2's title is shown without currency replacement or HTML parsing.
            secondaryButton.isVisible = popupModel?.key == "daily_bonus_long_line"
            secondaryButton.setButtonPressableText(popupModel?.button2?.getTitle()?.localized().orEmpty())
            secondaryButton.setOnButtonPressedListener {
                onButtonClickListener?.invoke(BUTTON_NONE)
                dismiss()
            }

            // Shown only when is_X_button is exactly true, so null hides it. Its click reuses
            // onBackPressedDismiss, so the caller receives 1 rather than BUTTON_NONE.
            closeButton.isVisible = popupModel?.is_X_button==true
            closeButton.setOnClickListener { onBackPressedDismiss() }
        }
    }
}
