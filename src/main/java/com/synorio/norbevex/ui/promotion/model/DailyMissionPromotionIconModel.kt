/*
 * An icon model for the daily mission promotion, built from either a completed or an ongoing daily
 * mission model, with the list-diff callbacks that the progress adapter uses. create picks the
 * constructor by the model's type. The diff methods treat every daily mission icon as one item and
 * compare mission progress to decide content changes and payloads.
 */
package com.synorio.norbevex.ui.promotion.model

import android.os.Bundle
import bundles.putBoolean
import bundles.putInt
import com.synorio.norbevex.ui.promotion.Promotion
import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionCompleteModel
import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionModel
import com.synorio.norbevex.util.dialogs.dailymission.model.OngoingDailyMissionModel
import kotlinx.parcelize.Parcelize
import app.ui.list.ProgressAdapter.ProgressItem

@Parcelize
data class DailyMissionPromotionIconModel(
    override val startDateMs: Long = Long.MAX_VALUE,
    override val availableTillDateMs: Long = 0L,
    override val icon: String,
    val isAllMissionsComplete: Boolean,
    val currentMissionIndex: Int = -2,
    val missionsCount: Int = -1,
) : PromotionIconModel(Promotion.DAILY_MISSION, startDateMs, availableTillDateMs, icon) {

    /**
     * A completed mission stores its availableFrom as availableTillDateMs and leaves
     * currentMissionIndex at -2 and missionsCount at -1.
     */
    constructor(dailyMissionCompleteModel: DailyMissionCompleteModel) : this(
        startDateMs = dailyMissionCompleteModel.startDate,
        availableTillDateMs = dailyMissionCompleteModel.availableFrom,
        icon = dailyMissionCompleteModel.lobbyIconUri.toString(),
        isAllMissionsComplete = true
    )

    constructor(ongoingDailyMissionModel: OngoingDailyMissionModel) : this(
        startDateMs = ongoingDailyMissionModel.startDate,
        availableTillDateMs = ongoingDailyMissionModel.availableTill,
        icon = ongoingDailyMissionModel.lobbyIconUri.toString(),
        isAllMissionsComplete = false,
        currentMissionIndex = ongoingDailyMissionModel.currentMissionIndex,
        missionsCount = ongoingDailyMissionModel.missionsCount
    )

    /**
     * Returns a Bundle built from this model's and the other model's hasUpdates and mission fields
     * under the KEY_ names. It returns null when the other item is not a daily mission icon or
     * when the bundle stays empty.
     */
    override fun getChangePayload(other: ProgressItem): Any? {
        return (other as? DailyMissionPromotionIconModel)?.let { model ->
            Bundle().apply {
                putBoolean(hasUpdates, model.hasUpdates, "KEY_HAS_UPDATES")
                putBoolean(
                    isAllMissionsComplete,
                    model.isAllMissionsComplete,
                    "KEY_IS_MISSIONS_COMPLETE"
                )
                putInt(currentMissionIndex, model.currentMissionIndex, "KEY_CURRENT_MISSION_INDEX")
                putInt(missionsCount, model.missionsCount, "KEY_MISSIONS_COUNT")
            }.takeIf { bundle -> !bundle.isEmpty }
        }
    }

    /**
     * Any two daily mission icons count as the same item, whatever their dates or icon.
     */
    override fun areItemsTheSame(other: ProgressItem): Boolean {
        return other is DailyMissionPromotionIconModel
    }

    /**
     * Only completion, index and count are compared, so a change to the icon, the dates or
     * hasUpdates alone still reports equal contents.
     */
    override fun areContentsTheSame(other: ProgressItem): Boolean =
        other is DailyMissionPromotionIconModel
            && this.isAllMissionsComplete == other.isAllMissionsComplete
            && this.currentMissionIndex == other.currentMissionIndex
            && this.missionsCount == other.missionsCount

    companion object {
        /**
         * The when has no else branch, so it compiles only while these two classes are the only
         * DailyMissionModel subtypes.
         */
        fun create(model: DailyMissionModel): DailyMissionPromotionIconModel =
            when (model) {
                is DailyMissionCompleteModel -> DailyMissionPromotionIconModel(model)
                is OngoingDailyMissionModel -> DailyMissionPromotionIconModel(model)
            }
    }
}
