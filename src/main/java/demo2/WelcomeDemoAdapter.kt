/*
 * Binds welcome demo slides to view holders inside a ProgressAdapter, picking one of four slide
 * layouts by view type. onCreateViewHolder inflates the binding for the requested type.
 * onBindViewHolder passes the slide at a position, together with onSlideClick, to that holder, so
 * slide actions flow back to whoever built the adapter.
 */
package demo2

import android.content.Context
import android.view.ViewGroup
import app.ui.list.BaseViewHolder
import app.ui.list.ProgressAdapter
import app.ui.binding2.ActionButtonAltBinding
import app.ui.binding2.ActionButtonBinding
import app.ui.binding2.ActionButtonBinding2
import app.ui.binding2.NorbevexButtonBinding
import com.synorio.norbevex.ui.demo.dialogs.welcome.WelcomeDemoAction
import com.synorio.norbevex.ui.demo.model.WelcomeDemoSlide
import welcome.FirstWelcomeSlideViewHolder
import welcome.LastWelcomeSlideViewHolder
import welcome.PlainWelcomeSlideViewHolder
import welcome.SubscriptionWelcomeSlideViewHolder

class WelcomeDemoAdapter(context: Context,
                         private val onSlideClick: (WelcomeDemoAction) -> Unit) :
    ProgressAdapter<WelcomeDemoSlide, WelcomeDemoAction>(context) {

    override fun onBindViewHolder(holder: BaseViewHolder<WelcomeDemoSlide, WelcomeDemoAction>, position: Int) {
        // Items from getItem are the slides submitted by the dialog.
        val model = getItem(position)
        // The holder receives the callback on every bind and reports WelcomeDemoAction values
        // through onSlideClick.
        holder.bind(model, onSlideClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<WelcomeDemoSlide, WelcomeDemoAction> {
        // Types 1, 2 and 3 get the first, subscription and last slide holders; any other value,
        // such as 0, falls back to the plain slide holder.
        return when (viewType) {
            1 -> FirstWelcomeSlideViewHolder(NorbevexButtonBinding.inflate(inflater, parent, false))
            2 -> SubscriptionWelcomeSlideViewHolder(ActionButtonBinding2.inflate(inflater, parent, false))
            3 -> LastWelcomeSlideViewHolder(ActionButtonBinding.inflate(inflater, parent, false))
            else -> PlainWelcomeSlideViewHolder(ActionButtonAltBinding.inflate(inflater, parent, false))
        }
    }
}
