package app.controlpanel

import android.view.View
import androidx.core.content.ContextCompat
import com.synorio.norbevex.R

/**
 * The colours of the machine's countdown: the circle drawn behind the number and the number's
 * text colour.
 */
enum class TimerColor(val circleRes: Int, val colorRes: Int) {
    WHITE(R.drawable.machine_timer_circle_white, R.color.machine_timer_white),
    BLUE(R.drawable.machine_timer_circle_blue, R.color.machine_timer_blue),
    YELLOW(R.drawable.machine_timer_circle_yellow, R.color.machine_timer_yellow),
    RED(R.drawable.machine_timer_circle_red, R.color.machine_timer_red);

    val background: Int
        get() = circleRes

    val textColor: TextColor
        get() = TextColor(colorRes)

    /** A colour resource, read from the context of the view that shows it. */
    data class TextColor(val colorRes: Int) {
        fun resolve(view: View): Int = ContextCompat.getColor(view.context, colorRes)
    }
}
