/*
 * Advances the onboarding pager by one page when it is called as a no-argument click callback.
 */
package onboarding

import app.ui.binding2.ButtonPairPagerBinding
import com.synorio.norbevex.util.dialogs.onboarding.OnBoardingDialog

class OnBoardingNextPageAction(
    private val dialog: OnBoardingDialog,
    private val binding: ButtonPairPagerBinding,
) : () -> Unit {
    override fun invoke() {
        with(binding) {
            pager.apply {
                setCurrentItem(currentItem + 1)
                // The first call moves to the next index, and the second selects that same index
                // again with smooth scrolling requested.
                setCurrentItem(currentItem, true)
            }
        }
    }
}
