/*
 * Plays a sequence of bundled gift-box videos, requests a reward for a collection id from
 * GoldenGiftBoxViewModel, and reveals that reward once playback reaches index 1. onCreate sets up
 * two button touch streams, a LiveData observer feeding GiftBoxStateHandler, two player listeners
 * and a ten-second delayed action. Both listeners call showCurrentPrize, which reads the prize
 * field and the player's current index. The view model's mediaItems list and playedVideos array
 * are both indexed by that same player index. The screen ends through
 * resultCallback.closeWithResult, which turns the flags and the reward type into a result code.
 */
package com.synorio.norbevex.ui.collection

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.synorio.norbevex.model.firebase.game.localization.PopupModel

import app.main.core.audio.player.SoundPlayer
import app.main.core.databinding.LayoutSpecialGiftBoxBinding
import app.main.core.extensions.bindString
import app.main.core.extensions.handleTouch
import app.main.core.extensions.loadImage
import app.main.core.player.source.VideoSourceFactory
import app.main.core.ui.base.BaseActivity
import app.main.core.ui.base.BaseNavigator
import app.main.core.ui.base.LiveDataObserver
import app.main.core.ui.collection.CloseButtonClickListener
import app.main.core.ui.collection.GiftBoxDelayedAction
import app.main.core.ui.collection.GiftBoxNavigator
import app.main.core.ui.collection.GiftBoxState.Reward
import app.main.core.ui.collection.GiftBoxStateHandler
import app.main.core.ui.collection.GoldenGiftBoxViewModel
import app.main.core.ui.collection.RunnableAdapter
import app.main.core.view.changeVisibility
import e.i.a.c.e2.o
import e.i.a.c.h1
import e.i.a.c.k2.x
import e.i.a.c.r1

import unnamed.GiftBoxButtonTouchConsumer

class GoldenGiftBoxActivity : BaseActivity() {

    var isInitialized = false

    /**
     * A Handler created with no arguments binds to the looper of the thread that constructs the
     * activity, so the delayed GiftBoxDelayedAction runs on that thread.
     */
    private val delayHandler = Handler()

    lateinit var exoPlayer: r1
    lateinit var collectionId: String
    /**
     * Nothing in this class assigns it, and while it is null showCurrentPrize reveals nothing,
     * even at index 1.
     */
    var prize: Reward? = null
    lateinit var binding: LayoutSpecialGiftBoxBinding

    // Shows the prize once the player moves on to the next video
    val playerListener = object : h1.b {
        // Only reason 0 calls showCurrentPrize, and every other value passed to e is ignored.
        override fun e(reason: Int) {
            if (reason == 0) {
                showCurrentPrize(this@GoldenGiftBoxActivity)
            }
        }
    }

    /**
     * Unlike playerListener, f() calls showCurrentPrize with no condition, so the first-play check
     * inside that method is what stops repeated calls from replaying a sound.
     */
    val videoListener = object : x {
        override fun f() {
            showCurrentPrize(this@GoldenGiftBoxActivity)
        }
    }

    /**
     * BaseActivity receives resultCallback as this screen's navigator.
     */
    override fun getNavigator(): BaseNavigator = resultCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutSpecialGiftBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        // A missing intent or extra gives an empty id, which is still sent to makeGiftBoxRequest
        // and returned in the result intent.
        collectionId = intent?.getStringExtra("COLLECTION_ID").orEmpty()

        binding.run {
            specialGiftBoxGreatButtonText.text = bindString("golden_giftbox_add_button_title_great")
            specialGiftBoxCollectButtonText.text = bindString("golden_giftbox_add_button_title")

            // The great and collect buttons subscribe consumers tagged 0 and 1, and the
            // disposables go into the view model's compositeDisposable rather than being held by
            // the activity.
            val greatDisposable = specialGiftBoxGrateButton.handleTouch()
                .subscribe(GiftBoxButtonTouchConsumer(0, this, this@GoldenGiftBoxActivity))
            (getViewModel() as GoldenGiftBoxViewModel).compositeDisposable.add(greatDisposable)

            val collectDisposable = specialGiftBoxCollectButton.handleTouch()
                .subscribe(GiftBoxButtonTouchConsumer(1, this, this@GoldenGiftBoxActivity))
            (getViewModel() as GoldenGiftBoxViewModel).compositeDisposable.add(collectDisposable)
        }

        (getViewModel() as GoldenGiftBoxViewModel).giftBoxLoaderLiveData
            .observe(this, LiveDataObserver(GiftBoxStateHandler(this)))

        (getViewModel() as GoldenGiftBoxViewModel).makeGiftBoxRequest(collectionId)

        // This lateinit player is read by getCurrentWindowIndex and onDestroy, so neither may run
        // before this assignment.
        exoPlayer = r1.b(this).a()
        exoPlayer.n(playerListener)
        exoPlayer.M(videoListener)

        binding.playerView.setPlayer(exoPlayer)
        binding.playerView.setResizeMode(4)
        binding.closeButton.setOnClickListener(CloseButtonClickListener(this))

        // The sources are built in mediaItems order, which is the list showCurrentPrize indexes
        // with the player's current index. Each source is video.name under the asset folder
        // prefix.
        val mediaSources = (getViewModel() as GoldenGiftBoxViewModel).mediaItems.map { video ->
            VideoSourceFactory.create("asset:///golden_gift_box_video/", video.name)
        }.toTypedArray()
        exoPlayer.S(o(*mediaSources))

        // Ten seconds after creation, GiftBoxDelayedAction runs against this activity. The Handler
        // callbacks are removed in onDestroy, so the action does not fire after the activity
        // has finished.
        delayHandler.postDelayed(RunnableAdapter(GiftBoxDelayedAction(this)), 10_000)
    }

    val resultCallback = object : GiftBoxNavigator {
        override fun showPopup(
            model: PopupModel,
            onClick: (Int) -> Unit,
        ) {
        }

        override fun closeWithResult(
            isSuccess: Boolean,
            isFailure: Boolean,
            isRetry: Boolean,
            result: Reward?,
        ) {
            // The checks run top to bottom, so the reward type outranks isRetry. With isSuccess
            // and isFailure false, result Reward.Tickets and isRetry true, the code is 4, not 3.
            // Reward.Xp or Reward.GoldenSticker with isRetry false falls through to -1.
            val resultCode = when {
                isSuccess -> 0
                isFailure -> 2
                result is Reward.Tickets -> 4
                result is Reward.Coins -> 5
                isRetry -> 3
                else -> -1
            }
            // The collection id extra is attached for every result code, including -1.
            setResult(
                resultCode,
                Intent().putExtra("EXTRA_RESULT_INTENT_COLLECTION_ID", collectionId),
            )
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        delayHandler.removeCallbacksAndMessages(null)
        exoPlayer.T()
    }

    override fun onPause() {
        super.onPause()

        // Pausing makes the same SoundPlayer.stop() call that showCurrentPrize makes before
        // starting each new clip.
        SoundPlayer.stop()
    }

    /**
     * Back presses are swallowed, and within this class finish is called only from
     * closeWithResult.
     */
    override fun onBackPressed() = Unit

    /**
     * The value switches between VISIBLE and GONE, so a hidden loader takes no layout space.
     */
    fun setLoaderVisible(value: Boolean) {
        binding.loaderView.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Returns the player's q() value, which showCurrentPrize uses as the index into both
     * playedVideos and mediaItems.
     */
    fun getCurrentWindowIndex(): Int = exoPlayer.q()

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun showCurrentPrize(activity: GoldenGiftBoxActivity) {
            val viewModel = activity.getViewModel() as GoldenGiftBoxViewModel
            val index = activity.getCurrentWindowIndex()
            val playedVideos = viewModel.playedVideos
            // Each video's sound is played only the first time that video is reached
            if (playedVideos[index] == 0) {
                // Marking 1 before playing means a second call for the same index, for example
                // from both listeners, skips the sound.
                playedVideos[index] = 1
                SoundPlayer.stop()
                viewModel.mediaItems[index].sound.play()
            }
            // The index is read again here. Prizes appear only at index 1, so at index 0 only the
            // sound logic above runs.
            if (activity.getCurrentWindowIndex() == 1) {
                activity.prize?.let {
                    when (it) {
                        is Reward.Coins -> {
                            // Coins, Tickets and Xp each pass the great button plus their own card
                            // view and text view to changeVisibility, then set that text from the
                            // reward.
                            val binding = activity.binding
                            changeVisibility(
                                true,
                                false,
                                binding.specialGiftBoxGrateButton,
                                binding.specialGiftBoxCoinsCardView,
                                binding.specialGiftBoxCoinsCardTextView,
                            )
                            binding.specialGiftBoxCoinsCardTextView.text = it.text
                        }
                        is Reward.Tickets -> {
                            val binding = activity.binding
                            changeVisibility(
                                true,
                                false,
                                binding.specialGiftBoxGrateButton,
                                binding.specialGiftBoxTicketsCardView,
                                binding.specialGiftBoxTicketsCardTextView,
                            )
                            binding.specialGiftBoxTicketsCardTextView.text = it.text
                        }
                        is Reward.Xp -> {
                            val binding = activity.binding
                            changeVisibility(
                                true,
                                false,
                                binding.specialGiftBoxGrateButton,
                                binding.specialGiftBoxXpCardView,
                                binding.specialGiftBoxXpCardTextView,
                            )
                            binding.specialGiftBoxXpCardTextView.text = it.text
                        }
                        is Reward.GoldenSticker -> {
                            // GoldenSticker instead passes the collect button and the sticker
                            // views, then loads stickerUrl into the sticker image with null as the
                            // second argument.
                            val binding = activity.binding
                            changeVisibility(
                                true,
                                false,
                                binding.specialGiftBoxCollectButton,
                                binding.specialGiftBoxStickerTitleAux,
                                binding.specialGiftBoxStickerTitle,
                                binding.specialGiftBoxSticker,
                            )
                            binding.specialGiftBoxSticker.loadImage(it.stickerUrl, null)
                        }
                    }
                }
            }
        }
    }
}
