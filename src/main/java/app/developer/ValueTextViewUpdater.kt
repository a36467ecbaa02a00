/*
 * Converts the received number to an Int and writes it as text into the fragment's searchEdit,
 * while binding exists.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment

class ValueTextViewUpdater constructor(private val fragment: NorbevexDeveloperMenuFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val value = (p1 as Number).toInt()
        fragment.binding?.searchEdit?.setText(value.toString())
    }
}
