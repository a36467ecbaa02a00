package app.prizes

import com.synorio.norbevex.ui.cart.PrizesContainerFragment

/**
 * Adapter that lets the tab strip play the swipe sound through the fragment's sound manager.
 */
public class ResetPagerAction(private val fragment: PrizesContainerFragment) : (() -> Unit) {

    override fun invoke() {
        fragment.getEvents().playSwipe()
    }
}
