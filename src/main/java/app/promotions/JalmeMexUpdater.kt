package app.promotions

import com.synorio.norbevex.model.api.promotions.JalmeMexApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexItemApiModel

class JalmeMexUpdater(private val state: JalmeMexState) :
    Function1<JalmeMexApiModel, Pair<JalmeMexApiModel, JalmeMexItemApiModel?>> {
    override fun invoke(jalmeMex: JalmeMexApiModel): Pair<JalmeMexApiModel, JalmeMexItemApiModel?> {
        // the previous current item is only passed on when the offer was marked as changed
        val returnValue = when (state.offerChanged) {
            true -> Pair(jalmeMex, state.currentItem?.copy())
            false -> Pair(jalmeMex, null)
        }
        // The changed flag is reset on each update, so a previous item is passed on at most once
        // per change.
        state.offerChanged = false
        state.currentItem = jalmeMex.items.getOrNull(0)
        // availableTill, logo and items are kept so items can still be looked up by id.
        state.jalmeMex =
            JalmeMexApiModel(jalmeMex.availableTill, jalmeMex.logo, jalmeMex.items)
        return returnValue
    }

}
