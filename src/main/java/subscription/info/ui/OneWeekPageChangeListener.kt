/*
 * A ViewPager2 page-change callback. Whenever a page is selected, it asks the one-week delivery
 * info dialog to update its arrows for the new position.
 */
package subscription.info.ui

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding2.ViewPagerTabsBinding
import com.synorio.norbevex.util.dialogs.subscription.info.OneWeekDeliveryInfoDialog

internal class OneWeekPageChangeListener(
    private val dialog: OneWeekDeliveryInfoDialog,
    private val binding: ViewPagerTabsBinding,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        dialog.updateArrows(binding, position)
    }
}
