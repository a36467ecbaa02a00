/*
 * A DrawerLayout that registers a new DrawerEventListener on itself when constructed; both
 * overrides only call the superclass.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout
import h6.DrawerEventListener

class NoisyDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DrawerLayout(context, attrs, defStyle) {

    init {
        // @JvmOverloads routes every constructor overload through the primary one, so this
        // registration runs for each instance.
        a(DrawerEventListener())
    }

    override fun c(gravity: Int) {
        super.c(gravity)
    }

    override fun r(gravity: Int) {
        super.r(gravity)
    }

}
