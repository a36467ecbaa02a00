/*
 * Animates emojis that rise from the bottom of this layout and fade out. setEmoji pushes a
 * MessageModel into a subject, and an Rx chain releases the messages one at a time, each after a
 * 100 ms delay. spawnEmoji then adds a 40dp ImageView at the next spawn point and flies it to the
 * top target. onMeasure recomputes the spawn points and that target. runningAnimations holds each
 * AnimatorSet until it ends or until detaching cancels it.
 */
package com.synorio.norbevex.util.view.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.game.MessageModel
import com.google.android.play.core.assetpacks.a1_2
import app.view.rx.DisposableFrameLayout
import app.emoji.cache
import app.glide.ImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.machine.ui.Point
import app.norbevex.getDimensionInt
import java.util.LinkedList
import java.util.Random
import java.util.concurrent.TimeUnit

class EmojiAnimatedView(context: Context, attrs: AttributeSet?) : DisposableFrameLayout(context, attrs, 0) {

    companion object {
        private const val INITIAL_VALUE = 0

        /**
         * Does nothing when no start point is returned. Each call adds one ImageView to the
         * layout and removes it when its animation ends.
         */
        fun spawnEmoji(view: EmojiAnimatedView, messageModel: MessageModel) {
            val random = view.getRandomPoint()

            if (random != null) {
                val context = view.context
                val emoji = ImageView(context)

                val width = getDimensionInt(R.dimen.common_40dp, emoji.context)
                val height = getDimensionInt(R.dimen.common_40dp, emoji.context)

                val params = FrameLayout.LayoutParams(width, height)
                params.gravity = Gravity.BOTTOM
                // The layout gravity is BOTTOM, so a translation of zero sits on the bottom edge;
                // a negative Y lifts the emoji by the point's random height.
                emoji.translationX = random.x
                emoji.translationY = -random.y
                emoji.layoutParams = params

                val image = cache[messageModel.messageId]
                ImageLoader.loadImage(emoji, image?.imageUrlActive)

                view.addView(emoji)

                val queue = view.runningAnimations
                val topPosition = view.topPosition

                val yEndValue = topPosition.y

                // Timings are in ms. Scale shrinks to 0.6 from 1000 to 1650, and alpha fades out
                // from 800 to 1600. Both translations run from 0 to 1800, so the set ends at 1800
                // when its longest child finishes.
                val animX = createAnimator(emoji, "scaleX", 650L, 1000L, 1f, 0.6f)
                val animY = createAnimator(emoji, "scaleY", 650L, 1000L, 1f, 0.6f)
                val animAlpha = createAnimator(emoji, "alpha", 800L, 800L, 1f, 0.0f)

                // For a 1000 x 400 px view the target is (250, -400): a quarter of the way across
                // and a full height up from the bottom. The values are read now, so a later
                // remeasure does not move this flight.
                val animTransX = createAnimator(
                    emoji, "translationX", 1800L, 0L, emoji.translationX, topPosition.x)

                val animTransY = createAnimator(
                    emoji, "translationY", 1800L, 0L, emoji.translationY, yEndValue)

                val set = AnimatorSet()
                set.interpolator = LinearInterpolator()
                set.playTogether(animX, animY, animAlpha, animTransX, animTransY)
                set.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        queue.remove(set)
                        view.removeView(emoji)
                    }
                })
                set.start()
                queue.add(set)
            }
        }

        private fun createAnimator(
            view: ImageView,
            propertyName: String,
            duration: Long,
            offset: Long,
            vararg values: Float
        ): ObjectAnimator {

            val animator =
                ObjectAnimator.ofFloat(view, propertyName, *values)

            animator.duration = duration
            animator.startDelay = offset
            return animator
        }
    }

    /**
     * An invisible 24dp square pinned to the bottom; its size and position seed the spawn points.
     */
    private val anchorView: View

    private val random = Random()
    private val randomPoints = ArrayList<Point>()
    private var currentPoint: Point? = null

    private val runningAnimations = LinkedList<AnimatorSet>()
    private var topPosition = Point(INITIAL_VALUE.toFloat(), INITIAL_VALUE.toFloat())

    private val messageSubject = PublishSubject.create<MessageModel>()

    init {

        val anchorViewSize = getDimensionInt(R.dimen.common_24dp, context)

        anchorView = View(context)
        val layoutParams = FrameLayout.LayoutParams(anchorViewSize, anchorViewSize)
        layoutParams.gravity = Gravity.BOTTOM
        anchorView.layoutParams = layoutParams
        addView(anchorView)

        if (!isInEditMode) {
            // Pairs each message with a 100 ms tick, so the emojis come out at most one a tick.
            val interval = Observable.interval(100L, TimeUnit.MILLISECONDS)
            val combiner = BiFunction { model: MessageModel, _: Long -> model }

            // concatMap starts the next message's delay only after the previous one emits, so a
            // burst of messages queues instead of spawning at once. Results move to the main
            // thread because spawnEmoji adds views.
            a1_2.addDisposable(
                messageSubject.concatMap { Observable.zip(Observable.just(it), interval.take(1), combiner) }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ spawnEmoji(this, it) }, { }),
                disposableStorage
            )
        }
    }

    fun setEmoji(emojiModel: MessageModel) {
        messageSubject.onNext(emojiModel)
    }

    /**
     * Picks a random point on first use, then steps through the list in order, wrapping from the
     * last to the first. After a remeasure replaces the list, indexOf returns -1 for the old
     * point. That is below size - 1 = 2, so next becomes 0 and the cycle restarts at the first new
     * point.
     */
    private fun getRandomPoint(): Point? {

        if (randomPoints.isEmpty()) {
            getRandomPoints()
        }

        currentPoint.let {
            if (currentPoint == null) {
                currentPoint = randomPoints[random.nextInt(randomPoints.size)]
                return currentPoint
            }

            val index = randomPoints.indexOf(currentPoint!!)
            val next = if (index >= randomPoints.size - 1) {
                0
            } else {
                index + 1
            }
            currentPoint = randomPoints[next]
            return currentPoint
        }
    }

    private fun getRandomPoints() {

        // When the anchor has no height yet, 47 is used as the bound, which gives y offsets 0 to
        // 46; nextInt throws on a bound of 0.
        val height = if (anchorView.height > 0) {
            anchorView.height
        } else {
            47
        }

        randomPoints.clear()
        // The three x values are the anchor's pivot X (its center unless a pivot is set), its
        // width and its x. For a 72 px anchor at x 0 that gives 36, 72 and 0, each with its own
        // random height.
        randomPoints.add(Point(anchorView.pivotX, random.nextInt(height).toFloat()))
        randomPoints.add(Point(anchorView.width.toFloat(), random.nextInt(height).toFloat()))
        randomPoints.add(Point(anchorView.x, random.nextInt(height).toFloat()))
    }

    private fun getTopPosition() {
        topPosition = Point(measuredWidth.toFloat() / 4, -measuredHeight.toFloat())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Sets leave this list when they end, so every set still running is cancelled here.
        for (a in ArrayList(runningAnimations)) {
            a.cancel()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getTopPosition()
        getRandomPoints()
    }
}
