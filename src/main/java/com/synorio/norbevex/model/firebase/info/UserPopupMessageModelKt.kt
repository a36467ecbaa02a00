/*
 * Reads a user popup message from a Firebase snapshot and turns it into a PopupModel for display.
 * Parsing takes a top-level lastSynchronisation value and the nested message/title and
 * message/text values. Conversion keeps only the popup text and drops the timestamp.
 */
package com.synorio.norbevex.model.firebase.info

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

import com.google.firebase.database.DataSnapshot

import app.norbevex.createPopupModel

import snapshots.longValue
import snapshots.nullableChild
import snapshots.stringValueOrEmpty

/**
 * The message goes in as the first argument and the title as the second.
 */
fun UserPopupMessageModel.toPopupModel(): PopupModel = createPopupModel(
    popup.message,
    popup.title
)

fun DataSnapshot.toUserPopupMessageModel() : UserPopupMessageModel {
    // Title and text are read from a nested message node through slash-separated child paths, not
    // from the snapshot's top level.
    return UserPopupMessageModel(
        lastSynchronisation = this.nullableChild("lastSynchronisation").longValue(),
        popup = UserInfoPopup(
            title = this.nullableChild("message/title").stringValueOrEmpty(),
            message = this.nullableChild("message/text").stringValueOrEmpty()
        )
    )
}
