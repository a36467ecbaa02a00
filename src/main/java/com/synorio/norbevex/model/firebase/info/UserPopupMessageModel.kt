/*
 * Pairs a user popup with the synchronisation timestamp read alongside it.
 */
package com.synorio.norbevex.model.firebase.info

data class UserPopupMessageModel(
    val lastSynchronisation: Long,
    val popup: UserInfoPopup
)
