package buttons

import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Makes an action button (a background view with a title on it) clickable: a tap on either runs
 * [onClick]. It registers itself on the views when made, so the caller need not keep it; the views
 * are held weakly, so the handler keeps no removed button alive.
 */
class ActionButtonClickHandler(
    private val onClick: () -> Unit,
    background: WeakReference<out View>,
    title: WeakReference<out TextView>,
) : View.OnClickListener {

    init {
        background.get()?.setOnClickListener(this)
        title.get()?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        onClick()
    }
}
