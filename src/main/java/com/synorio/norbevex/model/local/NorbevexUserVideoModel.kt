/*
 * Carries one won video's urls, winner details and screen state. It is Parcelable so it can be
 * passed between Android components. One method checks that the core video fields are filled. Two
 * others decide what winner feedback to show, based on the screen state and on whether the viewer
 * owns the video.
 */
package com.synorio.norbevex.model.local

import android.os.Parcelable

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel

import kotlinx.parcelize.Parcelize

/**
 * Data class represents video urls pairs, and the user name which won the video
 */
@Parcelize
data class NorbevexUserVideoModel(
    val url: String,
    val avatar: String,
    val userName: String,
    val winTimestamp: Long,
    val videoScreenState: VideoScreenState,
    val userId: String? = null,
    val sharableUrl: String? = null,
    val prizeId: String? = null,
    val userPrizeId: String = "",
    val gameSessionId: String = "",
    val machineModel: MergedMachinePrizeModel? = null,
) : Parcelable {

    /**
     * True only when url, avatar and userName each hold a non-whitespace character and
     * winTimestamp is non-zero. Any blank field or a zero time gives false.
     */
    fun checkIfVideoPrecessed(): Boolean {
        return url.isNotBlank() &&
                avatar.isNotBlank() &&
                userName.isNotBlank() &&
                winTimestamp != 0L
    }

    /**
     * PlayGame shows the title for every viewer, even when userId is null. Otherwise the viewer
     * must match userId and the state must be ShareVideo, or CopyUrl with isWin set; CopyUrl with
     * isWin false gives false.
     */
    fun shouldShowWinnerTitle(currentUserId: String):Boolean {
        return when  {
            videoScreenState is VideoScreenState.PlayGame -> true
            currentUserId == userId -> when {
                videoScreenState is VideoScreenState.ShareVideo -> true
                videoScreenState is VideoScreenState.CopyUrl && videoScreenState.isWin -> true
                else -> false
            }
            else -> false
        }
    }

    /**
     * Uses the same owner check as shouldShowWinnerTitle but has no PlayGame case, so PlayGame
     * never triggers the animation.
     */
    fun shouldShowYouWinAnimation(currentUserId: String):Boolean {
        return when  {
            currentUserId == userId -> when {
                videoScreenState is VideoScreenState.ShareVideo -> true
                videoScreenState is VideoScreenState.CopyUrl && videoScreenState.isWin -> true
                else -> false
            }
            else -> false
        }
    }
}
