package common

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/** The app's drawer layouts; a() adds a drawer listener. */
open class BaseDrawerLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    DrawerLayout(context, attrs, defStyleAttr) {

    fun a(listener: DrawerListener) = addDrawerListener(listener)
}
