/*
 * Paints an elliptical radial gradient over the image, clipped to a plain rectangle or a
 * rounded-corner path depending on whether a corner radius is set. Attributes are read once at
 * construction, onLayout rebuilds the shape and marks the shader stale whenever the size changes,
 * and onDraw rebuilds the shader lazily before drawing the shape. Nothing is painted over the
 * image until colors is non-null and a layout pass has produced a shape.
 */
package com.synorio.norbevex.util.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.synorio.norbevex.R
import app.norbevex.StringResources
import com.google.android.play.core.assetpacks.ShapePaths

class RadialGradientBackground(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    private val cornerRadius: Float
    private val roundTopLeft: Boolean
    private val roundTopRight: Boolean
    private val roundBottomRight: Boolean
    private val roundBottomLeft: Boolean
    /**
     * True only for a strictly positive radius, so a missing rectangleRadius attribute (default 0)
     * selects the plain rectangle.
     */
    private val hasCornerRadius: Boolean

    init {
        val attrs = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.isBottomLeftCornerRounded, R.attr.isBottomRightCornerRounded, R.attr.isTopLeftCornerRounded, R.attr.isTopRightCornerRounded, R.attr.rectangleRadius))
        cornerRadius = attrs.getDimension(4, 0f)
        roundTopLeft = attrs.getBoolean(0, false)
        roundTopRight = attrs.getBoolean(1, false)
        roundBottomRight = attrs.getBoolean(2, false)
        roundBottomLeft = attrs.getBoolean(3, false)
        attrs.recycle()
        hasCornerRadius = cornerRadius > 0f
    }

    /**
     * Color values passed through StringResources.getColor when the shader is built.
     */
    data class GradientColors(val startColor: Int, val endColor: Int)

    lateinit var paint: Paint
    private var rectShape: Rect? = null
    private var pathShape: Path? = null
    /**
     * Set by each size-changing layout; cleared once the shader is rebuilt in onDraw.
     */
    private var shaderPending: Boolean = false
    /**
     * Assigning colors alone does not rebuild an existing shader; set hasGradient to true as well
     * so the next draw picks up the new pair.
     */
    var colors: GradientColors? = null

    /** Set when new colors are given, so the next draw rebuilds the shader from them. */
    var hasGradient: Boolean
        get() = shaderPending
        set(value) { shaderPending = value }

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        shaderPending = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (colors != null) {
            if (shaderPending) {
                // Shader has been reset due to layout changes, recompute it
                shaderPending = false
                paint.setShader(buildShader())
            }
            // At most one of the two shapes is non-null after a layout, so the gradient is painted
            // once.
            rectShape?.let { canvas.drawRect(it, paint) }
            pathShape?.let { canvas.drawPath(it, paint) }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // An unchanged layout keeps the existing shape and shader.
        if (!changed) {
            return
        }
        rectShape = null
        pathShape = null
        shaderPending = true
        // The path covers the full view size with the same radius on both axes; only the flagged
        // corners are passed as rounded.
        if (hasCornerRadius) {
            pathShape = ShapePaths.roundedRectPath(width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, roundBottomRight, roundBottomLeft, roundTopRight, roundTopLeft)
        } else {
            rectShape = Rect(0, 0, width, height)
        }
    }

    private fun buildShader(): Shader? {
        var shader: Shader? = null
        val half_width = width / 2f
        val half_height = height / 2f
        colors?.let {
            // Built around a center at y = half_height / 0.7 and then squashed by the 0.7 y-scale
            // below, so the center lands back at the view middle and the circle becomes an
            // ellipse. For 200x100: center (100, 71.4) becomes (100, 50), radius 130 across and 91
            // down, with color stops at 15% and 85% and edge color clamped beyond.
            val radialGradient = RadialGradient(
                    half_width,
                    half_height / 0.7f,
                    half_width * 1.3f,
                    intArrayOf(StringResources.getColor(it.startColor), StringResources.getColor(it.endColor)),
                    floatArrayOf(0.15f, 0.85f),
                    Shader.TileMode.CLAMP)
            val matrix = Matrix()
            matrix.setScale(1.0f, 0.7f)
            radialGradient.setLocalMatrix(matrix)
            shader = radialGradient
        } ?: run {
            shader = null
        }
        return shader
    }
}
