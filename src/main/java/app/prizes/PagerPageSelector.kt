/*
 * Function that moves the banner pager to the page at the given index.
 */
package app.prizes

import app.ui.binding2.PrizeBannerBinding

public class PagerPageSelector(private val binding: PrizeBannerBinding) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        binding.pager.setCurrentItem(index)
    }
}
