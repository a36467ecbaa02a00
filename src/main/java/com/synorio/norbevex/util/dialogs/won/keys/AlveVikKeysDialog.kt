/*
 * Shows the result dialog after a prize is won, building its view binding by hand and then wiring
 * its buttons according to whether the prize was keys. onCreateView inflates the layout and fills
 * the nullable binding field, and onViewCreated then reads it through binding?.apply, so setup
 * does nothing once clearBinding has set it to null. The content model from the navigation
 * arguments decides which of two button rows is visible and which actions the play-with-keys
 * button gets. Subscriptions go into the inherited disposables, and the video helper is released
 * when the view is destroyed. handlePlayClick compares the key balance against the machine's key
 * cost and either opens the subscription dialog or closes with a play-with-keys result.
 */
package com.synorio.norbevex.util.dialogs.won.keys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.navArgs

import app.norbevex.StringResources
import app.glide.ImageLoader
import app.garteria.DialogClickListener
import app.garteria.DialogClickListener2
import app.ui.binding2.ButtonsFullLayoutBinding
import app.ui.binding2.ButtonsOnlyKeysLayoutBinding
import app.ui.binding2.KeysRewardLayoutBinding
import app.ui.binding2.VideoPlayerBinding2
import common.util.FormatUtils
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.util.dialogs.won.AlveVikDialogAction
import com.synorio.norbevex.util.dialogs.won.AlveVikDialogViewModel
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.play.core.assetpacks.a1_2
import java.lang.ref.WeakReference
import keysbutton.KeysButtonHelper
import app.debug.fragment.navigateSafely
import app.navigation.ToSubscriptionInfoAction
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import rxviews.pressedStateClicks
import touch.TouchEventReceiver
import ui.dialog.prize.AlveVikVideoPlayer
import alvevik.BaseWonDialog
import alvevik.AlveVikKeysCoinsAction
import alvevik.AlveVikKeysDismissAction
import alvevik.AlveVikKeysDialogArgs
import alvevik.AlveVikKeysLifecycleCollector
import alvevik.AlveVikKeysLobbyAction
import alvevik.AlveVikKeysRefreshAction

class AlveVikKeysDialog : BaseWonDialog<VideoPlayerBinding2>(), TouchEventReceiver {

    /**
     * Scoped to this fragment through viewModels(); handlePlayClick reads the user's key balance
     * from it.
     */
    private val viewModel: AlveVikDialogViewModel by viewModels()
    val navArgs: AlveVikKeysDialogArgs by navArgs()
    /**
     * Created anew in each onViewCreated and holds the PlayerView only through a WeakReference;
     * onDestroyView releases it.
     */
    var weakViewHelper: AlveVikVideoPlayer? = null
    /**
     * Nullable so that clearBinding can drop the view tree; every later reader uses a safe call.
     */
    var binding: VideoPlayerBinding2? = null

    // Looks up every child view by hand and fails the same way generated view bindings do
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_won_prize_keys, container, false)

        // Declared as returning Nothing, so each elvis below narrows its lookup to a non-null
        // type.
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // The full row and the keys-only row reuse the same child IDs, such as
        // dialog_won_keys_back_to_lobby, so each of their children is looked up under its own
        // row's view and not under the root.
        val buttonsFullView: View = ViewBindings.findChildViewById<View>(view, R.id.buttons_full_layout)
            ?: missingView(view, R.id.buttons_full_layout)
        // The as casts throw ClassCastException if a view has the wrong type; only a missing view
        // reaches missingView.
        val fullBackToLobby: ButtonPressableView = ViewBindings.findChildViewById<View>(buttonsFullView, R.id.dialog_won_keys_back_to_lobby) as ButtonPressableView?
            ?: missingView(buttonsFullView, R.id.dialog_won_keys_back_to_lobby)
        val fullPlayCoinsButton: ImageView = ViewBindings.findChildViewById<View>(buttonsFullView, R.id.dialog_won_keys_play_coins_button) as ImageView?
            ?: missingView(buttonsFullView, R.id.dialog_won_keys_play_coins_button)
        val fullPlayCoinsButtonIcon: ImageView = ViewBindings.findChildViewById<View>(buttonsFullView, R.id.dialog_won_keys_play_coins_button_icon) as ImageView?
            ?: missingView(buttonsFullView, R.id.dialog_won_keys_play_coins_button_icon)
        val fullPlayCoinsButtonText: OutlineTextView = ViewBindings.findChildViewById<View>(buttonsFullView, R.id.dialog_won_keys_play_coins_button_text) as OutlineTextView?
            ?: missingView(buttonsFullView, R.id.dialog_won_keys_play_coins_button_text)
        val fullPlayKeysButton: ImageView = ViewBindings.findChildViewById<View>(buttonsFullView, R.id.dialog_won_keys_play_keys_button) as ImageView?
            ?: missingView(buttonsFullView, R.id.dialog_won_keys_play_keys_button)
        val fullPlayKeysButtonIcon: ImageView = ViewBindings.findChildViewById<View>(buttonsFullView, R.id.dialog_won_keys_play_keys_button_icon) as ImageView?
            ?: missingView(buttonsFullView, R.id.dialog_won_keys_play_keys_button_icon)
        val fullPlayKeysButtonText: OutlineTextView = ViewBindings.findChildViewById<View>(buttonsFullView, R.id.dialog_won_keys_play_keys_button_text) as OutlineTextView?
            ?: missingView(buttonsFullView, R.id.dialog_won_keys_play_keys_button_text)
        val buttonsFullLayout = ButtonsFullLayoutBinding(
            buttonsFullView as ConstraintLayout,
            fullBackToLobby,
            fullPlayCoinsButton,
            fullPlayCoinsButtonIcon,
            fullPlayCoinsButtonText,
            fullPlayKeysButton,
            fullPlayKeysButtonIcon,
            fullPlayKeysButtonText
        )

        val buttonsOnlyKeysView: View = ViewBindings.findChildViewById<View>(view, R.id.buttons_only_keys_layout)
            ?: missingView(view, R.id.buttons_only_keys_layout)
        // The same ID is an AppCompatImageButton here, while the full row declares it as a
        // ButtonPressableView, so the two back buttons are wired differently in onViewCreated.
        val onlyKeysBackToLobby: AppCompatImageButton = ViewBindings.findChildViewById<View>(buttonsOnlyKeysView, R.id.dialog_won_keys_back_to_lobby) as AppCompatImageButton?
            ?: missingView(buttonsOnlyKeysView, R.id.dialog_won_keys_back_to_lobby)
        val onlyKeysPlayKeysButton: ImageView = ViewBindings.findChildViewById<View>(buttonsOnlyKeysView, R.id.dialog_won_keys_play_keys_button) as ImageView?
            ?: missingView(buttonsOnlyKeysView, R.id.dialog_won_keys_play_keys_button)
        val onlyKeysPlayKeysButtonIcon: ImageView = ViewBindings.findChildViewById<View>(buttonsOnlyKeysView, R.id.dialog_won_keys_play_keys_button_icon) as ImageView?
            ?: missingView(buttonsOnlyKeysView, R.id.dialog_won_keys_play_keys_button_icon)
        val onlyKeysPlayKeysButtonText: OutlineTextView = ViewBindings.findChildViewById<View>(buttonsOnlyKeysView, R.id.dialog_won_keys_play_keys_button_text) as OutlineTextView?
            ?: missingView(buttonsOnlyKeysView, R.id.dialog_won_keys_play_keys_button_text)
        val buttonsOnlyKeys = ButtonsOnlyKeysLayoutBinding(
            buttonsOnlyKeysView as ConstraintLayout,
            onlyKeysBackToLobby,
            onlyKeysPlayKeysButton,
            onlyKeysPlayKeysButtonIcon,
            onlyKeysPlayKeysButtonText
        )

        val closeImage: AppCompatImageButton = ViewBindings.findChildViewById<View>(view, R.id.closeImage) as AppCompatImageButton?
            ?: missingView(view, R.id.closeImage)
        val dynamicCoinsImage: ImageView = ViewBindings.findChildViewById<View>(view, R.id.dialog_won_keys_dynamic_coins_image) as ImageView?
            ?: missingView(view, R.id.dialog_won_keys_dynamic_coins_image)
        val dynamicCoinsRedeem: TextView = ViewBindings.findChildViewById<View>(view, R.id.dialog_won_keys_dynamic_coins_redeem) as TextView?
            ?: missingView(view, R.id.dialog_won_keys_dynamic_coins_redeem)
        val playAgain: TextView = ViewBindings.findChildViewById<View>(view, R.id.dialog_won_keys_play_again) as TextView?
            ?: missingView(view, R.id.dialog_won_keys_play_again)
        val prizeBackground: ImageView = ViewBindings.findChildViewById<View>(view, R.id.dialog_won_keys_prize_background) as ImageView?
            ?: missingView(view, R.id.dialog_won_keys_prize_background)
        val prizeImage: ImageView = ViewBindings.findChildViewById<View>(view, R.id.dialog_won_keys_prize_image) as ImageView?
            ?: missingView(view, R.id.dialog_won_keys_prize_image)

        val keysRewardView: View = ViewBindings.findChildViewById<View>(view, R.id.keys_reward_layout)
            ?: missingView(view, R.id.keys_reward_layout)
        // The key image is only checked to exist and is not kept in KeysRewardLayoutBinding, which
        // takes just the root and the amount text.
        if ((ViewBindings.findChildViewById<View>(keysRewardView, R.id.key_image_view) as AppCompatImageView?) == null) {
            missingView(keysRewardView, R.id.key_image_view)
        }
        val keysAmountTextView: OutlineTextView = ViewBindings.findChildViewById<View>(keysRewardView, R.id.keys_amount_text_view) as OutlineTextView?
            ?: missingView(keysRewardView, R.id.keys_amount_text_view)
        val keysRewardLayout = KeysRewardLayoutBinding(keysRewardView as ConstraintLayout, keysAmountTextView)

        val videoView: PlayerView = ViewBindings.findChildViewById<View>(view, R.id.videoView) as PlayerView?
            ?: missingView(view, R.id.videoView)

        // The inflated root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = VideoPlayerBinding2(
            root,
            buttonsFullLayout,
            buttonsOnlyKeys,
            closeImage,
            dynamicCoinsImage,
            dynamicCoinsRedeem,
            playAgain,
            prizeBackground,
            prizeImage,
            keysRewardLayout,
            videoView
        )
        return root
    }

    override fun onDestroyView() {
        // Released before super so the player is freed while the view still exists; the safe call
        // covers a view that was destroyed before onViewCreated ran.
        weakViewHelper?.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen is logged only when the content model has a non-null id.
        navArgs.wonDialogContentModel.id?.let { navigationState.logScreen(it) }
        binding?.apply {
            // For a keys prize the keys-only row's button gets the refresh action; otherwise the
            // full row's button gets the dismiss action. Both use the machine's key cost.
            if (navArgs.wonDialogContentModel.isKeysPrize) {
                val machineCostKeys = navArgs.wonDialogContentModel.machineCostKeys
                a1_2.addDisposable(
                    KeysButtonHelper.setupPlayKeysButton(
                        machineCostKeys,
                        buttonsOnlyKeys.dialogWonKeysPlayKeysButtonText,
                        buttonsOnlyKeys.dialogWonKeysPlayKeysButton,
                        buttonsOnlyKeys.dialogWonKeysPlayKeysButtonIcon,
                        AlveVikKeysRefreshAction(this@AlveVikKeysDialog)
                    ),
                    disposables
                )
            } else {
                val machineCostKeys = navArgs.wonDialogContentModel.machineCostKeys
                a1_2.addDisposable(
                    KeysButtonHelper.setupPlayKeysButton(
                        machineCostKeys,
                        buttonsFullLayout.dialogWonKeysPlayKeysButtonText,
                        buttonsFullLayout.dialogWonKeysPlayKeysButton,
                        buttonsFullLayout.dialogWonKeysPlayKeysButtonIcon,
                        AlveVikKeysDismissAction(this@AlveVikKeysDialog)
                    ),
                    disposables
                )
            }

            // The coin button is set up in both cases, even though the full row is hidden for a
            // keys prize.
            ImageLoader.loadCircleResource(R.drawable.won_dialog_play_btn_up, buttonsFullLayout.dialogWonKeysPlayCoinsButton)
            ImageLoader.loadCircleResource(R.drawable.won_dialog_play_coin_up, buttonsFullLayout.dialogWonKeysPlayCoinsButtonIcon)
            buttonsFullLayout.dialogWonKeysPlayCoinsButtonText.text =
                FormatUtils.formatThousands(navArgs.wonDialogContentModel.machineCost)
            // Presses feed AlveVikKeysCoinsAction, and the subscription is added to disposables
            // together with the keys button's.
            a1_2.addDisposable(
                buttonsFullLayout.dialogWonKeysPlayCoinsButton.pressedStateClicks().subscribe(
                    AlveVikKeysCoinsAction(buttonsFullLayout, this@AlveVikKeysDialog)::invoke
                ),
                disposables
            )

            dialogWonKeysPlayAgain.text = StringResources.getText("won_popup_subtitle_play_again")

            // Only one row's back button is wired: a plain click listener on the keys-only row, or
            // pressed text plus a listener on the full row's ButtonPressableView.
            if (navArgs.wonDialogContentModel.isKeysPrize) {
                buttonsOnlyKeys.dialogWonKeysBackToLobby.setOnClickListener(
                    DialogClickListener(this@AlveVikKeysDialog, 12)
                )
            } else if (!navArgs.wonDialogContentModel.isKeysPrize) {
                val text = StringResources.getText("won_popup_cta_back_to_lobby")
                buttonsFullLayout.dialogWonKeysBackToLobby.apply {
                    buttonPressableText = text
                    setOnButtonPressedListener(AlveVikKeysLobbyAction(this@AlveVikKeysDialog))
                }
            }

            // The two assignments take opposite values, so exactly one button row is visible.
            buttonsFullLayout.root.isVisible = !navArgs.wonDialogContentModel.isKeysPrize
            buttonsOnlyKeys.root.isVisible = navArgs.wonDialogContentModel.isKeysPrize
            ImageLoader.loadCircleResource(R.drawable.machine_info_background, dialogWonKeysPrizeBackground)
            // The close button is wired the same way in both cases.
            closeImage.setOnClickListener(DialogClickListener2(this@AlveVikKeysDialog, 12))
            weakViewHelper = AlveVikVideoPlayer(WeakReference(videoView))
            val lifecycleCollector = AlveVikKeysLifecycleCollector(this@AlveVikKeysDialog)
            // The collector runs in the fragment's lifecycleScope, which is cancelled when the
            // fragment is destroyed, not when only its view is.
            lifecycleScope.launch { lifecycleCollector.collect() }
            navArgs.wonDialogContentModel.apply {
                if (isKeysPrize) {
                    // A missing amount is shown as 0. For example, keysAmount null puts 0 into the
                    // freebie ticket format string.
                    val amount = keysAmount ?: 0
                    keysRewardLayout.root.isVisible = true
                    val format = keysRewardLayout.root.resources.getString(R.string.won_dialog_freebie_ticket_format)
                    keysRewardLayout.keysAmountTextView.text = String.format(format, amount)
                } else {
                    val image = prizeImage
                    val coins = dynamicCoinsRedeem
                    // With no dynamic coins value, the prize image is shown and loaded from the
                    // image value; otherwise the coin image and the formatted coin count are shown
                    // instead.
                    when (coins) {
                        null -> {
                            dialogWonKeysPrizeImage.isVisible = true
                            app.garteria.ImageLoader.loadUrl(6, dialogWonKeysPrizeImage, null, image)
                        }
                        else -> {
                            dialogWonKeysDynamicCoinsImage.isVisible = true
                            dialogWonKeysDynamicCoinsRedeem.isVisible = true
                            dialogWonKeysDynamicCoinsRedeem.text = FormatUtils.formatThousands(coins)
                        }
                    }
                }
            }
        }
    }

    /**
     * Once this runs, onViewCreated and dispatchTouchEvent find a null binding and do nothing.
     */
    override fun clearBinding() {
        binding = null
    }

    /**
     * Forwards the event to the dialog's root view, so its child buttons receive it as normal
     * touch input.
     */
    override fun dispatchTouchEvent(event: MotionEvent) {
        binding?.root?.dispatchTouchEvent(event)
    }

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun handlePlayClick(dialog: AlveVikKeysDialog) {
            with(dialog.viewModel) {
                with(dialog.navArgs.wonDialogContentModel) {
                    // Only a strictly smaller balance leads to the subscription dialog. For
                    // example, a balance of 3 against a cost of 5 navigates, while a balance of 5
                    // against 5 plays.
                    if (userModelPrefs.keysBalance < machineCostKeys) {
                        dialog.navigateSafely(ToSubscriptionInfoAction(R.id.to_cylaRixDialog))
                    } else {
                        // The result is set before the dialog closes, so the PlayWithKeys action
                        // is stored under "WON_DIALOG_ACTION" by the time the dialog is gone.
                        dialog.setResult(AlveVikDialogAction.PlayWithKeys, "WON_DIALOG_ACTION")
                        dialog.closeDialogThroughNavigation(null)
                    }
                }
            }
        }
    }
}
