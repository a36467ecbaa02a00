/*
 * Reducer that ignores the current state and always returns the stored model.
 */
package app.prize.dialog

import com.synorio.norbevex.util.dialogs.prize.model.PrizeInfoModel

class PrizeInfoModelProvider(private val model: PrizeInfoModel) : (PrizeInfoModel?) -> PrizeInfoModel {
    override fun invoke(it: PrizeInfoModel?): PrizeInfoModel = model
}
