/*
 * Flies five coin sprites toward the balance view and five star sprites toward the XP view along
 * cubic paths. It can also fade a level-up note in and out before closing. onCreateView collects
 * the sprites, and onViewCreated resets them, then posts logoRunnable and one start runnable
 * chosen from state to the root view. Each flight is an RxJava interval stream whose per-tick step
 * objects share a counter with the stream's stop check. Every subscription goes into disposables,
 * and onDestroyView removes the posted runnables, unlocks xpLock and cancels the held animators.
 */
package app.game.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.j1_2
import androidx.navigation.fragment.NavHostFragment
import app.animation.addEndAction
import app.garteria.ImageLoader
import app.prefs.PrefsRegistry
import app.prefs.ProgressPrefs
import app.prefs.UserStore
import app.prefs.ext.isPercent95
import app.rx.schedulers.UiSchedulers
import io.reactivex.Observable
import app.rx.util.observeOnIoAndMap
import app.state.DialogEvent
import app.touch.DialogTouchTarget
import app.ui.binding2.GameScreenBinding
import app.norbevex.dimenPx
import app.norbevex.heightPercent as fractionOfHeight
import app.norbevex.widthPercent as fractionOfWidth
import app.ui.util.ViewAnimations
import app.util.ArrayUtils
import app.xp.XpLock
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import ui.ActionForwarder

class LevelUpAnimationDialog : InjectedBaseFragment<GameScreenBinding>() {
  /**
   * Filled in onCreateView in coin1 to coin5 order; as lateinit, reading it before the view exists
   * throws.
   */
  lateinit var coinArray: Array<ImageView>
  lateinit var starArray: Array<ImageView>
  var binding: GameScreenBinding? = null
  override val themeResId: Int = R.style.DialogAlphaTheme
  @Inject lateinit var gamePrefs: ProgressPrefs
  @Inject lateinit var xpLock: XpLock
  @Inject lateinit var userModelPrefs: UserStore
  @Inject lateinit var userLevelPrefs: PrefsRegistry

  /**
   * Every animator held here is cancelled in onDestroyView.
   */
  val animators = HashSet<ViewPropertyAnimator>()
  /**
   * These runnables and introRunnable are the candidates posted to the root view; onDestroyView
   * removes all five so none runs against a destroyed view.
   */
  val coinRunnable = XpBarRunnable(this, 0)
  val starRunnable = DismissRunnable(this, 0)
  /**
   * The loading state's start: the coins and the stars fly together, without the showOrDismiss
   * gate that the other two starts pass through.
   */
  val introRunnable = Runnable {
    StartCoinAnimationAction(this).invoke()
    startIntroAnimation(this)
  }
  val logoRunnable = XpBarRunnable(this, 1)
  val defaultRunnable = DismissRunnable(this, 1)

  /**
   * Left empty, so a back press does not close this dialog.
   */
  override fun onBackPressedDismiss() {}

  /** Keeps a subscription of the dialog's animations so that it ends with the dialog. */
  fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
    a1_2.addDisposable(disposable, disposables)
  }
  override fun clearBinding() { binding = null }

  var state: DialogEvent? = null
  var onDismissCallback: () -> Unit = {}

  /**
   * Forwards the event to every sibling fragment that is a DialogTouchTarget and to the direct
   * children of sibling NavHostFragments, then to this dialog's own children; deeper nesting is
   * not visited.
   */
  override fun onDialogTouch(event: MotionEvent) {
    parentFragmentManager.fragments.forEach {
      if (it is DialogTouchTarget) {
        it.dispatchDialogTouch(event)
      } else if (it is NavHostFragment) {
        dispatchToChildFragments(it, event)
      }
    }
    dispatchToChildFragments(this, event)
  }

  fun dispatchToChildFragments(fragment: Fragment, event: MotionEvent) {
    fragment.childFragmentManager.fragments.forEach {
      if (it is DialogTouchTarget) {
        it.dispatchDialogTouch(event)
      }
    }
  }

  /**
   * Runs function only when the user is not isPercent95 and either the stored progress is at most
   * groups.value or the level is below blocked.value. For example, progress 0.8 against groups 0.5
   * with level 3 against blocked 3 dismisses instead. A missing argument reads as 0.
   */
  fun showOrDismiss(function: () -> Unit) {
    if (userModelPrefs.isPercent95()) {
      dismiss()
    } else {
      val isSameExp = (arguments?.getFloat("EXTRA_XP_PROGRESS") ?: 0f) <= userLevelPrefs.groups.value
      // The level is only compared when the stored progress is ahead of the current one
      if (!isSameExp && (arguments?.getInt("EXTRA_XP_LEVEL") ?: 0) >= userLevelPrefs.blocked.value) dismiss() else function()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated without a parent, so the root view gets no layout params from container.
    val view = layoutInflater.inflate(R.layout.dialog_coins_stars_animation, null, false)
    val binding = GameScreenBinding.bind(view)
    this.binding = binding
    coinArray = arrayOf(
      binding.coin1,
      binding.coin2,
      binding.coin3,
      binding.coin4,
      binding.coin5
    )
    starArray = arrayOf(
      binding.star1,
      binding.star2,
      binding.star3,
      binding.star4,
      binding.star5
    )
    return view
  }

  override fun onDestroyView() {
    binding?.root?.run {
      removeCallbacks(introRunnable)
      removeCallbacks(logoRunnable)
      removeCallbacks(starRunnable)
      removeCallbacks(coinRunnable)
      removeCallbacks(defaultRunnable)
    }
    // Unlocked on every view teardown, whichever start path ran.
    xpLock.unlock()
    animators.forEach { it.cancel() }
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.run {
      ImageLoader.setDrawable(R.drawable.level_shooting_star, star1)
      ImageLoader.setDrawable(R.drawable.level_shooting_star, star2)
      ImageLoader.setDrawable(R.drawable.level_shooting_star, star3)
      ImageLoader.setDrawable(R.drawable.level_shooting_star, star4)
      ImageLoader.setDrawable(R.drawable.level_shooting_star, star5)
      ImageLoader.setDrawable(R.drawable.flip_coin_01, coin1)
      ImageLoader.setDrawable(R.drawable.flip_coin_01, coin2)
      ImageLoader.setDrawable(R.drawable.flip_coin_01, coin3)
      ImageLoader.setDrawable(R.drawable.flip_coin_01, coin4)
      ImageLoader.setDrawable(R.drawable.flip_coin_01, coin5)

      val levelUpNote = levelUpNote
      levelUpNote.setBackgroundResource(R.drawable.level_up_note)
      val root = root
      // Both posts go to the main-thread queue in this order, so logoRunnable runs before the
      // chosen start runnable. Each runs only after this method has hidden the sprites below.
      root.post(logoRunnable)
      // A Failed state for an isPercent95 user is turned into Loading and gets the intro start.
      // Otherwise Loading maps to intro, Loaded to starRunnable and Failed to coinRunnable. Null
      // or any other state gets defaultRunnable.
      val callback = when {
        state is DialogEvent.Failed && userModelPrefs.isPercent95() -> {
          state = DialogEvent.Loading
          introRunnable
        }
        state is DialogEvent.Loading -> {
          introRunnable
        }
        state is DialogEvent.Loaded -> {
          starRunnable
        }
        state is DialogEvent.Failed -> {
          coinRunnable
        }
        else -> defaultRunnable
      }
      root.post(callback)
      // Alpha starts at 0 so the 500 ms fade in showLevelUpAnimation rises from fully transparent.
      levelUpNote.visibility = View.INVISIBLE
      levelUpNote.alpha = 0f
      coinArray.forEach { it.visibility = View.INVISIBLE }
      starArray.forEach { it.visibility = View.INVISIBLE }
      // Re-enabled here; startIntroAnimation turns it off at max level.
      balanceView.isClickable = true
      xpView.setProgressBg(R.drawable.background_progress_profile)
    }
  }

  /**
   * Wraps startIntroAnimation as a function object so it can be passed where a () -> Unit is
   * expected.
   */
  class StartIntroAction(val dialog: LevelUpAnimationDialog) : (() -> Unit) {
    override fun invoke() {
      startIntroAnimation(dialog)
    }
  }

  companion object {
    /**
     * Shows the XP view, then flies the stars with one of two pairs of finish actions. At max
     * level, balance clicks are disabled and the refresh actions are used; otherwise the progress
     * actions are used.
     */
    fun startIntroAnimation(dialog: LevelUpAnimationDialog) {
      dialog.binding?.xpView?.visibility = View.VISIBLE
      if (dialog.gamePrefs.isMaxLevel) {
        dialog.binding?.balanceView?.isClickable = false
        dialog.binding?.let {
          dialog.runPathAnimation(it, XpRefreshAction(dialog), LevelRefreshAction(dialog))
        }
      } else dialog.binding?.let {
        dialog.runPathAnimation(it, XpProgressAction(dialog), LevelAndPrefsAction(dialog))
      }
    }
  }

  fun showLevelUpAnimation(it: GameScreenBinding) {
    // Without SHOULD_SHOW_LEVEL_UP_ANIMATION set to true, including when arguments are null, the
    // dialog closes at once after the callback.
    if ((arguments?.getBoolean("SHOULD_SHOW_LEVEL_UP_ANIMATION") != true)) {
      onDismissCallback()
      dismiss()
      return
    }
    val levelUpNote = it.levelUpNote
    it.xpView.setLogoVisible(false)
    levelUpNote.animate()
      .alpha(1f)
      .setDuration(500L)
      .withStartAction { it.levelUpNote.visibility = View.VISIBLE }
      .start()
    // The note stays visible with the logo hidden until this callback runs. The callback restores
    // the logo and starts the 500 ms fade-out.
    navigationViewModel.showLevelAnimation(DialogEvent.Loading) {
      it.xpView.setLogoVisible(true)
      it.levelUpNote.animate()
        .alpha(0f)
        .setDuration(500L)
        .withEndAction {
          // The note is hidden again and the dialog, whose last step this is, closes.
          it.levelUpNote.visibility = View.INVISIBLE
          onDismissCallback()
          dismiss()
        }
        .start()
    }
  }

  class StartCoinAnimationAction(val dialog: LevelUpAnimationDialog) : (() -> Unit) {
    override fun invoke() {
      dialog.startCoinAnimation()
      // After 400 ms, StartAnimationsAction runs on the main thread with the timer's tick. The
      // subscription sits in disposables so a dismissed dialog drops it.
      a1_2.addDisposable(
        Observable
          .timer(400L, TimeUnit.MILLISECONDS)
          .observeOn(UiSchedulers.main())
          .subscribe { StartAnimationsAction(dialog).invoke(it) },
        dialog.disposables
      )
    }
  }

  /**
   * Coins leave from coin1's position and end 6 dp right and below the balance view's origin.
   * Ticks arrive every 150 ms until StarCountCheck on the shared counter fails, and each tick runs
   * CoinAnimationStep. onFinish then either blinks the balance text for 110 ms before
   * BalanceAnimation, or closes the dialog when no balance is pending.
   */
  fun startCoinAnimation() {
    val anchor = binding?.balanceView?.viewModel
    // Registered before the flight so hasPendingBalance in onFinish reflects the latest balance.
    anchor?.registerWithLatestBalance()
    val it = binding
    if (it != null) {
      // Runs once the coins have reached the balance view
      val onFinish: () -> Unit = {
        if (anchor?.hasPendingBalance() == true) {
          binding?.let { current ->
            val onPulseEnd = BalanceAnimation(current, this)
            val balanceTextView = current.balanceView.binding.text
            val animator = ViewAnimations.animateAlpha(balanceTextView, *ArrayUtils.toFloatArray(j1_2.balanceBlinkAlphas), duration = 110L)
            animator.addEndAction(ActionForwarder(onPulseEnd))
            animator.start()
          }
        } else {
          onDismissCallback()
          dismiss()
        }
      }
      val firstCoin = it.coin1
      val coinStartX = firstCoin.x
      val coinStartY = firstCoin.y
      val pathStart = coinStartX to coinStartY
      // The control points bend the coin path through the left side of the screen, at 0.35 and
      // 0.20 of the width. The star path mirrors it through 0.65 and 0.75.
      val pathMid = fractionOfWidth(0.35) to fractionOfHeight(0.45)
      val pathEnd = fractionOfWidth(0.20) to fractionOfHeight(0.20)
      val endView = it.balanceView
      val endSign = endView.x + dimenPx(R.dimen.common_6dp)
      val signBaseline = endView.y + dimenPx(R.dimen.common_6dp)
      val path = j1_2.cubicPath(pathStart, pathMid, pathEnd, endSign to signBaseline)
      // The check and the step object share this counter, so updates made by the step decide when
      // the interval stops.
      val cooldownCounter = AtomicReference<Int?>(0)
      a1_2.addDisposable(
        Observable.interval(150L, TimeUnit.MILLISECONDS)
          .takeWhile { StarCountCheck(cooldownCounter)(it) }
          .observeOnIoAndMap(
          CoinAnimationStep(cooldownCounter, this, it, path, coinStartX, coinStartY, onFinish)
        ),
        disposables
      )
    }
  }

  /**
   * Stars leave from star1's position and end 6 dp right and 12 dp below the XP view's origin.
   * Ticks come every 150 ms while the counter is at most 4, with null counting as 0. For example,
   * once StarAnimationStep sets it to 5, the next tick fails the check and the stream completes.
   * The two finish actions are handed to the step unchanged.
   */
  fun runPathAnimation(
    it: GameScreenBinding,
    onCoinFinish: () -> Unit,
    onStarFinish: () -> Unit,
  ) {
    val starFirst = it.star1
    val firstStar = starFirst
    val starX = firstStar.x
    val starY = firstStar.y
    val pathStart = starX to starY
    val pathMid = fractionOfWidth(0.65) to fractionOfHeight(0.45)
    val pathEnd = fractionOfWidth(0.75) to fractionOfHeight(0.20)
    val funckingProgress = it.xpView
    val endView = funckingProgress
    val endSign = endView.x + dimenPx(R.dimen.common_6dp)
    val signBaseline = endView.y + dimenPx(R.dimen.common_12dp)
    val path = j1_2.cubicPath(pathStart, pathMid, pathEnd, endSign to signBaseline)
    val cooldownCounter = AtomicReference<Int?>(0)
    a1_2.addDisposable(
      Observable.interval(150L, TimeUnit.MILLISECONDS)
        .takeWhile { (cooldownCounter.get() ?: 0) <= 4 }
        .observeOnIoAndMap(
        StarAnimationStep(cooldownCounter, this, it, path, starX, starY, onCoinFinish, onStarFinish)
      ),
      disposables
    )
  }
}
