package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.promotion.model.PromotionIconModel
import io.reactivex.functions.Consumer

/** Each promotion icon update goes into the lobby's promotion list. */
class PromotionUpdateHandler(private val viewModel: LobbyViewModel) : Consumer<PromotionIconModel> {
    override fun accept(model: PromotionIconModel) {
        viewModel.updatePromotions(model)
    }
}
