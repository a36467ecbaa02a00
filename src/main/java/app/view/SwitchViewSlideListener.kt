/*
 * One-shot layout listener that unregisters itself on the first layout change. It then asks
 * SwitchViewV2 to update the switch's state.
 */
package app.view

import android.view.View
import com.synorio.norbevex.util.view.SwitchViewV2

class SwitchViewSlideListener(
    private val view: SwitchViewV2,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        SwitchViewV2.updateSwitchState(this.view)
    }
}
