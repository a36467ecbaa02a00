/*
 * Floats emoji images up from near the bottom-start corner toward a point high above the view,
 * shrinking and fading them on the way. `setEmoji` sends each `SagaMessageModel` into a buffered
 * channel from the background scope. A `CollectEmojisCoroutine` job runs in that scope from
 * construction, and again after each reattach. `spawnEmoji` takes the next start point, looks up
 * the image URL by message id in the list from `setEmojiList`, and runs five animators together.
 * `onMeasure` refreshes the end point and the start points; detaching cancels the job and every
 * running set.
 */
package com.synorio.norbevex.saga.machine.ui.view.chat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import chatviews.BackgroundJobInitializer
import chatviews.BackgroundScopeInitializer
import chatviews.CollectEmojisCoroutine
import chatviews.EmojiImageListener
import com.bumptech.glide.Glide
import com.synorio.norbevex.R
import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel
import com.synorio.norbevex.saga.machine.ui.model.SagaMessageModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.Random

class SagaEmojiAnimatedView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Pixel offsets. `y` is a height above the bottom, negated when used as `translationY`.
     */
    data class Point(
        val x: Float,
        val y: Float
    )

    private val backgroundJob by lazy(BackgroundJobInitializer())
    private val backgroundScope by lazy(BackgroundScopeInitializer(view = this))

    /**
     * `send` suspends only once 8192 items are waiting in the buffer.
     */
    private val emojiChannel = Channel<SagaMessageModel>(capacity = 8192)
    private val runningSets = LinkedList<AnimatorSet>()

    /**
     * A 24 dp square at bottom-start; its position and size bound the emoji start points.
     */
    private val bottomAnchor: View
    /**
     * `setEmojiList` must run before the first `spawnEmoji`, or reading this property throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var emojisList: List<EmojiFirebaseApiModel?>

    private var collectJob: Job? = null

    /**
     * The translation each emoji ends at; set in `onMeasure`.
     */
    private var topPosition = Point(0f, 0f)
    /**
     * The last start point handed out; null until the first pick.
     */
    private var currentPoint: Point? = null

    private val random = Random()
    private val randomPoints = mutableListOf<Point>()

    init {
        val side = resources.getDimension(R.dimen.common_24dp).toInt()

        bottomAnchor = View(context).also { c ->
            c.layoutParams = LayoutParams(side, side).apply {
                gravity = Gravity.BOTTOM
            }
        }
        addView(bottomAnchor)

        // A second 24 dp square at bottom-end, added without keeping a reference.
        View(context).also { anchor ->
            anchor.layoutParams = LayoutParams(side, side).apply {
                gravity = Gravity.BOTTOM or Gravity.END
            }
        }.also(::addView)

        // Launched here; `onAttachedToWindow` starts a new one only if this job is not active.
        collectJob = backgroundScope.launch(block = CollectEmojisCoroutine(view = this))
    }

    /**
     * With points [A, B, C], a first random pick of B leads to C, then A, then B, and so on.
     */
    private fun getRandomPoint(): Point? {
        if (randomPoints.isEmpty()) getRandomPoints()

        val temp = currentPoint

        // Random first pick, then cycle through the points in order
        if (temp == null) {
            currentPoint = randomPoints[random.nextInt(randomPoints.size)]
        } else {
            currentPoint = temp.let {
                // `indexOf` uses data-class equality. After `getRandomPoints` replaces the list,
                // the old point is usually not found, so the -1 result leads to the first point.
                val index = randomPoints.indexOf(it)
                val nextPoint =
                    if (index >= randomPoints.size - 1) randomPoints[0] else randomPoints[index + 1]
                nextPoint
            }
        }

        return currentPoint
    }

    /**
     * Builds three points whose x values come from the anchor: for a 72 px anchor at x 0 with the
     * default pivot, they are 36, 72 and 0. Each y is drawn uniformly from 0 up to `maxPosition` -
     * 1.
     */
    private fun getRandomPoints() {
        // Fixed range while the anchor has no height yet
        val maxPosition = if (bottomAnchor.height <= 0) {
            // `Random.nextInt` throws for a bound of zero or less; 47 keeps the bound positive and
            // gives y from 0 to 46.
            47
        } else {
            bottomAnchor.height
        }

        randomPoints.clear()

        Point(bottomAnchor.pivotX, random.nextInt(maxPosition).toFloat()).apply {
            randomPoints.add(this)
        }
        Point(bottomAnchor.width.toFloat(), random.nextInt(maxPosition).toFloat()).apply {
            randomPoints.add(this)
        }
        Point(bottomAnchor.x, random.nextInt(maxPosition).toFloat()).apply {
            randomPoints.add(this)
        }
    }

    companion object {
        @JvmStatic
        fun spawnEmoji(view: SagaEmojiAnimatedView, model: SagaMessageModel) {
            val currentRandomPoint = view.getRandomPoint() ?: return
            val imageView = ImageView(view.context)
            val emojiSize = imageView.resources.getDimension(R.dimen.common_40dp).toInt()
            imageView.layoutParams = FrameLayout.LayoutParams(emojiSize, emojiSize).apply {
                gravity = Gravity.BOTTOM
            }
            imageView.apply {
                translationX = currentRandomPoint.x
                // Negated so the point rises: a y of 30 moves the emoji 30 px up.
                translationY = -currentRandomPoint.y
            }
            // If no id matches, or the URL is null, no image is loaded, but the empty ImageView is
            // still added and animated.
            val emoji =
                view.emojisList.firstOrNull { emoji -> emoji?.id == model.messageId }
            emoji?.imageUrlActive?.also { url ->
                Glide.with(imageView)
                    .load(url)
                    .x(EmojiImageListener())
                    .into(imageView)
            }
            view.addView(imageView)

            // A set leaves runningSets, and its emoji the view, when it ends or is cancelled.
            view.runningSets += AnimatorSet().apply {
                val (endX, endY) = view.topPosition

                // Set on the AnimatorSet, the linear interpolator applies to every child animator.
                interpolator = LinearInterpolator()
                // Movement takes the full 1800 ms. The fade runs from 800 to 1600 ms and the
                // shrink to 0.6 from 1000 to 1650 ms, so each emoji is transparent before it stops
                // moving.
                playTogether(
                    view.createAnimator(imageView, "scaleX", 650, 1_000, 1f, 0.6f),
                    view.createAnimator(imageView, "scaleY", 650, 1_000, 1f, 0.6f),

                    view.createAnimator(imageView, "alpha", 800, 800, 1f, 0f),

                    view.createAnimator(
                        imageView, "translationX", 1_800, 0, imageView.translationX, endX
                    ),
                    view.createAnimator(
                        imageView, "translationY", 1_800, 0, imageView.translationY, endY
                    ),
                )
                doOnEnd {
                    view.runningSets.remove(this)
                    view.removeView(imageView)
                }
                start()
            }
        }
    }

    /**
     * For a 400 × 600 view this gives (100, -600): the emoji ends a quarter-width across and a
     * full height up, with its bottom at the view's top edge.
     */
    private fun getTopPosition() {
        topPosition = Point((width.toFloat() / 4).toFloat(), (-height.toFloat()))
    }

    /**
     * `propertyName` must match a float setter on the view, such as `"scaleX"` for `setScaleX`.
     * `values` are spread into `ofFloat` as its keyframes.
     */
    fun createAnimator(
        imageView: View,
        propertyName: String,
        duration: Long,
        startDelay: Long,
        vararg values: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(imageView, propertyName, *values).apply {
            setDuration(duration)
            setStartDelay(startDelay)
        }
    }

    // The emoji collection stopped on detach starts again when the view is attached again.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (collectJob?.isActive != true) {
            collectJob = backgroundScope.launch(block = CollectEmojisCoroutine(view = this))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectJob?.let { job ->
            if (job.isActive) {
                // Cancelling the job leaves `collectJob` set, so `onAttachedToWindow` sees it as
                // inactive and launches a new one.
                job.cancel()
            }
        }

        // A copy, as each cancelled set removes itself from runningSets.
        for (animatorSet in ArrayList(runningSets)) {
            animatorSet.cancel()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs on every measure pass. `bottomAnchor.height` still comes from its previous layout,
        // so on the first pass it is 0 and the fallback range of 47 is used.
        getTopPosition()
        getRandomPoints()
    }

    /**
     * Returns at once; the send happens in a coroutine in `backgroundScope`.
     */
    fun setEmoji(emojiModel: SagaMessageModel) {
        backgroundScope.launch {
            emojiChannel.send(emojiModel)
        }
    }

    /**
     * Replaces the list reference; later spawns look up ids in the new list.
     */
    fun setEmojiList(emojisList: List<EmojiFirebaseApiModel?>) {
        this.emojisList = emojisList
    }
}
