/*
 * Passes the flag to the NoOpBooleanCallback first, then sets every view in the array to GONE,
 * whatever the flag is.
 */
package app.ui.visibility

import android.view.View
import app.uservideos.holder.NoOpBooleanCallback

internal class HideViewsWithNamedCallback(
    private val callback: NoOpBooleanCallback,
    private val views: Array<View>,
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        callback(flag)

        views.forEach { it.visibility = View.GONE }
    }
}
