/*
 * Writes the remaining count, formatted by formatInteger, into the fragment's text; nothing
 * happens while binding is null.
 */
package app.ui.freebie

import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import common.util.formatInteger

class RemainingCountTextUpdater(private val fragment: FreebieFragment) : (Int) -> Unit {
    override fun invoke(remaining: Int) {
        fragment.binding?.remainingCountText?.text = remaining.formatInteger()
    }
}
