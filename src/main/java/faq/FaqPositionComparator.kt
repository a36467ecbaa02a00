/*
 * Orders FAQ questions ascending by pos, so a question with pos 1 comes before one with pos 2.
 */
package faq

import models.FaqListItem

class FaqPositionComparator : Comparator<FaqListItem.FaqQuestion>{
    override fun compare(o1: FaqListItem.FaqQuestion, o2: FaqListItem.FaqQuestion): Int {
        return o1.pos.compareTo(o2.pos)
    }
}
