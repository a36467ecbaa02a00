package demo2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BaseViewHolder
import app.ui.list.ProgressAdapter
import com.synorio.norbevex.databinding.HolderDemoLimitationsBinding
import com.synorio.norbevex.databinding.HolderDemoWatchAdBinding
import com.synorio.norbevex.databinding.HolderDemoWelcomeBinding
import com.synorio.norbevex.databinding.HolderEveryDayBonusBinding
import com.synorio.norbevex.ui.demo.dialogs.welcome.WelcomeDemoAction
import com.synorio.norbevex.ui.demo.model.WelcomeDemoSlide
import welcome.FirstWelcomeSlideViewHolder
import welcome.LastWelcomeSlideViewHolder
import welcome.PlainWelcomeSlideViewHolder
import welcome.SubscriptionWelcomeSlideViewHolder

class WelcomeDemoAdapter(context: Context,
                         private val onSlideClick: (WelcomeDemoAction) -> Unit) : ProgressAdapter(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast: every holder made by onCreateViewHolder must extend BaseViewHolder for
        // WelcomeDemoSlide.
        val welcomeDemoViewHolder = holder as BaseViewHolder<WelcomeDemoSlide>
        // Items from getItem must be WelcomeDemoSlide, or this cast throws ClassCastException.
        val model = getItem(position) as WelcomeDemoSlide
        welcomeDemoViewHolder.bind(model, onSlideClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types 1, 2 and 3 pick dedicated slide layouts; any other value, including 0, falls
        // back to the plain welcome slide.
        return when (viewType) {
            1 -> FirstWelcomeSlideViewHolder(HolderEveryDayBonusBinding.inflate(inflater, parent, false))
            2 -> SubscriptionWelcomeSlideViewHolder(HolderDemoWatchAdBinding.inflate(inflater, parent, false))
            3 -> LastWelcomeSlideViewHolder(HolderDemoLimitationsBinding.inflate(inflater, parent, false))
            else -> PlainWelcomeSlideViewHolder(HolderDemoWelcomeBinding.inflate(inflater, parent, false))
        }
    }
}
