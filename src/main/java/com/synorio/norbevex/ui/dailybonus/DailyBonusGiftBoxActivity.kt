/*
 * Runs a full-screen gift-box sequence: it inflates the layout, wires two reward buttons and a
 * next button to gift-box click handlers, asks the view model to load the promotional gift box for
 * the intent's session id, and plays one video clip per gift box in a row. Both player listeners
 * route clip ends into handleVideoEnd, which plays each box's sound once and, at index 2, reveals
 * the coins card. The navigator's closeGiftBox reports the outcome as the activity result and
 * finishes. Every lateinit field is set in onCreate before any listener can fire, and onDestroy
 * releases the player, pending callbacks and button subscriptions.
 */
package com.synorio.norbevex.ui.dailybonus

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.synorio.norbevex.model.firebase.game.localization.PopupModel

import app.client.core.databinding.LayoutSpecialGiftBoxBinding
import app.client.core.extensions.bindString
import app.client.core.extensions.handleTouch
import app.client.core.extensions.subscribeSilently
import app.client.core.media.video.CloseTypeResourceUtil
import app.client.core.repository.StorePromotionsRepository
import app.client.core.sound.manager.SoundManager
import app.client.core.ui.base.BaseActivity
import app.client.core.ui.base.BaseNavigator
import app.client.core.ui.base.LiveDataObserver
import app.client.core.ui.giftbox.DelayedRunnable
import app.client.core.ui.giftbox.GiftBoxClickListener
import app.client.core.ui.giftbox.GiftBoxErrorHandler
import app.client.core.ui.giftbox.GiftBoxFragmentListener
import app.client.core.ui.giftbox.GiftBoxLiveDataObserver
import app.client.core.ui.giftbox.GiftBoxLoadingHandler
import app.client.core.ui.giftbox.GiftBoxOpenRunnable
import app.client.core.ui.giftbox.GiftBoxRequestTransformer
import app.client.core.ui.giftbox.GiftBoxViewModel
import app.client.core.ui.giftbox.model.GiftBoxInfo
import app.client.core.views.ViewStateHelper
import e.i.a.c.e2.o
import e.i.a.c.h1
import e.i.a.c.k2.x
import e.i.a.c.r1

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import unnamed.GiftBoxClickAction

class DailyBonusGiftBoxActivity :
        BaseActivity<GiftBoxViewModel, BaseNavigator>()
{
    companion object
    {
        const val DEFAULT_VALUE = 0
    }

    /**
     * closeGiftBox maps canceled=true to RESULT_CANCELED and false to RESULT_OK, so the caller
     * reads the outcome from the activity result.
     */
    override val navigator = object : GiftBoxFragmentListener
    {
        override fun closeGiftBox(canceled: Boolean)
        {
            val result = if (canceled) Activity.RESULT_CANCELED
                         else Activity.RESULT_OK
            setResult(result)
            finish()
        }

        override fun showPopup(model: PopupModel, onClick: (Int) -> Unit)
        {

        }
    }

    lateinit var binding: LayoutSpecialGiftBoxBinding
    /**
     * Must be assigned before currentWindowIndex or either listener runs, or the lateinit access
     * throws.
     */
    lateinit var exoPlayer: r1

    lateinit var sessionId: String
    /**
     * handleVideoEnd shows the coins card only while this is non-null.
     */
    var giftBoxInfo: GiftBoxInfo? = null
    var hasStarted = false

    /**
     * Holds only the button subscriptions; the load request goes to the view model's own
     * compositeDisposable instead.
     */
    private val screenDisposable = CompositeDisposable()
    private val giftBoxOpenHandler = Handler()

    /**
     * Read fresh on every access, so handleVideoEnd queries the player twice rather than caching
     * one index.
     */
    val currentWindowIndex: Int
        get() = exoPlayer.q()

    val playerListener = object : h1.b
    {
        override fun e(reason: Int)
        {
            // Any reason other than 0 is ignored.
            if (reason == 0) handleVideoEnd()
        }
    }

    val videoListener = object : x
    {
        override fun f()
        {
            // Runs without a reason check, so one clip end can reach handleVideoEnd from both
            // listeners; the isOpenedBoxes flag keeps the sound from playing twice.
            handleVideoEnd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = LayoutSpecialGiftBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra yields an empty session id rather than null.
        sessionId = intent?.getStringExtra("SESSION_ID") ?: ""

        with(binding)
        {
            specialGiftBoxGreatButtonText.text = bindString("golden_giftbox_add_button_title_great")
            specialGiftBoxCollectButtonText.text = bindString("golden_giftbox_add_button_title")

            // Both buttons share one action type and differ only by the index passed in, 0 or 1;
            // their subscriptions are tied to this screen's disposable.
            specialGiftBoxGrateButton.handleTouch()
                .subscribe(GiftBoxClickAction(0, this, this@DailyBonusGiftBoxActivity))
                .addTo(screenDisposable)

            specialGiftBoxCollectButton.handleTouch()
                .subscribe(GiftBoxClickAction(1, this, this@DailyBonusGiftBoxActivity))
                .addTo(screenDisposable)
        }

        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        viewModel.giftBoxLoaderLiveData.observe(this, LiveDataObserver(GiftBoxLiveDataObserver(this)))

        with(viewModel)
        {
            // Subscribe, error and loading steps each receive the view model; errors are not
            // surfaced by the silent subscriber.
            StorePromotionsRepository.getPromotionalFreeGameGiftBox(sessionId)
                .doOnSubscribe(GiftBoxRequestTransformer(this))
                .doOnError(GiftBoxErrorHandler(this))
                .flatMap(GiftBoxLoadingHandler(this))
                .subscribeSilently()
                .addTo(compositeDisposable)
        }

        // Listeners are attached before the media source is set, so no end event can be missed.
        exoPlayer = r1.b(this).a().apply {
            n(playerListener)
            M(videoListener)
        }

        binding.run {
            playerView.run {
                player = exoPlayer
                // Zoom resize mode
                resizeMode = 4
            }

            btnNext.setOnClickListener(GiftBoxClickListener(this@DailyBonusGiftBoxActivity))
        }

        // One clip per gift box, played back to back
        exoPlayer.S(o(*viewModel.giftBoxes.map {
            CloseTypeResourceUtil.buildVideoSource("asset:///daily_bonus_gift_box/", it.videoName)
        }.toTypedArray()))

        // The open action is delayed by 10000 ms, or 10 seconds, after creation. This handler is
        // cancelled in onDestroy.
        giftBoxOpenHandler.postDelayed(DelayedRunnable(GiftBoxOpenRunnable(this)), 10000L)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        exoPlayer.T()
        // A null token removes every pending callback, including the delayed open action.
        giftBoxOpenHandler.removeCallbacksAndMessages(null)
        screenDisposable.dispose()
    }

    override fun onPause()
    {
        super.onPause()
        SoundManager.stop()
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed()
    {

    }

    fun setPanelVisible(visible: Boolean)
    {
        // GONE also drops the panel from layout, unlike INVISIBLE.
        binding.constraintPanel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun handleVideoEnd()
    {
        viewModel.apply {
            val index = currentWindowIndex
            // 0 means this box's sound has not played yet; flipping it to 1 makes later end events
            // for the same index skip the sound.
            if (isOpenedBoxes[index] == 0)
            {
                isOpenedBoxes[index] = 1
                SoundManager.stop()
                giftBoxes[index].sound.play()
            }
        }

        // Only the clip at index 2 reveals the reward, and only once giftBoxInfo has been loaded.
        if (currentWindowIndex == 2)
        {
            giftBoxInfo?.let { info ->
                with(binding)
                {
                    val coins = info.coins
                    ViewStateHelper.setViewsVisible(
                        true,
                        false,
                        specialGiftBoxGrateButton,
                        specialGiftBoxCoinsCardView,
                        specialGiftBoxCoinsCardTextView
                    )
                    // Shows the coins text exactly as giftBoxInfo holds it.
                    specialGiftBoxCoinsCardTextView.text = coins
                }
            }
        }
    }
}
