/*
 * Next-mission result: idle when nothing is loaded or loading failed, otherwise Success with the
 * model.
 */
package com.synorio.norbevex.util.dialogs.dailymission

import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionModel

sealed class NextMissionState {
    object NextMissionIdle : NextMissionState()
    data class Success(val nextMission: DailyMissionModel) : NextMissionState()
}
