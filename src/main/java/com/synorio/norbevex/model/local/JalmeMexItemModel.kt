/*
 * Holds one promotion item for display: id, lock state, store item and reward are copied from the
 * API model, while the two background URLs come separately from the caller. generate is the only
 * factory and passes every value through unchanged.
 */
package com.synorio.norbevex.model.local

import com.synorio.norbevex.model.api.promotions.JalmeMexItemApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexItemRewardApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexItemStoreApiModel

data class JalmeMexItemModel(
    val id: String,
    val isLocked: Boolean,
    val currentBackgroundUrl: String?,
    val updatedBackgroundUrl: String?,
    val storeItem: JalmeMexItemStoreApiModel?,
    val reward: JalmeMexItemRewardApiModel?
) {
    companion object {
        /**
         * Either URL may be null; JalmeMexModel passes null when the neighbouring item it reads
         * from does not exist.
         */
        fun generate(
            jalmeMexItemApiModel: JalmeMexItemApiModel,
            currentBackgroundUrl: String?,
            updatedBackgroundUrl: String?
        ) = JalmeMexItemModel(
            id = jalmeMexItemApiModel.id,
            isLocked = jalmeMexItemApiModel.isLocked,
            currentBackgroundUrl = currentBackgroundUrl,
            updatedBackgroundUrl = updatedBackgroundUrl,
            storeItem = jalmeMexItemApiModel.storeItem,
            reward = jalmeMexItemApiModel.reward
        )

    }
}
