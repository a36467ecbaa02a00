/*
 * Shows a gift-box reward screen that plays a chain of asset video clips and reveals the reward as
 * they advance. On view creation it checks the session from the navigation arguments, keeps the
 * reward event that content emits, wires the grate and collect buttons to content callbacks, and
 * builds one player source per entry of giftBoxVideos. The player listener and the close button
 * drive updateButtons, which plays each clip's sound once and reveals the coin card on the third
 * clip. When content emits a free-round result, the result is stored and the fragment pops itself.
 */
package com.synorio.norbevex.ui.dailybonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.model.api.promotions.SessionResultModel
import io.reactivex.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import app.norbevex.viewmodel.BaseFragment
import app.dailybonus.DailyBonusGiftBoxFragmentArgs
import app.ui.binding2.FragmentDailyBonusGiftBoxBinding
import callbacks.disableCallback
import app.machine.state.MachineState
import app.player.media.RawResourceMediaSources
import app.debug.fragment.findNavControllerSafely
import app.rx.util.subscribeObservableDefault
import rxview.touches
import app.norbevex.StringResources
import app.ui.util.setVisibilityState

import kotlinx.coroutines.launch

class DailyBonusGiftBoxFragment : BaseFragment<FragmentDailyBonusGiftBoxBinding, DailyBonusGiftBoxViewModel>() {

    /**
     * Supplies sessionId for the session check and isGolden for choosing the video folder.
     */
    private val navArgs: DailyBonusGiftBoxFragmentArgs by navArgs()
    override fun getPresenter(): MachineState = MachineState.Paused
    /**
     * Assigned only in onViewCreated, so onDestroyView and playerState must not run before it, or
     * the lateinit access throws.
     */
    lateinit var exoPlayer: ExoPlayer

    /**
     * Set to null by unbindViews, so every later use goes through safe calls and is skipped once
     * the view is gone.
     */
    var binding: FragmentDailyBonusGiftBoxBinding? = null

    // Back presses are swallowed while the gift box is shown.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    private var isPlayerReady = false

    /**
     * Holds the latest reward event; updateButtons returns early while it is null, so the coin
     * card appears only after the reward has arrived.
     */
    private var giftInfo: GiftBoxEvent.RewardEvent? = null

    // The buttons' touch subscriptions hold the view, so they end with it.
    private val viewDisposables = CompositeDisposable()

    override val viewModel: DailyBonusGiftBoxViewModel by viewModels()

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDailyBonusGiftBoxBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    /**
     * The player and the touch subscriptions belong to this view, so they are released and cleared
     * before super tears the view down.
     */
    override fun onDestroyView() {
        backPressedCallback.disableCallback()
        exoPlayer.release()
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops any clip sound started by updateButtons so it does not keep playing while the
        // fragment is paused.
        content.soundManager.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding?.apply {

            /** Grate button */
            val getGratePrize = StringResources.getFirebaseString("golden_giftbox_add_button_title_great")
            grateButtonTitle.text = getGratePrize
            /** Collect button */
            val getCollectPrize = StringResources.getFirebaseString("golden_giftbox_add_button_title")
            collectButtonTitle.text = getCollectPrize

            // Each touch subscription is added with viewDisposables, which onDestroyView clears.
            a1_2.addDisposable(
                grateButton
                    .touches()
                    .subscribe {
                        setVisibilityState(false, false, grateButton, coinsCardCard, coinsCardText)
                        this@DailyBonusGiftBoxFragment.content.onGrateClicked()
                    },
                viewDisposables
            )
            a1_2.addDisposable(
                collectButton
                    .touches()
                    .subscribe {
                        // touches emits for every touch event of a gesture, so disabling on the
                        // first one stops the rest from calling onCollectClicked again.
                        collectButton.isEnabled = false
                        this@DailyBonusGiftBoxFragment.content.onCollectClicked()
                    },
                viewDisposables
            )
        }

        content.events.observe(viewLifecycleOwner) { event ->
            if (event is GiftBoxEvent.RewardEvent) {
                giftInfo = event
            }
        }

        val model = content
        val sessionId = navArgs.sessionId
        // The session check shows loading on subscribe, passes the result to onGiftBoxLoaded and
        // then maps it to a gift-box event. It is kept in model.disposables, not viewDisposables,
        // so onDestroyView does not clear it.
        a1_2.addDisposable(
                @Suppress("UNCHECKED_CAST")
                (model.storeRepository.checkSession(sessionId) as Single<SessionResultModel>)
                    .doOnSubscribe { model.showLoading() }
                    .doOnSuccess { model.onGiftBoxLoaded(it) }
                    .flatMap { model.toGiftBoxEvent(it) }
            .subscribeObservableDefault(),
            model.disposables
        )

        // The listener is attached before the media is set, so the first rendered frame already
        // reaches updateButtons.
        exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
            addListener(playerListener)
        }

        binding?.apply {
            closeButton.run {
                setOnClickListener { updateButtons() }
            }
            videoView.apply {
                player = exoPlayer
                resizeMode = 4
            }
        }

        // One source is built per giftBoxVideos entry, in list order, so the player's item index
        // matches the indexes into giftBoxVideos and rewardCounts.
        exoPlayer.setMediaSource(
            ConcatenatingMediaSource(
                *content.run {

                    val isGolden = navArgs.isGolden

                    giftBoxVideos.map {
                        RawResourceMediaSources.createRawResourceSource(
                            if (isGolden) "asset:///golden_gift_box_video/" else "asset:///daily_bonus_gift_box/",
                            it.fileName
                        )
                    }.toTypedArray()
                }
            )
        )

        exoPlayer.prepare()
        exoPlayer.playWhenReady = true

        // Collection runs in the view's lifecycle scope and is cancelled together with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            content.freeRoundResult.collect { showFreeRoundResult(it) }
        }
    }

    val playerState: Int
        get() = exoPlayer.currentMediaItemIndex

    /**
     * rewardCounts marks clips whose sound has already played. At index 1, with rewardCounts[1]
     * equal to 0, it sets the entry to 1, stops the current sound and invokes that clip's sound.
     * Any later call at index 1 skips this step.
     */
    fun updateButtons() {
        with(content) {
            val index = playerState
            if (rewardCounts[index] == 0) {
                rewardCounts[index] = 1
                soundManager.stop()
                giftBoxVideos[index].soundManagerFun.invoke()
            }
        }

        // Index 2 is the third clip; only there are the grate button and coin card shown with the
        // reward amount.
        if (playerState == 2) {
            val info = giftInfo ?: return

            binding?.run {
                setVisibilityState(true, false, grateButton, coinsCardCard, coinsCardText)
                coinsCardText.setText(info.coinsAmount)
            }
        }
    }

    fun showFreeRoundResult(result: FreeRoundGiftBoxResult) {
        setCurrentResult(result, "FREE_ROUND_RESULT_KEY")
        // Disabling the callback stops back presses from being swallowed once the screen leaves.
        backPressedCallback.isEnabled = false
        findNavControllerSafely(false)?.popBackStack()
    }

    companion object {
        const val defaultIndex = 0
    }

    private val playerListener = object : Player.Listener {
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            // Other discontinuity reasons are ignored, so only this one advances the button and
            // sound state.
            if (reason == 0) {
                updateButtons()
            }
        }

        override fun onRenderedFirstFrame() { updateButtons() }
    }
}
