package app.game.result

import actions.ActionAdapter
import app.rx.ConsumerAdapter
import android.animation.ObjectAnimator
import android.graphics.Path
import android.view.View
import callbacks.DefaultCallbacks
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.GameScreenBinding
import ui.levelup.FrameAnimator
import ui.levelup.FrameCountLimit
import ui.levelup.FrameCounter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import app.machine.regular.FunctionAdapter
import operators.DoOnEachObservable
import operators.LimitedObservable
import app.model.PredicateAdapter
import io.reactivex.rxjava3.core.Observable as ClickObservable
import schedulers.AppSchedulers as MainScheduler
import app.machine.regular.AnimationFrames
import subscription.LoggingErrors
import subscription.SafeSubscriber

/**
 * Called once per tick; each call reveals the next coin in dialog.coinArray, moves it along path
 * and flips it through the coin frames. The shared counter is the index of the next coin.
 */
class CoinAnimationStep(
    private val counter: AtomicReference<Int?>,
    private val dialog: LevelUpAnimationDialog,
    private val binding: GameScreenBinding,
    private val path: Path,
    private val startX: Float,
    private val startY: Float,
    private val onComplete: () -> Unit
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        val coins = dialog.coinArray
        // Once every coin has been shown, further ticks do nothing.
        if (counter.get()!! < coins.size) {
            val view = coins[counter.get()!!]
            view.visibility = android.view.View.VISIBLE

            // Move along path.
            val moveAnim = ObjectAnimator.ofFloat(view, android.view.View.X, android.view.View.Y, path).apply {
                duration = 1060
            }

            // Start frame animation.
            val frames = AnimationFrames.flipCoinFrames
            val callback = CoinFlyListener(binding, dialog, startX, startY, onComplete)
            // Each coin gets its own frame counter, so coins flip independently of one another.
            val frameCounter = AtomicReference<Int?>(0)
            // Ticks every 270 ms, counted and limited, then observed on the main thread.
            val ticks = ClickObservable.interval(270L, TimeUnit.MILLISECONDS)
            val counted = DoOnEachObservable(
                ticks,
                ConsumerAdapter(8, FrameCounter(frameCounter)),
                DefaultCallbacks.noOpConsumer,
                DefaultCallbacks.noOpAction
            )
            // Frame ticks pass only while FrameCountLimit accepts the count, and are then moved to
            // the main thread because FrameAnimator changes the view.
            val frameLimited = LimitedObservable(counted, PredicateAdapter(26, FrameCountLimit(frameCounter)))
                .observeOn(MainScheduler.get())
            val framed = frameLimited.map(FunctionAdapter(26, FrameAnimator(frames, view)))
            // Runs CoinFlyListener for this view once the frame stream completes.
            val onFinished = ActionAdapter(3, callback, view)
            // The subscription is added to dialog.disposables so it can be disposed together with
            // the dialog.
            a1_2.p(
                SafeSubscriber.subscribe(
                    DoOnEachObservable(framed, DefaultCallbacks.noOpConsumer, DefaultCallbacks.noOpConsumer, onFinished),
                    LoggingErrors.handler
                ),
                dialog.disposables
            )
            moveAnim.start()

            // Advanced only after both the move and the frame animation have started.
            counter.set(counter.get()!! + 1)
        }
    }
}
