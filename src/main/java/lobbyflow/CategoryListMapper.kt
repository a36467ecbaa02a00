/*
 * Turns one server category array into a stream of lobby category models, one per item, ordered by
 * position.
 */
package lobbyflow

import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.model.api.game.MachineCategoryArrayApiModel
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/** The server's categories as the lobby's category models, in the order of their positions. */
object CategoryListMapper : Function<MachineCategoryArrayApiModel, ObservableSource<LobbyCategoryModel>> {
    /**
     * Items are sorted before they are mapped, so positions 3, 1, 2 give models in the order 1, 2,
     * 3. sortedBy is stable, so equal positions keep the server's order. An empty item list
     * completes without emitting.
     */
    override fun apply(model: MachineCategoryArrayApiModel): ObservableSource<LobbyCategoryModel> =
        Observable.fromIterable(model.items.sortedBy { it.position }.map { category ->
            LobbyCategoryModel(
                id = category.id,
                title = category.displayedName,
                isActive = category.isActive,
                position = category.position,
                aliasString = category.alias,
                knownLocalAlias = MachineCategoryAlias.parse(category.alias),
            )
        })
}
