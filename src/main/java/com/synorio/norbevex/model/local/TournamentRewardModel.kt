/*
 * A parcelable reward popup model built from the API reward. Missing image assets become empty
 * strings.
 */
package com.synorio.norbevex.model.local

import android.os.Parcelable
import com.synorio.norbevex.model.api.promotions.TournamentRewardApiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TournamentRewardModel(
    val textImage: String = "",
    val logo: String = "",
    val rank: Int = 0,
    val reward: Int? = null
) : Parcelable {

    /**
     * Rank is copied directly, and reward stays nullable, so a missing coin amount remains null
     * rather than 0.
     */
    constructor(apiModel: TournamentRewardApiModel): this(
        textImage = apiModel.assets?.winPopupTextImage ?: "",
        logo = apiModel.assets?.winPopupLogo ?: "",
        rank = apiModel.rankInLeadershipBoard,
        reward = apiModel.rewardInCoins
    )
}
