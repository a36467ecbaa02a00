/*
 * Shows the loading view for true and sets it to GONE for false. Nothing happens if binding or
 * loadingView is null.
 */
package app.developer

import android.view.View
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment

class VisibilityToggler(val fragment:NorbevexDeveloperMenuFragment): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.binding?.run {
            loadingView?.visibility =
                if (it) View.VISIBLE else View.GONE
        }
    }
}
