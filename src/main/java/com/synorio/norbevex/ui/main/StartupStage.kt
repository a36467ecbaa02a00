/*
 * A sealed set of startup stages plus Error, which keeps the stage that failed and a message.
 * Every stage except Error is a singleton object, so those compare by identity. Error is a data
 * class, so two errors are equal only when both stage and message match.
 */
package com.synorio.norbevex.ui.main

sealed class StartupStage {
    object InitialStage : StartupStage()
    object LoadingStage : StartupStage()
    object ConfigStage : StartupStage()
    object AssetStage : StartupStage()
    object ConnectStage : StartupStage()
    object LoginStage : StartupStage()
    object SyncStage : StartupStage()
    object ReadyStage : StartupStage()
    /**
     * The startupStage field takes any stage, so an Error can wrap another Error.
     */
    data class Error(val startupStage: StartupStage, val message: String) : StartupStage()

    object TutorialStage : StartupStage()
    object PermissionStage : StartupStage()
    object PurchaseStage : StartupStage()
    object ConsentStage : StartupStage()
    object AuthStage : StartupStage()
    object ProfileStage : StartupStage()
    object LobbyStage : StartupStage()
    object FinishStage : StartupStage()
    object CompleteStage : StartupStage()
    object LoadingInfoStage : StartupStage()
    object LoadingUserStage : StartupStage()
    object AdsStage : StartupStage()

    companion object {
        /** The stage a new startup begins in. */
        val initialState: StartupStage = InitialStage

        /** [stage] failed with [message]. */
        fun errorState(stage: StartupStage, message: String): StartupStage = Error(stage, message)
    }
}
