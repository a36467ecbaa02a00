/*
 * Wraps an action as a Runnable that PagingAdapterObserver posts to the recycler view.
 */
package app.ui.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewActionRunnable(
    view: RecyclerView,
    private val action: () -> Unit
) : Runnable {
    private val view: View = view

    override fun run() {
        action()
    }
}
