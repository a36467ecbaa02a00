/*
 * Returns true for any settings status other than NOT_INITIALIZED, false for it.
 */
package com.synorio.norbevex.ui.main

import app.firebase.FirebaseSettings.SettingsStatus

object NotInitializedFilter : Function1<SettingsStatus, Boolean> {
    override fun invoke(status: SettingsStatus) = status != SettingsStatus.NOT_INITIALIZED
}
