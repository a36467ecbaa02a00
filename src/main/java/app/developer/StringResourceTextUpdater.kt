/*
 * Turns the received number into an Int, so 2.7 becomes 2, and shows it in the fragment's labelOne
 * through the developer_m string; nothing happens while binding is null.
 */
package app.developer

import app.resources.formatString
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment

class StringResourceTextUpdater constructor(private val fragment: NorbevexDeveloperMenuFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val value = (p1 as Number).toInt()
        fragment.binding?.labelOne?.text = formatString(R.string.developer_m, value.toString())
    }
}
