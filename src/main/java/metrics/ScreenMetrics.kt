package metrics

import android.content.res.Resources

object ScreenMetrics {

    /** The side drawers' width: most of the screen's width, leaving a strip of the screen below visible. */
    val drawerWidth: Int
        get() = (Resources.getSystem().displayMetrics.widthPixels * 0.85f).toInt()
}
