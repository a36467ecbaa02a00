/*
 * Plays short effects through a SoundPool with at most four streams, and looping music through a
 * single MediaPlayer, behind the common.SoundManager interface. Every SoundEffect is loaded when
 * the class is built and mapped to a pair of pool sound id and last stream id; playSound writes
 * the stream id and pauseSound reads it. Timed sequences run on RxJava, with each sound emitted
 * after its delay in order; starting a new sequence disposes the old one and pauses its last
 * sound. Music swaps run through subscribeOnMainThread, and loadingLoop keeps a second player from
 * being created while one is pending. Effects play only while settings.initialized is false, and
 * loops start only while settings.committed is true.
 */
package sound

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.util.Log
import com.synorio.norbevex.R
import com.synorio.norbevex.sound_manager_impl.models.SoundIdStreamIdPair
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.prefs.SyncState
import soundeffects.SoundEffect
import soundeffects.SoundTrack

class SoundManager
    @Inject
    constructor(
        private val settings: SyncState,
        private val context: Context,
    ) : common.SoundManager {
        // Last sound emitted by the running sequence; playSequence pauses it before starting the
        // next sequence.
        private var currentSequenceSound: SoundEffect? = null
        // Subscription of the running sequence, replaced on each playSequence call.
        private var pendingSubscription: Disposable? = null
        private var mediaPlayer: MediaPlayer? = null
        // Id of the requested loop: 1 for the theme, 2 for gameplay music, and 0 after
        // stopLoopingMusic, which makes the next playLoop call build a new player.
        private var currentLoopId = 0

        // Holds the live sequence and main-thread subscriptions so they can be removed when
        // replaced or finished.
        private val disposables = CompositeDisposable()
        private val soundPool =
            SoundPool
                .Builder()
                .apply {
                    setMaxStreams(4)
                    setAudioAttributes(
                        AudioAttributes
                            .Builder()
                            .apply {
                                setUsage(AudioAttributes.USAGE_GAME)
                            }.build(),
                    )
                }.build()

        // Built once at construction, so every effect is loaded up front; the stream id starts at
        // -1 until the effect is first played.
        private val soundIds =
            SoundEffect.values().associateWith {
                SoundIdStreamIdPair(
                    try {
                        soundPool.load(context, it.resId, it.priority)
                    } catch (exception: Exception) {
                        // A failed load still gets an entry, with sound id 0, so later lookups by
                        // effect do not return null.
                        0
                    },
                    -1,
                )
            }

        // Set when playLoop queues a player creation and cleared at the end of that main-thread
        // block, so calls in between start nothing.
        private val loadingLoop = AtomicBoolean(false)

        // Emits the pair's sound once, after the pair's delay in milliseconds on the computation
        // scheduler; for example, (CLAW_DOWN, 710) emits CLAW_DOWN 710 ms after subscription.
        private fun soundDurationPairToSoundObservable(
            soundDelayPair: Pair<SoundEffect, Long>,
        ): Observable<SoundEffect> =
            Observable
                .just(soundDelayPair.first)
                .delay(
                    soundDelayPair.second,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation(),
                )

        // Plays the effect once at full volume on both channels and stores the returned stream id,
        // so pauseSound can pause this instance later.
        private fun playSound(sound: SoundEffect) {
            if (settings.initialized.not()) {
                soundIds[sound]?.apply {
                    soundStreamId =
                        soundPool.play(
                            soundId,
                            1.0f, // leftVolume
                            1.0f, // rightVolume
                            0, // priority
                            0, // loop
                            1.0f, // rate
                        )
                }
            }
        }

        // Pauses only the most recently started stream of the sound; returns null when the effect
        // has no entry in soundIds.
        private fun pauseSound(sound: SoundEffect): Unit? =
            soundIds[sound]?.run {
                soundPool.pause(soundStreamId)
            }

        private fun playSequence(vararg soundDurations: Pair<SoundEffect, Long>) {
            val previousSubscription = pendingSubscription
            if (previousSubscription?.isDisposed == false) {
                previousSubscription.dispose()
            }
            previousSubscription?.let { disposables.remove(it) }
            // Pauses the last sound of the replaced sequence so it does not overlap the new one.
            currentSequenceSound?.let {
                pauseSound(it)
            }
            pendingSubscription =
                Observable
                    .fromArray(*soundDurations)
                    .concatMap {
                        soundDurationPairToSoundObservable(it)
                    }.subscribe(
                        {
                            // Recorded before playing so that the next playSequence call can pause
                            // it.
                            currentSequenceSound = it
                            playSound(it)
                        },
                        {},
                        {},
                    ).apply {
                        // Because the completion handler is empty, a finished sequence stays in
                        // disposables until the next playSequence call removes it.
                        disposables.add(this)
                    }
        }

        private fun playLoop(
            resId: Int,
            loopId: Int,
        ) {
            // Reading isPlaying can throw on a player in an invalid state; in that case the loop
            // counts as not started.
            var loopStarted = false
            try {
                loopStarted = mediaPlayer?.isPlaying == true
            } catch (throwable: Throwable) {
                // NO-OP
            }
            // The player is rebuilt when a different loop is requested or nothing is playing:
            // playThemeLoop while loop 1 plays does nothing, while playGameplayMusic swaps in loop
            // 2.
            if (currentLoopId != loopId || loopStarted.not()) {
                if (settings.committed && loadingLoop.get().not()) {
                    // Set before the block is queued, so calls made before the main thread runs it
                    // are skipped.
                    loadingLoop.set(true)
                    subscribeOnMainThread {
                        // The old MediaPlayer is released before its reference is replaced here.
                        mediaPlayer?.release()
                        // MediaPlayer.create returns null if the player cannot be created; the
                        // safe calls below then do nothing, but currentLoopId is still updated.
                        mediaPlayer = MediaPlayer.create(context, resId)
                        mediaPlayer?.isLooping = true
                        mediaPlayer?.start()
                        currentLoopId = loopId
                        loadingLoop.set(false)
                    }
                }
            }
        }

        override fun stopLoopingMusic() {
            subscribeOnMainThread {
                // Only the id is reset; the current player keeps running until the next playLoop
                // call releases it or stopMediaPlayer stops it.
                currentLoopId = 0
            }
        }

        // The empty callable is subscribed on the main thread, and onNext is observed on the main
        // thread too.
        override fun subscribeOnMainThread(onNext: (value: Unit) -> Unit) {
            // Assigned in apply right after subscribe returns, so the terminal handlers can remove
            // this entry from disposables.
            var subscription: Disposable? = null
            Observable
                .fromCallable {
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    onNext,
                    { subscription?.let { disposables.remove(it) } },
                    { subscription?.let { disposables.remove(it) } },
                ).apply {
                    subscription = this
                    disposables.add(this)
                }
        }

        // Calls stop only while the player is playing, and logs any IllegalStateException instead
        // of throwing; the player is not released, so the next playLoop call still releases it.
        override fun stopMediaPlayer() {
            try {
                with(mediaPlayer) {
                    if (this?.isPlaying == true) {
                        stop()
                    }
                }
            } catch (exception: IllegalStateException) {
                Log.d("Sound", exception.message ?: "")
            }
        }

        override fun playMainTheme() {
            playThemeLoop()
        }

        // SFX
        override fun playSwipe() {
            playSound(SoundEffect.SWIPE)
        }

        override fun playTap() {
            playSound(SoundEffect.TAP)
        }

        override fun playSpendCoins() {
            playSound(SoundEffect.SPEND_COINS)
        }

        override fun playSwitchOff() {
            playSound(SoundEffect.SWITCH_OFF)
        }

        override fun playSwitchOn() {
            playSound(SoundEffect.SWITCH_ON)
        }

        override fun playGiftBoxPrizeAppearance() {
            playSound(SoundEffect.GIFT_BOX_PRIZE_APPEARANCE)
        }

        override fun playRegularPrizeClaimed() {
            playSound(SoundEffect.REGULAR_PRIZE_CLAIMED)
        }

        override fun playGiftBoxAppearance() {
            playSound(SoundEffect.GIFT_BOX_APPEARANCE)
        }

        override fun playGiftBoxBallsMixing() {
            playSound(SoundEffect.GIFT_BOX_BALLS_MIXING)
        }

        override fun playGiftBoxBallsMixingAndExplode() {
            playSound(SoundEffect.GIFT_BOX_BALLS_MIXING_AND_EXPLODE)
        }

        override fun playGiftBoxBallExplosion() {
            playSound(SoundEffect.GIFT_BOX_BALL_EXPLOSION)
        }

        override fun playWallet() {
            playSound(SoundEffect.WALLET)
        }

        override fun playWin() {
            playSound(SoundEffect.WIN)
        }

        override fun playCountdown() {
            playSound(SoundEffect.COUNTDOWN)
        }

        override fun playTierUp() {
            playSound(SoundEffect.TIER_UP_SOUND)
        }

        override fun playGreenButtonPress() {
            playSound(SoundEffect.GREEN_BUTTON_PRESS)
        }

        override fun playGreenButtonRelease() {
            playSound(SoundEffect.GREEN_BUTTON_RELEASE)
        }

        // Pauses the previous timer stream first so that only one looping instance exists; loop -1
        // repeats it until pauseCountdownTimer is called.
        override fun playCountdownTimer() {
            pauseCountdownTimer()
            if (settings.initialized.not()) {
                soundIds[SoundEffect.PLAY_ON_COUNTDOWN_TIMER]?.apply {
                    soundStreamId =
                        soundPool.play(
                            soundId,
                            1.0f, // leftVolume
                            1.0f, // rightVolume
                            0, // priority
                            -1, // loop
                            1.0f, // rate
                        )
                }
            }
        }

        override fun pauseCountdown(): Unit? = pauseSound(SoundEffect.COUNTDOWN)

        override fun pauseCountdownTimer(): Unit? = pauseSound(SoundEffect.PLAY_ON_COUNTDOWN_TIMER)

        override fun pauseGoldenGiftBoxTracks() {
            // Each matching effect has only its latest stream paused, so older overlapping
            // instances of the same effect keep playing.
            SoundEffect.values().filter { it.track == SoundTrack.GOLDEN_GIFT_BOX_TRACK }.forEach {
                pauseSound(it)
            }
        }

        override fun pauseRegularGiftBoxTracks() {
            SoundEffect.values().filter { it.track == SoundTrack.REGULAR_GIFT_BOX_TRACK }.forEach {
                pauseSound(it)
            }
        }

        override fun playBlueButtonRelease() {
            playSound(SoundEffect.BLUE_BUTTON_RELEASE)
        }

        override fun playBlueButtonPress() {
            playSound(SoundEffect.BLUE_BUTTON_PRESS)
        }

        override fun playProgressBarGoingUp() {
            playSound(SoundEffect.PROGRESS_BAR_GOING_UP)
        }

        override fun playCoinsUp() {
            playSound(SoundEffect.COINS_UP)
        }

        override fun playIndicatorExplosion() {
            playSound(SoundEffect.INDICATOR_EXPLOSION_SOUND)
        }

        override fun playSubscriptionClubberGiftClaim() {
            playSound(SoundEffect.SUBSCRIPTION_CLUBBER_GIFT_CLAIM)
        }

        override fun playMachineReady() {
            playSound(SoundEffect.MACHINE_READY)
        }

        override fun playGarteRiaIntro() {
            playSound(SoundEffect.KEYS_FTUE_INTRO)
        }

        override fun playGarteRiaFlyingKey() {
            playSound(SoundEffect.KEYS_FTUE_FLYING_KEY)
        }

        override fun playLockExplosion() {
            playSound(SoundEffect.LOCK_EXPLOSION_SOUND)
        }

        override fun playError() {
            playSound(SoundEffect.ERROR)
        }

        override fun playBradeRaTransition() {
            playSound(SoundEffect.GOLDEN_ROUND_TRANSITION)
        }

        override fun playKeyBalanceRechargeParticles() {
            playSound(SoundEffect.KEY_BALANCE_RECHARGE_PARTICLES)
        }

        override fun playNotification() {
            playSound(SoundEffect.NOTIFICATION)
        }

        // Each delay counts from the previous sound in the list, not from the start of the
        // sequence.
        override fun playClawSequence() {
            playSequence(
                SoundEffect.MOVE_END to 0L,
                SoundEffect.CLAW_DOWN to 710L,
                SoundEffect.CLAW_UP to 2420L,
            )
        }

        override fun playClawMove() {
            // Any running sequence, such as the claw sequence, is cut off here and its last sound
            // is paused.
            playSequence(SoundEffect.CLAW_MOVE to 0L) // clawMove
        }

        override fun playClawMoveEnd() {
            playSequence(SoundEffect.MOVE_END to 0L)
        }

        override fun playSkinPurchasedClaimed() {
            playSound(SoundEffect.SKIN_PURCHASED_CLAIMED)
        }

        override fun playCalendarIntroNoise() {
            playSound(SoundEffect.CALENDAR_INTRO_NOISE)
        }

        override fun playCalendarIntroDaysAppearance() {
            playSound(SoundEffect.CALENDAR_INTRO_DAYS_APPEARANCE)
        }

        override fun playCalendarDayRollBell() {
            playSound(SoundEffect.CALENDAR_DAY_ROLL_BELL)
        }

        override fun playGrandPrizeReadyForClaim() {
            playSound(SoundEffect.GRAND_PRIZE_READY_FOR_CLAIM)
        }

        override fun playCalendarDayReadyForClaim() {
            playSound(SoundEffect.CALENDAR_DAY_READY_FOR_CLAIM)
        }

        override fun playCalendarBubbleAndBell() {
            playSound(SoundEffect.CALENDAR_BUBBLE_AND_BELL)
        }

        override fun playCalendarMilestoneDialogAppearance() {
            playSound(SoundEffect.CALENDAR_MILESTONE_DIALOG_APPEARANCE)
        }

        override fun playCalendarMilestoneDialogBoxClaim() {
            playSound(SoundEffect.CALENDAR_MILESTONE_DIALOG_BOX_CLAIM)
        }

        override fun playCalendarOutroNoise() {
            playSound(SoundEffect.CALENDAR_OUTRO_NOISE)
        }

        override fun playSidePanelOpen() {
            playSound(SoundEffect.SIDE_PANEL_OPEN)
        }

        override fun playSidePanelClose() {
            playSound(SoundEffect.SIDE_PANEL_CLOSE)
        }

        override fun playCalendarDialogClick() {
            playSound(SoundEffect.CALENDAR_DIALOG_CLICK)
        }

        override fun playTransitionSlideLeft() {
            playSound(SoundEffect.TRANSITION_SLIDE_LEFT)
        }

        override fun playGameplayMusic() {
            // Loop id 2 tells gameplay music apart from the theme in currentLoopId, so switching
            // between them rebuilds the player.
            playLoop(R.raw.norbevex_gameplay_music_loop, 2) // gameplayMusic
        }

        override fun playThemeLoop() {
            playLoop(R.raw.norbevex_theme_loop, 1) // themeLoop
        }
    }
