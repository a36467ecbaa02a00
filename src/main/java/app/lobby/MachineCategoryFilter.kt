/*
 * Keeps only machine category arrays whose item list is not empty.
 */
package app.lobby

import com.synorio.norbevex.model.api.game.MachineCategoryArrayApiModel

object MachineCategoryFilter : (MachineCategoryArrayApiModel) -> Boolean {

    override fun invoke(machineCategoryArrayApiModel: MachineCategoryArrayApiModel) = machineCategoryArrayApiModel.items.isNotEmpty()

}
