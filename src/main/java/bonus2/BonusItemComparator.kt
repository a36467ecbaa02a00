/*
 * Orders bonus items by a rank looked up from a map keyed by each item type's string form, with
 * the highest rank first.
 */
package bonus2

import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import java.util.Comparator
import java.util.LinkedHashMap

class BonusItemComparator<T>(typeOrder: LinkedHashMap<String, Int>) : Comparator<BonusItem> {

    val typeOrder: Map<String, Int> = typeOrder

    override fun compare(o1: BonusItem, o2: BonusItem): Int {
        // A type missing from the map gives null, and compareValues ranks null below any number,
        // so such items sort last.
        val type2Value = typeOrder[o2.type.stringRepresentation]
        val type1Value = typeOrder[o1.type.stringRepresentation]

        // Descending by the order value of each item's type
        return compareValues(type2Value, type1Value)
    }
}
