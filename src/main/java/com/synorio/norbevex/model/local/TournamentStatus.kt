/*
 * Keeps a mutable local copy of the tournament status that update() overwrites field by field from
 * an API model. tutorialModel then packs the four tutorial image strings into a parcelable value.
 * Missing tournament or asset data falls back to 0, null or empty strings instead of keeping old
 * values.
 */
package com.synorio.norbevex.model.local

import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel

class TournamentStatus {
    var availableTill: Long = 0
    var isRewardAvailable: Boolean = false
    var pointsToUnlockTournament: Int = 0
    var currentUserRank: Int? = null
    var boardId: String? = null
    var campaignId: String? = null
    var boardLogo: String = ""
    var boardSymbol: String = ""
    var lobbyIcon: String = ""
    var tutorialLogo: String = ""
    var tutorialTopImage: String = ""
    var tutorialMiddleImage: String = ""
    var tutorialBottomImage: String = ""

    /**
     * A new model is built on every read, so it always shows the latest update() values.
     */
    val tutorialModel: TournamentTutorialModel
        get() = TournamentTutorialModel(
            tutorialLogo,
            tutorialTopImage,
            tutorialMiddleImage,
            tutorialBottomImage
        )

    /**
     * Every field is reassigned, so nothing from an earlier call survives. With no
     * currentTournament, availableTill becomes 0 and rank, board and campaign ids become null.
     */
    fun update(apiModel: TournamentStatusApiModel) {
        isRewardAvailable = apiModel.isRewardAvailable
        availableTill = apiModel.currentTournament?.availableTill ?: 0
        pointsToUnlockTournament = apiModel.pointsToUnlockTournament
        currentUserRank = apiModel.currentTournament?.rankInLeadershipBoard
        boardId = apiModel.currentTournament?.leadershipBoardId
        campaignId = apiModel.currentTournament?.campaignId
        boardLogo = apiModel.assets?.leadershipBoardLogo ?: ""
        lobbyIcon = apiModel.assets?.icon ?: ""
        boardSymbol = apiModel.assets?.symbol ?: ""
        tutorialLogo = apiModel.assets?.tutorialLogo ?: ""
        tutorialTopImage = apiModel.assets?.tutorialTopImage ?: ""
        tutorialMiddleImage = apiModel.assets?.tutorialMiddleImage ?: ""
        tutorialBottomImage = apiModel.assets?.tutorialBottomImage ?: ""
    }
}
