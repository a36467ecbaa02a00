/*
 * Exposes two counters read from AppPreferences as LiveData, along with a remainingMillis
 * LiveData. It also holds an optional CountDownTimer that is cancelled when the view model is
 * cleared.
 */
package com.synorio.norbevex.saga

import app.norbevex.viewmodel.BaseViewModel

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.i0_2

import prefs.AppPreferences

import app.user.api.UserDataSource as UserRepository

import state.StateHolder

class SagaMainActivityViewModel(
    state: StateHolder,
    val userRepository: UserRepository
) : BaseViewModel(state, userRepository) {
    val primaryCounter = AppPreferences.primaryCounterPreference.asLiveData()
    val secondaryCounter = AppPreferences.secondaryCounterPreference.asLiveData()

    val remainingMillis: LiveData<Long> = i0_2<Long>()

    var countDownTimer: CountDownTimer? = null

    override fun onCleared() {
        // Cancelling before super.onCleared stops a running timer from firing callbacks after the
        // view model is gone, and a null timer is skipped.
        countDownTimer?.cancel()
        super.onCleared()
    }
}
