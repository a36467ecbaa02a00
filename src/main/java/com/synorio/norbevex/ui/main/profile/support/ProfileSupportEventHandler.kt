/*
 * Collects the dialog's events and opens the support link when an OnSupportUrlReceived event
 * arrives; every other event is ignored.
 */
package com.synorio.norbevex.ui.main.profile.support

import com.synorio.norbevex.ui.main.profile.support.ProfileSupportViewModel.ProfileSupportDialogEvents
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportViewModel.ProfileSupportDialogEvents.OnSupportUrlReceived
import kotlinx.coroutines.flow.FlowCollector
import app.norbevex.TierUiUtils

class ProfileSupportEventHandler(private val dialog: ProfileSupportDialog) :
    FlowCollector<ProfileSupportDialogEvents> {
    override suspend fun emit(value: ProfileSupportDialogEvents) =
        when (value) {
            is OnSupportUrlReceived -> {
                // With no attached activity the link is not opened and the event is dropped, since
                // nothing retries it.
                dialog.activity?.let { TierUiUtils.openLink(it, value.url) }
                // The explicit Unit makes both branches, and so emit, return Unit.
                Unit
            }
            else -> Unit
        }
}
