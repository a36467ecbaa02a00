/*
 * Exposes the repository's map state and two checks a map screen can use: whether to offer a VIP
 * upsell dialog and whether the level chosen by p_2.W is completed. The VIP check reads the VIP
 * flags in UserPreferences and the store's VIP item, then posts a navigation event that carries a
 * VipDialogListener.
 */
package com.synorio.norbevex.saga.map.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.synorio.norbevex.saga.api.model.SagaLevelState
import com.synorio.norbevex.saga.common.models.DialogAdditionalInfo
import com.synorio.norbevex.saga.common.models.SagaDialogModel
import com.synorio.norbevex.saga.map.model.MapLevelModel
import core.ViewModelContext
import events.toEvent
import mapdata.MapRepository
import mapstate.MapData
import mapui.MapEvent
import mapui.VipDialogListener
import mn.p_2
import navigation.sagaDialog
import app.prefs3.UserPreferences
import storedata.StoreRepository
import app.user.api.UserDataSource as UserRepository
import util.Event

class MapViewModel(
    ctx: ViewModelContext,
    userRepository: UserRepository,
    val mapRepository: MapRepository,
    val storeRepository: StoreRepository
) : BaseViewModel(ctx, userRepository) {
    val dialogState: LiveData<Event<MapEvent>> = MutableLiveData()
    /**
     * This is the repository's own mapState object, so reads here see whatever the repository
     * currently holds.
     */
    val mapData = mapRepository.mapState

    fun showSagaVipDialog(): Boolean {
        // Both flags must be false: a VIP user, or one who has already seen the dialog, gets
        // false.
        if (!UserPreferences.isVip && !UserPreferences.isVipDialogShown) {
            val storeItem = storeRepository.vipItem.invoke()
            // With no VIP store item, nothing is posted, yet the method still returns true below.
            if (storeItem != null) {
                val additionalInfo = DialogAdditionalInfo.SagaVipAdditionalInfo(storeItem)
                post(
                    navigation,
                    toEvent(
                        sagaDialog(
                            SagaDialogModel(
                                tag = "SAGA_VIP_DIALOG_TAG",
                                additionalInfo = additionalInfo
                            ),
                            VipDialogListener(this, storeItem)
                        )
                    )
                )
            }
            // True means the user was eligible, not that a dialog was actually shown.
            return true
        }
        return false
    }

    // True when there is no level to check or the checked level is completed
    fun isFirstLevelCompleted(): Boolean {
        // A null current state or null levels list gives a null level, which counts as completed.
        val level: MapLevelModel? = (mapData.current() as MapData?)?.levels?.let { p_2.W(it) }
        return level == null || level.state == SagaLevelState.COMPLETED
    }
}
