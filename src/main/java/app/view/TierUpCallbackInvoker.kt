/*
 * Forwards invoke to the tier-up view's button click listener, read at call time.
 */
package app.view

import com.synorio.norbevex.util.view.TierUpView

class TierUpCallbackInvoker(private val view: TierUpView) : () -> Unit {

    override fun invoke() {
        view.onButtonClickListener.invoke()
    }
}
