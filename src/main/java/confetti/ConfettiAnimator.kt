/*
 * Each animate call builds its own piece list, overlay view and endless ValueAnimator. The initial
 * pieces take the tuning fields as they stand at the call, and later pieces take them as they
 * stand when emitted. On each frame the listener measures real milliseconds since the previous
 * frame, emits pieces inside the emission window, moves and spins every piece, and drops those
 * below the container. It then invalidates the overlay, whose onDraw paints the same list.
 */
package confetti

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import kotlin.random.Random

/**
 * Rains confetti over [container]: pieces from [generator] start on [origin]'s line and fall with
 * the velocities, rotations and emission rate set below (velocities in pixels per millisecond,
 * rotations in degrees, rotational speeds in degrees per millisecond). [animate] adds a view on top
 * of the container that draws them until it is taken off the window.
 */
class ConfettiAnimator(
    private val context: Context,
    private val generator: BitmapParticleGenerator,
    private val origin: ConfettiOrigin,
    private val container: ViewGroup,
) {
    /**
     * Each piece draws its own velocity once in newPiece: this value plus up to the deviation
     * either way, so 0.3 with deviation 0.1 gives 0.2 up to 0.4.
     */
    var velocityX = 0f
    var velocityDeviationX = 0f
    var velocityY = 0f
    var velocityDeviationY = 0f
    var initialRotation = 0
    var initialRotationDeviation = 0
    var rotationalAcceleration = 0f
    var rotationalAccelerationDeviation = 0f
    var targetRotationalVelocity = 0f
    var targetRotationalVelocityDeviation = 0f
    var numInitialCount = 0
    /**
     * Milliseconds, counted from the first frame, during which new pieces keep appearing; because
     * the check is <=, a frame landing exactly on it still emits.
     */
    var emissionDuration = 0L
    var emissionRate = 0f
    /** Milliseconds between two new pieces, 1 / emissionRate. */
    var emissionRateInverse = 0f

    private val random = Random.Default

    private class Piece(
        val bitmap: Bitmap,
        var x: Float,
        var y: Float,
        val vx: Float,
        val vy: Float,
        var rotation: Float,
        var rotationSpeed: Float,
        val rotationAcceleration: Float,
        val targetRotationSpeed: Float,
    )

    /**
     * nextFloat lies in [0, 1), so the factor lies in [-1, 1); for example, 5 with deviation 2
     * yields a value from 3 up to just under 7.
     */
    private fun deviate(value: Float, deviation: Float) = value + deviation * (random.nextFloat() * 2f - 1f)

    private fun newPiece(): Piece {
        val x = origin.x0 + random.nextFloat() * (origin.x1 - origin.x0)
        return Piece(
            generator.next(random),
            x,
            origin.y.toFloat(),
            deviate(velocityX, velocityDeviationX),
            deviate(velocityY, velocityDeviationY),
            deviate(initialRotation.toFloat(), initialRotationDeviation.toFloat()),
            0f,
            deviate(rotationalAcceleration, rotationalAccelerationDeviation),
            deviate(targetRotationalVelocity, targetRotationalVelocityDeviation),
        )
    }

    fun animate() {
        val pieces = ArrayList<Piece>()
        repeat(numInitialCount) { pieces.add(newPiece()) }
        val matrix = Matrix()
        val view = object : View(context) {
            override fun onDraw(canvas: Canvas) {
                for (piece in pieces) {
                    matrix.reset()
                    // The bitmap is rotated about its own centre and then moved, so x and y place
                    // its unrotated top-left corner, not its centre.
                    matrix.postRotate(piece.rotation, piece.bitmap.width / 2f, piece.bitmap.height / 2f)
                    matrix.postTranslate(piece.x, piece.y)
                    canvas.drawBitmap(piece.bitmap, matrix, null)
                }
            }
        }
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        var elapsed = 0L
        var sinceLastPiece = 0f
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
        }
        // -1 marks that no frame has run yet: the first frame moves nothing (dt 0) and skips the
        // detach check, so a view not yet attached does not stop the animation at once.
        var lastTime = -1L
        animator.addUpdateListener {
            // Stops once the view has left the window (the screen is gone).
            if (!view.isAttachedToWindow && lastTime >= 0) {
                animator.cancel()
                return@addUpdateListener
            }
            val time = System.nanoTime() / 1_000_000
            val dt = if (lastTime < 0) 0L else time - lastTime
            lastTime = time
            elapsed += dt
            // Emits one piece per emissionRateInverse ms of collected time and carries the
            // remainder: with a 40 ms gap and 100 ms collected, it adds two pieces and carries 20
            // ms. A zero or negative gap turns emission off, which also keeps the while loop
            // finite.
            if (elapsed <= emissionDuration && emissionRateInverse > 0f) {
                sinceLastPiece += dt
                while (sinceLastPiece >= emissionRateInverse) {
                    sinceLastPiece -= emissionRateInverse
                    pieces.add(newPiece())
                }
            }
            val height = container.height
            val iterator = pieces.iterator()
            while (iterator.hasNext()) {
                val piece = iterator.next()
                piece.x += piece.vx * dt
                piece.y += piece.vy * dt
                // The spin speeds up by its acceleration until it reaches the target speed.
                if (piece.rotationSpeed < piece.targetRotationSpeed) {
                    piece.rotationSpeed = minOf(piece.targetRotationSpeed, piece.rotationSpeed + piece.rotationAcceleration * dt)
                }
                piece.rotation += piece.rotationSpeed * dt
                // A piece is removed by its top-left y passing the container's bottom; while the
                // container is unmeasured (height 0), no piece is removed.
                if (height > 0 && piece.y > height) iterator.remove()
            }
            view.invalidate()
        }
        animator.start()
    }
}
