/*
 * On any list change, ignores the list itself and republishes a freshly built store list to
 * purchaseLiveData.
 */
package app.store

import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.ui.store.fragment.store.StoreFragmentViewModel

class BannerObserver(val model: StoreFragmentViewModel) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        model.purchaseLiveData.setLiveDataValue(StoreFragmentViewModel.createStoreList(model))
    }
}
