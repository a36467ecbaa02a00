package tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.norbevex.getFirebaseString
import java.util.Locale

/**
 * The main screen's tooltip layer: shows one tooltip's text next to the point that was tapped and
 * hides it again after its timeout (or when hide() is called, for example on navigation).
 */
class TooltipView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val bubble = TextView(context).apply {
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    private val hideAction = Runnable { hide() }

    /** The tooltip shown now, or null. */
    var current: TooltipConfig? = null
        private set

    init {
        addView(bubble)
        // A tap anywhere on the layer closes the tooltip.
        setOnClickListener { hide() }
    }

    fun show(config: TooltipConfig) {
        removeCallbacks(hideAction)
        current = config
        val text = getFirebaseString(config.type.key)
        bubble.text = if (config.type.arguments.isEmpty()) text
        else String.format(Locale.getDefault(), text, *config.type.arguments.toTypedArray())
        // The bubble sits under the tapped view, starting at its left edge.
        val position = config.clickPosition
        bubble.translationX = position.x.toFloat()
        bubble.translationY = (position.y + position.height).toFloat()
        visibility = View.VISIBLE
        if (config.timeOutToHideInMillis > 0) {
            postDelayed(hideAction, config.timeOutToHideInMillis)
        }
    }

    fun hide() {
        removeCallbacks(hideAction)
        current = null
        visibility = View.GONE
    }
}
