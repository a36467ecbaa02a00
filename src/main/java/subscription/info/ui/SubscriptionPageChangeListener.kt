/*
 * A ViewPager2 page-change callback. Whenever a page is selected, it asks the subscription info
 * dialog to update its arrow visibility for the new position.
 */
package subscription.info.ui

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding2.ViewPagerTabsBinding
import com.synorio.norbevex.util.dialogs.subscription.info.SubscriptionInfoDialog

internal class SubscriptionPageChangeListener(
    private val dialog: SubscriptionInfoDialog,
    private val binding: ViewPagerTabsBinding,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        dialog.updateArrowVisibility(binding, position)
    }
}
