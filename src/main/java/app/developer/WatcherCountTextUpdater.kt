/*
 * Shows the watcher count on buildText through the developer_w string, passing the Int as text.
 * Nothing happens while binding is null.
 */
package app.developer

import app.norbevex.StringResources
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment

class WatcherCountTextUpdater(val fragment:NorbevexDeveloperMenuFragment): (Int) -> Unit {
    override fun invoke(t: Int) {
        fragment.binding?.buildText?.text =
            StringResources.getString(R.string.developer_w, t.toString())
    }
}
