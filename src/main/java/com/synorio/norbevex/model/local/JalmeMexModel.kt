/*
 * Builds the local promotion model from the current API response plus, optionally, the first item
 * of an earlier response. generateFromApiModels copies the expiry and logo, marks the first item
 * purchased when a previous item is given, and leaves the list to mergeItemLists, which takes each
 * item's backgrounds from its neighbours.
 */
package com.synorio.norbevex.model.local

import com.synorio.norbevex.model.api.promotions.JalmeMexApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexItemApiModel

data class JalmeMexModel(
    val availableTill: Long,
    val logoUrl: String,
    val isFirstItemPurchased: Boolean,
    val jalmeMexItemsList: List<JalmeMexItemModel>
) {
    companion object {

        /**
         * A null previous item means none was purchased yet; the result then has exactly the
         * current items, in their order.
         */
        fun generateFromApiModels(
            currentModel: JalmeMexApiModel,
            previousFirstJalmeMexItemApiModel: JalmeMexItemApiModel?
        ) = JalmeMexModel(
            availableTill = currentModel.availableTill,
            logoUrl = currentModel.logo,
            isFirstItemPurchased = previousFirstJalmeMexItemApiModel != null,
            jalmeMexItemsList = mergeItemLists(
                currentList = currentModel.items,
                previousFirstJalmeMexItemApiModel = previousFirstJalmeMexItemApiModel
            )
        )

        private fun mergeItemLists(
            currentList: List<JalmeMexItemApiModel>,
            previousFirstJalmeMexItemApiModel: JalmeMexItemApiModel?
        ): ArrayList<JalmeMexItemModel> {

            // Capacity is the current size; with a previous item the list holds one more, and
            // ArrayList grows to fit it.
            val modelsList = ArrayList<JalmeMexItemModel>(currentList.size)

            if (previousFirstJalmeMexItemApiModel != null) {

                // The previous first item leads; each current item goes from the next item's background to its own
                modelsList.add(
                    JalmeMexItemModel.generate(
                        jalmeMexItemApiModel = previousFirstJalmeMexItemApiModel,
                        currentBackgroundUrl = previousFirstJalmeMexItemApiModel.background,
                        updatedBackgroundUrl = null
                    )
                )


                // With current items A, B, C: A gets B's background then its own, B gets C's then
                // its own, and C gets null then its own, since getOrNull past the end returns
                // null.
                currentList.forEachIndexed { index, jalmeMexItemApiModel ->
                    modelsList.add(
                        JalmeMexItemModel.generate(
                            jalmeMexItemApiModel = jalmeMexItemApiModel,
                            currentBackgroundUrl = currentList.getOrNull(index + 1)?.background,
                            updatedBackgroundUrl = jalmeMexItemApiModel.background,
                        )
                    )
                }
            } else {
                // Each item goes from its own background to the previous item's
                currentList.forEachIndexed { index, jalmeMexItemApiModel ->
                    modelsList.add(
                        JalmeMexItemModel.generate(
                            jalmeMexItemApiModel = jalmeMexItemApiModel,
                            currentBackgroundUrl = jalmeMexItemApiModel.background,
                            updatedBackgroundUrl = currentList.getOrNull(index - 1)?.background,
                        )
                    )
                }

            }
            // An empty currentList gives an empty list, or only the previous item if one was
            // given; without one, getOrNull(-1) leaves the first item's updated background null.
            return modelsList
        }
    }
}
