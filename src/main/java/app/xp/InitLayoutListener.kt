/*
 * One-shot layout listener that, on the owner's first layout change, removes itself, seeds level
 * and progress, and binds the preference and lock subscriptions.
 */
package app.xp

import android.view.View

internal class InitLayoutListener(private val owner: BaseXpView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        owner.setLevel(BaseXpView.initialLevelOf(owner))
        owner.setProgress(BaseXpView.initialProgressOf(owner))
        BaseXpView.bindPreferences(owner)
    }
}
