/*
 * Base holder for welcome slides. Each subclass supplies its action button, and binding any slide
 * wires that button to send NextSlide through the callback; the slide's own data is not read.
 */
package welcome

import androidx.viewbinding.ViewBinding
import app.ui.list.BaseViewHolder
import com.synorio.norbevex.apputils.views.button.NorbevexActionButton
import com.synorio.norbevex.ui.demo.dialogs.welcome.WelcomeDemoAction
import com.synorio.norbevex.ui.demo.model.WelcomeDemoSlide

abstract class WelcomeSlideViewHolder<T : ViewBinding>(binding: T) :
    BaseViewHolder<WelcomeDemoSlide, WelcomeDemoAction>(binding.root) {

    abstract fun getActionButton(): NorbevexActionButton

    override fun bind(
        item: WelcomeDemoSlide,
        callback: (WelcomeDemoAction) -> Unit
    ) {
        // Set on every bind, replacing the previous listener so that a recycled holder reports to
        // the latest callback.
        getActionButton().setOnClickListener {
            callback(
                WelcomeDemoAction.NextSlide
            )
        }
    }
}
