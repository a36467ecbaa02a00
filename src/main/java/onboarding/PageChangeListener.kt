/*
 * Swaps the Next and Let's go buttons once the pager selects a page. Scroll progress and scroll
 * state changes are ignored.
 */
package onboarding

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.synorio.norbevex.util.view.OnboardingView

/** On the last page "Let's go" replaces "Next"; on the others "Next" shows. */
class PageChangeListener(private val view: OnboardingView) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        // With no adapter the count is 0, so last is -1 and every position counts as the last.
        // With 4 pages, last is 3 and only position 3 shows Let's go.
        val last = (view.viewPager.adapter?.count ?: 0) - 1
        val isLast = position >= last
        view.buttonNext.visibility = if (isLast) View.GONE else View.VISIBLE
        view.buttonLetsGo.visibility = if (isLast) View.VISIBLE else View.GONE
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
