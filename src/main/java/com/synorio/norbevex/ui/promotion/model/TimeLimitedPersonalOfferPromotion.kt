/*
 * Maps a time-limited personal offer from its API model into a promotion list item that has a
 * start, an end and an icon. Only the three API fields are copied.
 */
package com.synorio.norbevex.ui.promotion.model

import app.ui.list.ProgressAdapter
import com.synorio.norbevex.model.api.promotions.TimeLimitedPersonalOfferApiModel
import com.synorio.norbevex.ui.promotion.Promotion
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeLimitedPersonalOfferPromotion(
    override val startDateMs: Long,
    override val availableTillDateMs: Long,
    override val icon: String
) :
    PromotionIconModel(Promotion.TIME_LIMITED_PERSONAL_OFFER, startDateMs, availableTillDateMs, icon) {

    constructor(apiModel: TimeLimitedPersonalOfferApiModel) : this(
        startDateMs = apiModel.startDate,
        availableTillDateMs = apiModel.availableTill,
        icon = apiModel.icon
    )

    /**
     * This is true for any other item of this type, so changed dates or icon never mark the row as
     * changed here.
     */
    override fun areContentsTheSame(other: ProgressAdapter.ProgressItem) =
        other is TimeLimitedPersonalOfferPromotion
}
