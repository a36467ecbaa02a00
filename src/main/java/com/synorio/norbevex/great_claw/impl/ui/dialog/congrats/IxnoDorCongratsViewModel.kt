/*
 * Holds the prize for the congrats dialog in a StateFlow that starts with no reward. On creation
 * it launches observeIxnoDorState on viewModelScope, passing itself, so that work is cancelled
 * when the view model is cleared.
 */
package com.synorio.norbevex.great_claw.impl.ui.dialog.congrats

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.norbevex.viewmodel.SimpleViewModel
import app.contract.ItemSource2
import com.synorio.norbevex.great_claw.api.model.local.Reward
import congrats.observeIxnoDorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class IxnoDorCongratsViewModel(
    val ixnoDorRepository: ItemSource2,
) : SimpleViewModel() {

    @Parcelize
    data class PrizeInfo(
        val reward: Reward? = null,
    ) : Parcelable

    val prizeInfoState = MutableStateFlow(PrizeInfo())

    init {
        viewModelScope.launch {
            observeIxnoDorState(this@IxnoDorCongratsViewModel)
        }
    }
}
