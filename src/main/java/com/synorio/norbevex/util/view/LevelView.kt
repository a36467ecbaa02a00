/*
 * Hosts the inflated level layout and runs its animations: a star progress bar, a one-time timer
 * shrink, coin and star images that fly along a curved path toward the balance label and star
 * view, the remaining-balance counter and a level-up reward line. The methods share the binding's
 * view lists, `disposableBag` for interval and rotation subscriptions, `progressAnimator`,
 * `runningAnimators` and the `timerEnded` flag. Set `cost` and call `setOnTimerEndListener` before
 * `startTimerEndAnimation`, because that method reads both only on its first effective call.
 */
package com.synorio.norbevex.util.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import app.common.core.config.remote.FeatureFlags
import app.common.core.data.LevelUpRewards
import app.common.core.data.UserTransactions
import app.common.core.databinding.LevelViewBinding
import app.common.core.extensions.dimen
import app.common.core.extensions.formatCoins
import app.common.core.extensions.getLocalizedString
import app.common.core.extensions.heightFraction
import app.common.core.extensions.subscribeSafely
import app.common.core.extensions.subscribeTo
import app.common.core.extensions.widthFraction
import app.common.core.game.resources.AnimationFrames
import app.common.core.ui.animation.CoinAnimationEndCallback
import app.common.core.ui.animation.LevelEventHandler
import app.common.core.ui.animation.StarAnimationEndCallback
import app.common.core.ui.animation.TimerHideAnimatorListener
import app.common.core.ui.animation.helper.AnimationHelper
import app.common.core.ui.base.BaseCustomView
import com.synorio.norbevex.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class LevelView(context: Context, attrs: AttributeSet?) : BaseCustomView(context, attrs, 0) {
  /**
   * Formatted into `costTitle` when the timer ends, so it must be set before
   * `startTimerEndAnimation` runs.
   */
  var cost = 0

  companion object {
    const val INITIAL_COUNT = 0
  }

  private var timerEndListener: (() -> Unit)? = null

  private val defaultIndex = AnimationFrames.RANDOM_ANIMATION_TYPES[0]

  val binding: LevelViewBinding = DataBindingUtil.inflate<LevelViewBinding>(
      LayoutInflater.from(context),
      R.layout.level_view,
      null,
      false
  ).also {
    // The binding is inflated with no parent, and its container is then attached to this view by
    // hand.
    this@LevelView.addView(it.container)
  }

  /**
   * `animateCoins` launches these five images in list order, one per interval tick.
   */
  private val coinImages = arrayListOf(binding.subviewImageView1, binding.subviewImageView2,
      binding.subviewImageView3, binding.subviewImageView4,
      binding.subviewImageView5)

  private val starImages = arrayListOf(binding.levelStarImageView1, binding.levelStarImageView2,
      binding.levelStarImageView3, binding.levelStarImageView4,
      binding.levelStarImageView5)
  private val rewardViews = arrayListOf<View>(binding.levelLevelGroup, binding.levelTextView1,
      binding.levelRewardGroup, binding.levelTextView5,
      binding.levelRewardContainer, binding.levelCoinsGroup,
      binding.levelRewardFrame, binding.levelRewardPanel,
      binding.levelTextView10, binding.levelRewardTextView)
  private val costViews = arrayListOf<View>(binding.homeButton, binding.playButton,
      binding.greenButtonText, binding.timer,
      binding.coinImage, binding.costTitle)
  private val pathBuilder = AnimationHelper()
  private var progressAnimator: ValueAnimator? = null
  private val runningAnimators = HashSet<ViewPropertyAnimator>()
  /**
   * Created on first use, which is the first effective timer end.
   */
  private val animatorSet by lazy { AnimatorSet() }
  private val eventHandler = LevelEventHandler(this)
  /**
   * Makes the timer-end work run at most once per view, even if `startTimerEndAnimation` is called
   * repeatedly.
   */
  private val timerEnded = AtomicBoolean(false)

  fun animateStarProgress(newValue: Float) = with(binding) {
    // Cancelling the previous animator first means only one animator feeds `calculateBonusMargin`
    // at a time.
    progressAnimator?.cancel()
    progressAnimator = ValueAnimator.ofFloat().apply {
      duration = 580
      setFloatValues(starView.previousProgress,
          if (newValue == 0f) {
            100f
          } else {
            newValue
          })
      interpolator = LinearInterpolator()
      addUpdateListener {
        starView.calculateBonusMargin((it.animatedValue as Float))
      }
    }
    progressAnimator?.start()
    Unit
  }

  fun startTimerEndAnimation() = with(binding) {
    // If the timer is already hidden, neither the text nor the cost is touched.
    if (timer.visibility == View.GONE) {
      return@with
    }

    greenButtonText.text = getLocalizedString("popup_countdow_end_play")
    costTitle.text = formatCoins(cost)

    // Only the first call gets past this check, so the listener fires once and the shrink plays
    // once.
    if (timerEnded.compareAndSet(false, true)) {
      timerEndListener?.invoke()

      // `scaleX` and `scaleY` both go from 1 to 0 together, so the timer shrinks to nothing toward
      // its pivot.
      val scaleX = ObjectAnimator.ofFloat(timer, "scaleX", 1f, 0f)
      val scaleY = ObjectAnimator.ofFloat(timer, "scaleY", 1f, 0f)
      animatorSet.play(scaleX).with(scaleY)
      animatorSet.start()
      animatorSet.addListener(TimerHideAnimatorListener(this@LevelView))
    }

    Unit
  }

  fun showRemainingBalance(withAnimation: Boolean) = with(binding) {
    val label = levelCoinLabel.counter
    val transactions = UserTransactions.transactions
    // Takes the latest transaction of the first type, in this order, that has one
    val trans = transactions.findLast { it.type == 7 }
        ?: transactions.findLast { it.type == 0 }
        ?: transactions.findLast { it.type == 22 }
        ?: transactions.findLast { it.type == 25 }
        ?: transactions.findLast { it.type == 26 }
        ?: transactions.findLast { it.type == 29 }
        ?: transactions.findLast { it.type == 30 }?.also { transactions.remove(it) }
    // If no transaction has any of the listed types, the label keeps its current value. The second
    // argument is the inverse of `withAnimation`.
    trans?.let {
      label.update(it.remainBalance, !withAnimation)
    }
    Unit
  }

  fun showLevelUpReward() = with(binding) {
    // The flag is a 1-based index, so id 1 selects `names[0]`. Any value outside 1 to the size of
    // `names` fails the lookup.
    val levelUpRewardName: Int = FeatureFlags.level_up_reward_id.get()
    levelRewardTextView.text = String.format(Locale.getDefault(),
        getLocalizedString("level_up_reward"),
        LevelUpRewards.names[levelUpRewardName - 1])
    rewardViews.forEach { it.visibility = View.VISIBLE }
    levelCoinLabel.isClickable = false
  }

  fun animateCoins(onComplete: () -> Unit) = with(binding) {
    val startX = subviewImageView1.x
    val startY = subviewImageView1.y
    // The path starts at the first coin's position, passes through two points placed as fractions
    // of this view's size, and ends 6dp inside the coin label.
    val path = pathBuilder.buildPath(
        startX to startY,
        widthFraction(0.35) to heightFraction(0.45),
        widthFraction(0.2) to heightFraction(0.2),
        (dimen(R.dimen.common_6dp) + levelCoinLabel.x) to (dimen(R.dimen.common_6dp) + levelCoinLabel.y)
    )

    var counter = 0
    // Ticks arrive every 150 ms. Five ticks launch the five coins and raise `counter` to 5, so
    // `takeWhile` then ends the stream on the next tick.
    Observable.interval(150L, TimeUnit.MILLISECONDS)
        .takeWhile { counter <= 4 }
        .subscribeTo {
          if (counter < coinImages.size) {
            val image = coinImages[counter]
            image.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(image, View.X, View.Y, path)
            animator.duration = 1060
            // Each coin also gets a rotation sequence whose subscription goes into
            // `disposableBag`. The callback receives the start point.
            pathBuilder.animateRotate(image, 4, 270L, 15L, AnimationFrames.RANDOM_ANIMATION_TYPES,
                CoinAnimationEndCallback(this@LevelView, startX, startY, onComplete))
                .subscribeSafely()
                .addTo(disposableBag)
            animator.start()

            counter++
          }
        }.addTo(disposableBag)
    Unit
  }

  fun animateStars(onFirst: () -> Unit, onComplete: () -> Unit) = with(binding) {
    val startX = levelStarImageView1.x
    val startY = levelStarImageView1.y
    // Same scheme as the coins, but the curve bends the other way and ends at the star view,
    // offset 6dp horizontally and 12dp vertically.
    val path = pathBuilder.buildPath(
        startX to startY,
        widthFraction(0.65) to heightFraction(0.45),
        widthFraction(0.75) to heightFraction(0.2),
        (dimen(R.dimen.common_6dp) + starView.x) to (dimen(R.dimen.common_12dp) + starView.y)
    )

    var counter = 0
    Observable.interval(150L, TimeUnit.MILLISECONDS)
        .takeWhile { counter <= 4 }
        .subscribeTo {
          if (counter < starImages.size) {
            val image = starImages[counter]
            image.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(image, View.X, View.Y, path)
            animator.duration = 1060
            // Each star spins by -200 degrees over the same 1060 ms as its path.
            val rotation = pathBuilder.rotate(image, -200f, 1060L,
                StarAnimationEndCallback(this@LevelView, onFirst, onComplete, startX, startY))
            animator.start()
            // Kept so that `onDetachedFromWindow` can cancel rotations that are still running.
            runningAnimators.add(rotation)

            counter++
          }
        }.addTo(disposableBag)
    Unit
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Listeners are removed from the progress animator so that detached views stop receiving
    // margin updates, and star rotations are cancelled.
    progressAnimator?.removeAllListeners()
    progressAnimator?.removeAllUpdateListeners()
    runningAnimators.forEach { it.cancel() }
  }

  fun setOnTimerEndListener(onTimerEndListener: () -> Unit) {
    // Invoked once, from the first effective `startTimerEndAnimation`.
    timerEndListener = onTimerEndListener
  }
}
