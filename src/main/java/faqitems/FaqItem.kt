package faqitems

import com.synorio.norbevex.firebasesettings.models.FaqFirebaseApiModel

/** A row of the saga FAQ list: an entry of the remote FAQ, then one footer at the end. */
sealed class FaqItem {
    data class Entry(val model: FaqFirebaseApiModel) : FaqItem()

    object Footer : FaqItem()
}
