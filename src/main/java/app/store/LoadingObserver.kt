/*
 * Copies each Boolean it receives, which must be non-null, into the view model's
 * noConnectionState.
 */
package app.store

import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.ui.store.fragment.store.StoreFragmentViewModel

class LoadingObserver(val model: StoreFragmentViewModel) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        val state = model.noConnectionState
        state.setLiveDataValue(value!!)
    }
}
