package common

/**
 * The app's sound player: short effects, looping music and the pauses between them.
 * sound.SoundManager is the implementation the DI gives out. The named effects that the screens
 * ask for under their own names play the matching effect below.
 */
interface SoundManager {
    fun stopLoopingMusic()
    fun subscribeOnMainThread(onNext: (value: Unit) -> Unit)
    fun stopMediaPlayer()
    fun playMainTheme()
    fun playSwipe()
    fun playTap()
    fun playSpendCoins()
    fun playSwitchOff()
    fun playSwitchOn()
    fun playGiftBoxPrizeAppearance()
    fun playRegularPrizeClaimed()
    fun playGiftBoxAppearance()
    fun playGiftBoxBallsMixing()
    fun playGiftBoxBallsMixingAndExplode()
    fun playGiftBoxBallExplosion()
    fun playWallet()
    fun playWin()
    fun playCountdown()
    fun playTierUp()
    fun playGreenButtonPress()
    fun playGreenButtonRelease()
    fun playCountdownTimer()
    fun pauseCountdown(): Unit?
    fun pauseCountdownTimer(): Unit?
    fun pauseGoldenGiftBoxTracks()
    fun pauseRegularGiftBoxTracks()
    fun playBlueButtonRelease()
    fun playBlueButtonPress()
    fun playProgressBarGoingUp()
    fun playCoinsUp()
    fun playIndicatorExplosion()
    fun playSubscriptionClubberGiftClaim()
    fun playMachineReady()
    fun playGarteRiaIntro()
    fun playGarteRiaFlyingKey()
    fun playLockExplosion()
    fun playError()
    fun playBradeRaTransition()
    fun playKeyBalanceRechargeParticles()
    fun playNotification()
    fun playClawSequence()
    fun playClawMove()
    fun playClawMoveEnd()
    fun playSkinPurchasedClaimed()
    fun playCalendarIntroNoise()
    fun playCalendarIntroDaysAppearance()
    fun playCalendarDayRollBell()
    fun playGrandPrizeReadyForClaim()
    fun playCalendarDayReadyForClaim()
    fun playCalendarBubbleAndBell()
    fun playCalendarMilestoneDialogAppearance()
    fun playCalendarMilestoneDialogBoxClaim()
    fun playCalendarOutroNoise()
    fun playSidePanelOpen()
    fun playSidePanelClose()
    fun playCalendarDialogClick()
    fun playTransitionSlideLeft()
    fun playGameplayMusic()
    fun playThemeLoop()

    fun playClickSound() = playTap()

    fun playScrollSound() = playSwipe()

    fun playOpenSound() = playSidePanelOpen()

    fun playCloseSound() = playSidePanelClose()

    fun playDrawerCloseSound() = playSidePanelClose()

    fun playPopupSound() = playCalendarBubbleAndBell()

    fun playCollectSound() = playCalendarMilestoneDialogBoxClaim()

    fun playRewardSound() = playCalendarMilestoneDialogAppearance()

    fun playFadeOutSound() = playCalendarOutroNoise()

    fun playBalanceIncreaseSound() = playCoinsUp()

    fun playGiftBoxRollSound() = playGiftBoxBallsMixing()

    fun playBallExplodeSound() = playGiftBoxBallExplosion()

    fun playBreathe() = playGiftBoxAppearance()

    fun playRoll() = playGiftBoxBallsMixing()

    fun playExplode() = playGiftBoxBallsMixingAndExplode()

    fun playCelebration() = playWin()

    fun playGoldenIntro() = playBradeRaTransition()

    fun playReadyGo() = playMachineReady()

    fun playReadySound() = playMachineReady()

    fun playStartSound() = playGreenButtonPress()

    fun playEndSound() = playGreenButtonRelease()

    /** Plays the screen's music (the main theme) again; [onNext] then runs on the main thread. */
    fun play(onNext: (value: Unit) -> Unit) {
        playMainTheme()
        subscribeOnMainThread(onNext)
    }

    /** Pauses the music player. */
    fun pause() = stopMediaPlayer()

    /** Stops what is playing: the music player and the loop that would restart it. */
    fun stop() {
        stopLoopingMusic()
        stopMediaPlayer()
    }
}
