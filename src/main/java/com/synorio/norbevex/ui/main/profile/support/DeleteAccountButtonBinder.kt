/*
 * Shows or hides the dialog's second button from each UI state the flow emits, and does nothing
 * while the dialog's binding is null.
 */
package com.synorio.norbevex.ui.main.profile.support

import android.view.View
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportViewModel.ProfileSupportDialogUiState
import kotlinx.coroutines.flow.FlowCollector

class DeleteAccountButtonBinder<T>(private val dialog: ProfileSupportDialog) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        // The cast throws ClassCastException if T is anything other than
        // ProfileSupportDialogUiState.
        value as ProfileSupportDialogUiState

        dialog.binding?.secondButton?.visibility =
            if (value.isDeleteAccountButtonHidden) View.GONE else View.VISIBLE
    }
}
