/*
 * Builds a PlayingUserModel from a Firebase DataSnapshot by reading seven named child nodes
 * through the asString and asInt extensions.
 */
package com.synorio.norbevex.model.firebase.game

import extensions.asInt
import extensions.asString
import com.google.firebase.database.DataSnapshot

fun DataSnapshot.toPlayingUserModel(): PlayingUserModel {
    val avatar = child("avatar").asString()
    val name = child("name").asString()
    val sessionId = child("sessionId").asString()
    val userId = child("userId").asString()
    val skinId = child("skinId").asString()
    // -1 is passed as the default so a missing code maps to RESULT_UNSET or STATE_UNSET.
    val result = child("result").asInt(-1)
    val state = child("state").asInt(-1)
    return PlayingUserModel(avatar, name, sessionId, userId, skinId, result, state)
}
