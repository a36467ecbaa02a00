/*
 * Turns a loaded offer pair into the Loaded dialog state.
 */
package com.synorio.norbevex.util.dialogs.jalmemex

import com.synorio.norbevex.model.api.promotions.JalmeMexApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexItemApiModel
import com.synorio.norbevex.model.local.rolling_offer.JalmeMexModel
import viewmodel.setLiveDataValue

class LoadedStateMapper(private val viewModel: JalmeMexViewModel) : (Pair<JalmeMexApiModel?, JalmeMexItemApiModel?>) -> Unit {
    override fun invoke(offersPair: Pair<JalmeMexApiModel?, JalmeMexItemApiModel?>) {
        // The first element must not be null, or the !! throws; the second may be null. The 3
        // passed here is the same count fetchJalmeMex requests.
        viewModel.state.setLiveDataValue(JalmeMexState.Loaded(JalmeMexModel.generateFromApiModels(offersPair.first!!, offersPair.second, 3)))
    }
}
