/*
 * Parcelable record of one playing user: profile strings plus integer result and state codes that
 * the companion constants name. Every argument has a default (empty strings, -1 codes), so a
 * no-argument constructor also exists.
 */
package com.synorio.norbevex.model.firebase.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayingUserModel(
    val avatar: String = "",
    val name: String = "",
    val sessionId: String = "",
    val userId: String = "",
    val skinId: String = "",
    @GameResult val result: Int = -1,
    @GameState val state: Int = -1

) : Parcelable {
    companion object {
        const val STATE_UNSET = -1
        const val STATE_BECAME_FIRST = 0
        const val STATE_MACHINE_READY = 1
        const val STATE_PLAYING = 2
        /**
         * State codes are not in declaration order: STATE_RETRY is 4 while STATE_CLAW_DROPPED is
         * 3, so compare by name, not position.
         */
        const val STATE_RETRY = 4
        const val STATE_CLAW_DROPPED = 3
        const val STATE_FINISHING = 5


        const val RESULT_UNSET = -1
        const val RESULT_WON = 1
        const val RESULT_LOST = 0
    }
}
