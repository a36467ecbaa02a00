/*
 * Runs the account deletion for the dialog and publishes its progress as a state flow.
 * deleteAccount() marks the state loading, runs the manager's request on the IO scheduler and
 * applies its outcome on the main thread. The subscription is kept in a composite that onCleared()
 * clears.
 */
package com.synorio.delete_account.impl.ui

import account.DeleteAccountManager
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/** The delete-account dialog's state: the request running, the account gone. */
data class DeleteAccountState(
    val isLoading: Boolean = false,
    val isAccountDeleted: Boolean = false
)

/** Sends the account deletion and reports its progress to the dialog. */
@HiltViewModel
class DeleteAccountDialogViewModel @Inject constructor(
    private val deleteAccountManager: DeleteAccountManager
) : ViewModel() {

    private val mutableState = MutableStateFlow(DeleteAccountState())
    val state: StateFlow<DeleteAccountState> = mutableState

    private val disposables = CompositeDisposable()

    fun deleteAccount() {
        // A call while a request runs returns at once, so repeated taps send one deletion.
        if (mutableState.value.isLoading) return
        // Loading is set before subscribing, so a call made before the result arrives already
        // meets the guard above.
        mutableState.update { it.copy(isLoading = true) }
        // Success sets both flags. An error only clears loading, which leaves isAccountDeleted
        // false so the dialog can call again.
        disposables.add(
            deleteAccountManager.deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { mutableState.update { it.copy(isLoading = false, isAccountDeleted = true) } },
                    { mutableState.update { it.copy(isLoading = false) } }
                )
        )
    }

    override fun onCleared() {
        // Clearing disposes a request still running, so its result no longer updates the state of
        // a cleared model.
        disposables.clear()
    }
}
