package app.ui.view

import android.view.View

/** A click target that handles the click of a view it was set on (the shared listeners' default). */
interface ViewClickTarget {
    fun onViewClicked(view: View)

    companion object {
        fun handleClick(target: ViewClickTarget, view: View) = target.onViewClicked(view)
    }
}
