/*
 * Shows the queue count on labelTwo through the developer_q string, so 3 becomes the format
 * argument "3". Nothing happens while binding is null.
 */
package app.developer

import app.norbevex.StringResources
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment

class QueueCountTextUpdater(val fragment:NorbevexDeveloperMenuFragment): (Int) -> Unit {
    override fun invoke(t: Int) {
        fragment.binding?.labelTwo?.text =
            StringResources.getString(R.string.developer_q, t.toString())
    }
}
