/*
 * Parcelable form of a mission update, Idle or Success with its model, for passing through a
 * Bundle or Intent.
 */
package com.synorio.norbevex.util.dialogs.dailymission

import android.os.Parcelable
import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionModel
import kotlinx.parcelize.Parcelize

sealed class UpdateDailyMission : Parcelable {
    @Parcelize
    object Idle : UpdateDailyMission()

    @Parcelize
    class Success(val dailyMission: DailyMissionModel) : UpdateDailyMission()
}
