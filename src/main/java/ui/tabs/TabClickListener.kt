/*
 * Forwards a tab click to the adapter's onTabClicked with this tab's position, and does nothing
 * when that callback is null.
 */
package ui.tabs

import android.view.View

class TabClickListener(
    val adapter: TabAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onTabClicked?.invoke(position)
    }
}
