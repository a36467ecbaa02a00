/*
 * Marks the given category as selected in the view model and then asks the view model to load it;
 * the Unit argument is ignored.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel

class CategorySelectHandler(
    private val viewModel: LobbyViewModel,
    private val categoryModel: LobbyCategoryModel,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        viewModel.selectedCategoryId = categoryModel.id
        viewModel.loadCategory(categoryModel, false)
    }
}
