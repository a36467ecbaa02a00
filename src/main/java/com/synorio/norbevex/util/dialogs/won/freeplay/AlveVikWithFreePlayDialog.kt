/*
 * Shows the win dialog for free-play games. onCreateView inflates the layout and builds the view
 * binding by hand, throwing if a required child is missing. onViewCreated then logs the screen,
 * triggers the shared win state, wraps the PlayerView in a video player and wires the close, lobby
 * and prizes buttons. The binding and player exist only between view creation and destruction, so
 * later uses go through null-safe calls. Back presses branch on the user's free-play balance.
 */
package com.synorio.norbevex.util.dialogs.won.freeplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.button.NorbevexActionButton
import com.synorio.norbevex.util.dialogs.won.AlveVikDialogViewModel
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.play.core.assetpacks.a1_2
import databinding.DialogWonWithFreePlayBinding
import app.alvevik.InjectedAlveVikDialogBase
import app.alvevik.DismissToPrizesAction
import app.alvevik.NavigateToLobbyAction
import app.alvevik.AlveVikWithFreePlayDialogArgs
import imageloading.loadImageResource
import imageloading.loadResource
import java.lang.ref.WeakReference
import app.debug.fragment.findNavControllerSafely
import touch.TouchEventForwarder as DialogEventHandler
import ui.dialog.prize.AlveVikVideoPlayer

class AlveVikWithFreePlayDialog : InjectedAlveVikDialogBase<DialogWonWithFreePlayBinding>(),
    DialogEventHandler {

    /**
     * Supplies wonDialogContentModel, whose id drives screen logging and whose prizeImage fills
     * the prize view.
     */
    private val navArgs: AlveVikWithFreePlayDialogArgs by navArgs()
    /**
     * Created in onViewCreated and released in onDestroyView; stays null if the binding was never
     * set.
     */
    private var lifecycleHelper: AlveVikVideoPlayer? = null
    /**
     * Set only when every required child view is found; cleared by clearBinding.
     */
    private var binding: DialogWonWithFreePlayBinding? = null

    /**
     * With no binding, the event is dropped.
     */
    override fun forwardTouchEvent(event: MotionEvent) {
        binding?.root?.dispatchTouchEvent(event)
    }

    override fun onBackPressedDismiss() {
        // A balance above zero just closes the dialog; zero or less pops back to lobbyFragment,
        // keeping the lobby itself on the stack. If no nav controller is returned, nothing
        // happens.
        if ((viewModel.userModelPrefs.freePlayBalance) > 0) {
            closeDialogThroughNavigation(null)
        } else {
            findNavControllerSafely(false)?.popBackStack(
                R.id.lobbyFragment,
                false
            )
        }
    }

    internal val viewModel: AlveVikDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(
            R.layout.dialog_won_with_free_play,
            container,
            false
        )

        // Id of the view to report if a required child view is missing
        var missingId = R.id.closeImage
        // Each successful lookup advances missingId to the next view, so a failure reports the
        // first absent one. Example: closeImage and backToLobby found, prizeBackground null, so
        // missingId is dialog_won_free_play_prize_background.
        val closeImage = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.closeImage)
        if (closeImage != null) {
            missingId = R.id.dialog_won_free_play_back_to_lobby
            val backToLobby =
                ViewBindings.findChildViewById<NorbevexActionButton>(view, R.id.dialog_won_free_play_back_to_lobby)
            if (backToLobby != null) {
                missingId = R.id.dialog_won_free_play_prize_background
                val prizeBackground =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.dialog_won_free_play_prize_background)
                if (prizeBackground != null) {
                    missingId = R.id.dialog_won_free_play_prize_image
                    val prizeImage =
                        ViewBindings.findChildViewById<ImageView>(view, R.id.dialog_won_free_play_prize_image)
                    if (prizeImage != null) {
                        missingId = R.id.dialog_won_free_play_to_prizes
                        val toPrizes =
                            ViewBindings.findChildViewById<NorbevexActionButton>(view, R.id.dialog_won_free_play_to_prizes)
                        if (toPrizes != null) {
                            missingId = R.id.videoView
                            val videoView = ViewBindings.findChildViewById<PlayerView>(view, R.id.videoView)
                            if (videoView != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                val root = view as ConstraintLayout
                                binding = DialogWonWithFreePlayBinding(
                                    root,
                                    closeImage,
                                    backToLobby,
                                    prizeBackground,
                                    prizeImage,
                                    toPrizes,
                                    videoView
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName gives the full resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onDestroyView() {
        // Released before super so the player is freed while the view still exists.
        lifecycleHelper?.release()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        viewModel.apply {
            val id = navArgs.wonDialogContentModel.id
            // Screen logging is skipped when the content model has no id.
            if (id != null) {
                navigationState.logScreen(id)
            }
        }

        // Runs even when binding is null, unlike the setup below.
        sharedState.playWin()
        binding?.apply {
            // The weak reference does not keep the PlayerView alive after the view is destroyed.
            lifecycleHelper = AlveVikVideoPlayer(
                playerViewRef = WeakReference(videoView)
            )

            // Uses the default argument, whereas the back-press path passes null explicitly.
            closeImage.setOnClickListener { closeDialogThroughNavigation() }
            // Each action is built once per view and invoked from its click listener.
            val navigateToLobbyAction = NavigateToLobbyAction(this@AlveVikWithFreePlayDialog)
            dialogWonFreePlayBackToLobby.setOnClickListener { navigateToLobbyAction() }
            dialogWonFreePlayToPrizes.apply {
                // The button text comes from a localized string key, not from the layout.
                setText(a1_2.localizedString("machine_free_play_win_popup_CTA"))
                val dismissToPrizesAction = DismissToPrizesAction(this@AlveVikWithFreePlayDialog)
                setOnClickListener { dismissToPrizesAction() }
            }
            dialogWonFreePlayPrizeBackground.loadResource(R.drawable.machine_info_background)
            dialogWonFreePlayPrizeImage.loadImageResource(navArgs.wonDialogContentModel.prizeImage)
        }
    }
}
