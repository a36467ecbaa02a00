/*
 * Turns a store response into a coin-offers dialog for the machine view model, and posts nothing
 * when the offer count check fails. It builds a dialog model with configured title text, a fixed
 * tag, the offers as extra info and a listener bound to the view model.
 */
package com.synorio.norbevex.saga.machine.ui

import callbacks.CoinOffersDialogListener
import com.synorio.norbevex.saga.api.model.SagaStoreAPIModel
import com.synorio.norbevex.saga.common.models.DialogAdditionalInfo
import com.synorio.norbevex.saga.common.models.SagaDialogModel
import config.AppConfig
import dialogs.DialogManager
import events.toEvent

internal class CoinOffersDialogHandler(
    private val model: MachineViewModel,
) : (SagaStoreAPIModel) -> Unit {
    override fun invoke(storeModel: SagaStoreAPIModel) {
        val viewModel = model
        // The coin offers dialog is only shown for exactly three offers
        if (storeModel.store.size == 3) {
            val store = storeModel.store
            val dialog = DialogManager.createModel(
                SagaDialogModel(
                    title = AppConfig.getText("saga_2_coin_offers"),
                    tag = "COIN_OFFER_DIALOG_TAG",
                    additionalInfo = DialogAdditionalInfo.CoinOffersAdditionalInfo(store),
                ),
                CoinOffersDialogListener(viewModel),
            ).toEvent()
            // The converted dialog reaches the screen only through this post to dialogLiveData.
            viewModel.postLiveData(viewModel.dialogLiveData, dialog)
        }
    }
}
