/*
 * Calls the callback with the flag first, then sets every given view to GONE, whatever the flag
 * is.
 */
package app.ui.visibility

import android.view.View

internal class HideViewsWithCallback(
    private val callback: (Boolean) -> Unit,
    private val views: Array<View>,
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        callback(flag)

        views.forEach { it.visibility = View.GONE }
    }
}
