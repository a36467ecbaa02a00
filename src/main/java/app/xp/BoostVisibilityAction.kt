package app.xp

import android.view.View
import com.synorio.norbevex.util.view.toolbar.xp.AdaptiveXpView

/**
 * Shows boostXpView and hides regularXpView while the booster is active, and the reverse
 * otherwise.
 */
internal class BoostVisibilityAction(private val view: AdaptiveXpView) : (Boolean) -> Unit {
    /**
     * Exactly one of the two views is visible after each call; GONE frees the hidden view's space.
     */
    override fun invoke(boosterActivated: Boolean) {
        view.binding.boostXpView.visibility = if (boosterActivated) View.VISIBLE else View.GONE
        view.binding.regularXpView.visibility = if (boosterActivated) View.GONE else View.VISIBLE
    }
}
