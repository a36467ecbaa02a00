package com.synorio.norbevex.ui.dailybonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.i_2
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.w_2
import com.google.android.exoplayer2.x_2
import com.google.android.play.core.assetpacks.a1_2

import app.norbevex.viewmodel.BaseFragment
import app.dailybonus.DailyBonusGiftBoxFragmentArgs
import app.ui.binding2.VideoPlayerBinding
import callbacks.disableCallback
import app.machine.state.MachineState
import app.player.media.RawResourceMediaSources
import app.debug.fragment.findNavControllerSafely
import app.rx.util.subscribeObservableDefault
import rxview.touches
import app.norbevex.StringResources
import app.ui.util.setVisibilityState

import jl.o_2
import kotlinx.coroutines.launch
import qk.f

class DailyBonusGiftBoxFragment : BaseFragment<VideoPlayerBinding, DailyBonusGiftBoxViewModel>() {

    private val navArgs: DailyBonusGiftBoxFragmentArgs by navArgs()
    override fun getPresenter(): MachineState = MachineState.Paused
    private lateinit var exoPlayer: k_2

    private var binding: VideoPlayerBinding? = null

    // Back presses are swallowed while the gift box is shown.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    private var isPlayerReady = false

    private var giftInfo: GiftBoxEvent.RewardEvent? = null

    override val viewModel: DailyBonusGiftBoxViewModel by viewModels()

    override fun unbindViews() {
        // Once this is null, every later binding?. block does nothing.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = VideoPlayerBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onDestroyView() {
        backPressedCallback.disableCallback()
        exoPlayer.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops any reward sound so it does not keep playing while the fragment is paused.
        content.soundManager.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding?.apply {

            /** Grate button */
            val getGratePrize = StringResources.getFirebaseString("golden_giftbox_add_button_title_great")
            grateButtonTitle.text = getGratePrize
            /** Collect button */
            val getCollectPrize = StringResources.getFirebaseString("golden_giftbox_add_button_title")
            collectButtonTitle.text = getCollectPrize

            a1_2.p(
                grateButton
                    .touches()
                    .v {
                        // Hides the grate button and coins card before notifying the view model.
                        // updateButtons makes them visible again later.
                        setVisibilityState(false, false, grateButton, coinsCardCard, coinsCardText)
                        this@DailyBonusGiftBoxFragment.content.onGrateClicked()
                    },
                content.disposables
            )
            a1_2.p(
                collectButton
                    .touches()
                    .v {
                        // Disabling the button on the first touch stops further touch events from
                        // it. This keeps one tap from calling onCollectClicked more than once.
                        collectButton.isEnabled = false
                        this@DailyBonusGiftBoxFragment.content.onCollectClicked()
                    },
                content.disposables
            )
        }

        content.events.observe(viewLifecycleOwner) { event ->
            if (event is GiftBoxEvent.RewardEvent) {
                // Only the latest RewardEvent is kept. Other event types leave giftInfo unchanged.
                giftInfo = event
            }
        }

        val model = content
        val sessionId = navArgs.sessionId
        a1_2.p(
            ws.l_2(
                ws.g_2(
                    ws.i_2(model.repository.loadGiftBox(sessionId)) { model.showLoading() },
                    { model.onGiftBoxLoaded(it) }
                ),
                { model.toGiftBoxEvent(it) }
            ).subscribeObservableDefault(),
            model.disposables
        )

        exoPlayer = j_2.b_2(requireContext()).a().apply {
            K(playerListener)
        }

        binding?.apply {
            closeButton.run {
                // The close button does not navigate. It runs the same refresh that the player
                // callbacks trigger.
                setOnClickListener { updateButtons() }
            }
            videoView.apply {
                player = exoPlayer
                resizeMode = 4
            }
        }

        exoPlayer.n0(
            f(
                *content.run {

                    val isGolden = navArgs.isGolden

                    // Each entry of giftBoxVideos becomes one source, in list order. updateButtons
                    // relies on this, because it uses playerState as an index into both
                    // giftBoxVideos and rewardCounts. Golden and daily boxes use the same file
                    // names from different asset folders.
                    giftBoxVideos.map {
                        RawResourceMediaSources.createRawResourceSource(
                            if (isGolden) "asset:///golden_gift_box_video/" else "asset:///daily_bonus_gift_box/",
                            it.fileName
                        )
                    }.toTypedArray()
                }
            )
        )

        exoPlayer.e()

        lifecycleScope.launch {
            content.freeRoundResult.collect { showFreeRoundResult(it) }
        }
    }

    val playerState: Int
        get() = exoPlayer.N()

    fun updateButtons() {
        with(content) {
            val index = playerState
            // rewardCounts marks each index as used, so the sound change below runs only the first
            // time an index is reached. Later calls for the same index skip it and leave the
            // current sound playing.
            if (rewardCounts[index] == 0) {
                rewardCounts[index] = 1
                soundManager.stop()
                giftBoxVideos[index].soundManagerFun.invoke()
            }
        }

        // At state 2 the grate button and coins card are shown again. This only happens once a
        // RewardEvent has been stored. If none has arrived yet, the method returns and nothing is
        // revealed.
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
        // The callback is turned off before navigating, so back presses are no longer swallowed
        // once a result has been set.
        backPressedCallback.isEnabled = false
        findNavControllerSafely(false)?.q()
    }

    companion object {
        const val defaultIndex = 0
    }

    private val playerListener = object : x_2.c_2 {
        override fun A(enabled: Int) {}
        override fun D(enabled: Boolean) {}
        override fun F(state: x_2.a_2) {}
        override fun G(timeline: e0_2, reason: Int) {}
        override fun H(repeatMode: Int) {}
        override fun I(info: i_2) {}

        override fun J(
            reason: Int,
            oldPosition: x_2.d_2,
            newPosition: x_2.d_2,
        ) {
            // Only reason 0 refreshes the buttons. Other reasons are ignored.
            if (reason == 0) {
                updateButtons()
            }
        }

        override fun L(playbackParameters: s_2) {}
        override fun M(shuffleModeEnabled: Boolean) {}
        override fun O(events: x_2.b_2) {}
        override fun S(state: Int, enabled: Boolean) {}
        override fun V(width: Int, height: Int) {}
        override fun W(tracks: w_2) {}
        override fun X(error: ExoPlaybackException) {}
        override fun Y(format: f0_2) {}
        override fun Z(enabled: Boolean) {}
        override fun a(cues: o_2) {}
        override fun a0(state: Int, enabled: Boolean) {}
        override fun b0(volume: Float) {}
        override fun d(cueGroup: vk.c_2) {}
        override fun d0(playbackState: Int) {}
        override fun f0(mediaItem: r_2?, reason: Int) {}
        override fun g(metadata: Metadata) {}
        // This callback also refreshes the buttons, just like the reason-0 position change above.
        override fun h() { updateButtons() }
        override fun h0(state: Int, enabled: Boolean) {}
        override fun i(muted: Boolean) {}
        override fun i0(error: ExoPlaybackException) {}
        override fun j0(videoSize: fl.l_2) {}
        override fun k(cues: MutableList<Any?>) {}
        override fun o0(isLoading: Boolean) {}
        override fun t(repeatMode: Int) {}
        override fun v() {}
    }
}
