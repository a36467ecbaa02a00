/*
 * Ignores the flag and, on every call, passes false and the view list to setVisibleAll.
 */
package app.ui.visibility

import android.view.View
import app.ui.util.setVisibleAll

internal class ViewListToggle(
    private val views: List<View>
) : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") flag: Boolean) {
        setVisibleAll(false, views)
    }
}
