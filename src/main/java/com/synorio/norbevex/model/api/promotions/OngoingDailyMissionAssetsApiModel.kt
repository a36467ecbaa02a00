/*
 * Parcelable set of five nullable strings; each may be absent, so readers must handle null.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OngoingDailyMissionAssetsApiModel(
    val lobbyIcon: String?,
    val missionPopupBackground: String?,
    val winPopupBackground: String?,
    val rewardIcon: String?,
    val nextMissionPopupLogo: String?
) : Parcelable
