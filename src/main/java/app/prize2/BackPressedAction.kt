/*
 * Turns a Unit callback into a back press on the fragment's activity, skipped when detached.
 */
package app.prize2

import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment

internal class BackPressedAction(private val fragment: NorbevexVideoFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.activity?.onBackPressed()
    }
}
