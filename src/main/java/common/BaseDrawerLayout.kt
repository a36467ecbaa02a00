package common

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout
import app.norbevex.NorbevexInjector
import com.synorio.norbevex.util.NoisyDrawerLayout
import dagger.hilt.android.internal.managers.ViewComponentManager

/** The app's drawer layouts; a() adds a drawer listener. */
open class BaseDrawerLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    DrawerLayout(context, attrs, defStyleAttr) {

    init {
        // A NoisyDrawerLayout has its sound manager injected once, when it is created, as the
        // other view bases do.
        if (this is NoisyDrawerLayout) {
            (ViewComponentManager(this, false).generatedComponent() as NorbevexInjector).injectNoisyDrawerLayout(this)
        }
    }

    fun a(listener: DrawerListener) = addDrawerListener(listener)
}
