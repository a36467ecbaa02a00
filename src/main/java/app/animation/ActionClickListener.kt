package app.animation

import android.view.View

class ActionClickListener(
    // selects the caller of this listener; every case runs the same action
    private val flag: Int,
    private val action: () -> Unit
) : View.OnClickListener {

    /**
     * The click view is ignored, so one listener can serve several views.
     */
    override fun onClick(v: View?) {
        action()
    }
}
