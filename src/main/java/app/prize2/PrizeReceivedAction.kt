package app.prize2

import app.norbevex.viewmodel.reduceState
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.ui.videoplayer.VideoViewModel

/**
 * Pushes a received prize into the video view model's prize state.
 */
class PrizeReceivedAction(
    private val viewModel: VideoViewModel,
) : (BasicPrizeModel) -> Unit {

    /**
     * Wraps the prize in a PrizeModelProvider and reduces it into prizeFlow, so observers of that
     * flow see the new prize.
     */
    override fun invoke(receivedPrize: BasicPrizeModel) {
        val result = PrizeModelProvider(receivedPrize)
        reduceState(viewModel.prizeFlow, result)
    }
}
