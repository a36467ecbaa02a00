/*
 * Builds MachineUserModel from a machine user node in the Firebase Realtime Database. It also
 * turns either that model or MachineUserListItemApiModel into the MachineUserListItemModel used
 * for list rows. fromDataSnapshot reads each child under a fixed key, and missing or non-numeric
 * timestamps become 0. Both converters label the current user with the localized "common_you"
 * string and anyone else with formatted name parts, while realName keeps the raw name.
 */
package com.synorio.norbevex.model.api.user

import app.util.firebase.snapshot.toBoolean
import app.util.firebase.snapshot.toInt
import app.util.firebase.snapshot.toStringValue
import com.google.firebase.database.DataSnapshot
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel
import util.AppUtils

/**
 * The children of a machine user node in the realtime database.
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

/** A user in a machine's queue or playing it, as the realtime database holds it. */
data class MachineUserModel(
    val userId: String?,
    val name: String?,
    val avatar: String?,
    val countryCode: String?,
    val level: Int,
    val prizeId: String?,
    val sessionId: String?,
    val clawDrop: Boolean,
    val retry: Boolean,
    val earlyFinish: Boolean,
    val cost: Int,
    val sessionStart: Long,
    val resultUpdated: Long,
    val wins: Int,
    val becameFirstAt: Long,
) {
    companion object {
        fun fromDataSnapshot(snapshot: DataSnapshot): MachineUserModel {
            // Realtime Database numbers arrive as Long or Double, so the value is cast to Number
            // and converted with toLong. For example, a stored 1.7E12 becomes 1700000000000. A
            // missing child or a non-numeric value yields 0L.
            fun long(key: String): Long = (snapshot.child(key).value as? Number)?.toLong() ?: 0L
            return MachineUserModel(
                userId = snapshot.child(USER_ID_KEY).toStringValue(),
                name = snapshot.child(NAME_KEY).toStringValue(),
                avatar = snapshot.child(AVATAR_KEY).toStringValue(),
                countryCode = snapshot.child(COUNTRY_CODE_KEY).toStringValue(),
                level = snapshot.child(LEVEL_KEY).toInt(),
                prizeId = snapshot.child(PRIZE_ID_KEY).toStringValue(),
                sessionId = snapshot.child(SESSION_ID_KEY).toStringValue(),
                clawDrop = snapshot.child(CLAW_DROP_KEY).toBoolean(),
                retry = snapshot.child(RETRY_KEY).toBoolean(),
                earlyFinish = snapshot.child(EARLY_FINISH_KEY).toBoolean(),
                cost = snapshot.child(COST_KEY).toInt(),
                sessionStart = long(SESSION_START_KEY),
                resultUpdated = long(RESULT_UPDATED_KEY),
                wins = snapshot.child(WINS_KEY).toInt(),
                becameFirstAt = long(BECOME_FIRST_AT_KEY),
            )
        }
    }
}

/**
 * The row whose userId equals currentUserId gets the localized label instead of a name.
 */
fun MachineUserListItemApiModel.formMachineUserListItemModel(
    currentUserId: String
): MachineUserListItemModel {
    return MachineUserListItemModel(
        userId = userId,
        userNameText = if (userId == currentUserId) {
            AppUtils.getLocalizedString("common_you")
        } else {
            // The whole name string goes to both formatters, and their results are joined by one
            // space.
            AppUtils.formatFirstName(name) + " " + AppUtils.formatLastName(name)
        },
        avatar = avatar,
        level = level,
        countryCode = countryCode,
        realName = name
    )
}

/**
 * Same mapping as for the API item. Here the string fields may be null and are passed on as they
 * are.
 */
fun MachineUserModel.formMachineUserListItemModel(
    currentUserId: String
): MachineUserListItemModel {
    return MachineUserListItemModel(
        userId = userId,
        userNameText = if (userId != null && userId == currentUserId) {
            AppUtils.getLocalizedString("common_you")
        } else {
            AppUtils.formatFirstName(name) + " " + AppUtils.formatLastName(name)
        },
        avatar = avatar,
        level = level,
        countryCode = countryCode,
        realName = name
    )
}
