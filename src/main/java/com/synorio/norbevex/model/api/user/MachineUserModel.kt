package com.synorio.norbevex.model.api.user

import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel
import util.AppUtils

/**
 * These keys are declared but none is referenced by the functions in this file.
 */
private const val USER_ID_KEY = "userId"
private const val NAME_KEY = "name"
private const val AVATAR_KEY = "avatar"
private const val COUNTRY_CODE_KEY = "countryCode"
private const val LEVEL_KEY = "level"
private const val PRIZE_ID_KEY = "prizeId"
private const val SESSION_ID_KEY = "sessionId"
private const val CLAW_DROP_KEY = "clawDrop"
private const val RETRY_KEY = "retry"
private const val EARLY_FINISH_KEY = "earlyFinish"
private const val COST_KEY = "cost"
private const val SESSION_START_KEY = "sessionStart"
private const val RESULT_UPDATED_KEY = "resultUpdated"
private const val WINS_KEY = "wins"
private const val BECOME_FIRST_AT_KEY = "becameFirstAt"

fun MachineUserListItemApiModel.formMachineUserListItemModel(
    currentUserId: String
): MachineUserListItemModel {
    return MachineUserListItemModel(
        userId = userId,
        userTitle = if (userId == currentUserId) {
            AppUtils.getLocalizedString("common_you")
        } else {
            // The title joins the formatted first and last parts of the same full name with one
            // space.
            AppUtils.formatFirstName(name) + " " + AppUtils.formatLastName(name)
        },
        avatar = avatar,
        level = level,
        countryCode = countryCode,
        userName = name
    )
}

fun MachineUserModel.formMachineUserListItemModel(
    currentUserId: String
): MachineUserListItemModel {
    return MachineUserListItemModel(
        userId = userId,
        userTitle = if (userId != null && userId == currentUserId) {
            AppUtils.getLocalizedString("common_you")
        } else {
            AppUtils.formatFirstName(name) + " " + AppUtils.formatLastName(name)
        },
        avatar = avatar,
        level = level,
        countryCode = countryCode,
        userName = name
    )
}
