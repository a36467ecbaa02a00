package model

import com.synorio.norbevex.ui.collection.view.CollectionPrizeType

/** One shelf place of the collection cabinet: what stands there and whether it was collected. */
data class CollectionPrizeModel(
    val prizeHidden: Boolean,
    val collected: Boolean,
    val imageUrl: String?,
    val kind: CollectionPrizeType,
)
