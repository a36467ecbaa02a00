/*
 * Builds a developer info string from the stored user id, the nickname, a fixed version name and
 * the OS label, then copies it to the clipboard with the activity as context.
 */
package com.synorio.norbevex.ui.main

import com.synorio.norbevex.R
import extensions.copyToClipboard
import app.norbevex.StringResources

class CopyUserIdToClipboardAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        val userId = receiver.viewModel.userModelPrefs.userId()
        val nickname = StringResources.getNickname()
        val versionName: String = "9.2.1.1212.0"
        val os: String = "Android"

        // The four values fill the resource's format arguments in this order.
        val userInfoString: String = StringResources.getString(
            R.string.developer_user_info_string,
            userId,
            nickname,
            versionName,
            os,
        )
        copyToClipboard(
            context = receiver,
            stringToCopy = userInfoString,
        )
    }
}
