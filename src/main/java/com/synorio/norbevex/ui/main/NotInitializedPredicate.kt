/*
 * A predicate that is false only for NOT_INITIALIZED and true for every other settings status.
 */
package com.synorio.norbevex.ui.main

import app.firebase.FirebaseSettings.SettingsStatus

object NotInitializedPredicate : Function1<SettingsStatus, Boolean> {
    override fun invoke(status: SettingsStatus) = status != SettingsStatus.NOT_INITIALIZED
}
