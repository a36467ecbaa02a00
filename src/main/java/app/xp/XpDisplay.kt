/*
 * Contract an XP widget meets: it exposes its level text, progress text and gradient bar, keeps a
 * previous progress value, and takes level, progress and styling updates.
 */
package app.xp

import android.widget.TextView
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient

/** Widget that displays the xp bar and level */
@Suppress("TooManyFunctions")
interface XpDisplay {

    val levelTextView: TextView
    val progressBar: RoundedRectangleWithGradient
    val progressTextView: TextView
    var previousProgress: Float
    fun refresh()
    fun setDimmed(isDimmed: Boolean)
    fun setLevel(level: Int)
    fun setOutlined(isOutlined: Boolean)
    fun setProgress(progress: Float)
    fun setProgressBg(resId: Int)

}
