/*
 * Maps the promotion status API model to a local model, replacing missing values with 0 or an
 * empty string.
 */
package com.synorio.norbevex.model.local

import com.synorio.norbevex.model.api.promotions.JalmeMexStatusApiModel

data class JalmeMexStatusModel(
    val availableTill: Long,
    val icon: String,
    val startDate: Long
) {
    /**
     * Null API fields become 0 or "", so the fields are never null.
     */
    constructor(apiModel: JalmeMexStatusApiModel): this(
        availableTill = apiModel.availableTill ?: 0,
        icon = apiModel.icon ?: "",
        startDate = apiModel.startDate ?: 0
    )
}
