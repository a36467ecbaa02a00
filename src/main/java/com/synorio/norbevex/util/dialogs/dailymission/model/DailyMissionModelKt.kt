/*
 * Converts a promotions API record into a daily-mission UI model. It builds the completed variant
 * when availableFrom is set and the ongoing variant otherwise. Null fields fall back to zero,
 * empty strings, Uri.EMPTY or sentinel numbers. The ongoing variant also gets a description string
 * in which coloured font tags are spliced into a text template.
 */
package com.synorio.norbevex.util.dialogs.dailymission.model

import android.net.Uri
import com.synorio.norbevex.model.api.promotions.DailyMissionApiModel
import formatting.formatDefaultLocale

/**
 * A null string gives Uri.EMPTY without parsing, so every asset URI field below is non-null.
 */
fun String?.toUri(): Uri = this?.let { Uri.parse(it) } ?: Uri.EMPTY

fun DailyMissionApiModel.toDailyMissionModel(): DailyMissionModel {
    // Only the presence of availableFrom decides the variant, whatever the other fields hold.
    return if (availableFrom != null) {
        DailyMissionCompleteModel(
            startDate = startDate ?: 0,
            availableFrom = availableFrom ?: 0,
            lobbyIconUri = assets?.lobbyIcon.toUri(),
            nextMissionPopupLogoUri = assets?.nextMissionPopupLogo.toUri()
        )
    } else {
        // Missing progress leaves currentMissionIndex at -2 and missionsCount at -1, and a null or
        // unknown rewardType maps to NONE.
        OngoingDailyMissionModel(
            startDate = startDate ?: 0,
            availableTill = availableTill ?: 0,
            userMissionId = userMissionId ?: "",
            missionId = missionId ?: "",
            rewardAmount = rewardAmount ?: "",
            rewardType = RewardDailyMissionType.valueMap[rewardType]
                ?: RewardDailyMissionType.NONE,
            currentMissionIndex = progress?.current ?: -2,
            missionsCount = progress?.target ?: -1,
            lobbyIconUri = assets?.lobbyIcon.toUri(),
            regularDialogImageUri = assets?.missionPopupBackground.toUri(),
            winDialogImageUri = assets?.winPopupBackground.toUri(),
            rewardIconUri = assets?.rewardIcon.toUri(),
            // Each "%@" placeholder is followed by its attribute value, wrapped in a coloured font tag
            dialogDescription = info?.let {
                // If the text, colour or attributes are missing, the description is empty rather
                // than partly built.
                if (it.text == null || it.color == null || it.attributes == null) return@let ""
                val words = it.text.split("%@")
                val offset = words.size - 1
                when {
                    // Placeholders and attributes must match one to one: "Win %@ on %@" splits
                    // into 3 words, giving offset 2, so exactly 2 attributes are needed, or the
                    // result is empty.
                    offset != it.attributes.size -> ""
                    else -> words.mapIndexed { index, word ->
                        if (index < it.attributes.size) {
                            val info = it.attributes[index]
                            word + "<font color=#%s>%s</font>".formatDefaultLocale(
                                info.color?.let { color ->
                                    arrayOf(color.r, color.g, color.b).joinToString("") {
                                        // Each colour channel becomes two uppercase hex digits
                                        // (255 gives "FF"), and a missing colour uses "FFFFFFFF".
                                        String.format(
                                            "%02X",
                                            it
                                        )
                                    }
                                } ?: "FFFFFFFF",
                                info.value ?: ""
                            )
                        } else {
                            // The last piece has no placeholder after it, so it is kept as is, and
                            // reduce joins all pieces in order; split always returns at least one
                            // piece.
                            word
                        }
                    }.reduce(String::plus)
                }
            } ?: ""
        )
    }
}
