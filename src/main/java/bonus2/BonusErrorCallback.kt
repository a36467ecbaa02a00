/*
 * Takes a bonus result and a throwable, ignores both, and tells the bonus view model to hide no
 * connection.
 */
package bonus2

import com.synorio.norbevex.model.api.bonus.BonusArrayApiModel
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class BonusErrorCallback(private val model: BonusFragmentViewModel) : (BonusArrayApiModel?, Throwable?) -> Unit {
    override fun invoke(apiModel: BonusArrayApiModel?, error: Throwable?) {
        model.hideNoConnection()
    }
}
