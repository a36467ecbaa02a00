package confetti

import android.graphics.Paint

/** The one paint the confetti shapes are drawn with; callers set its colour before each shape. */
object ConfettiPaints {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
}
