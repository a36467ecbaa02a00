package app.store

import app.norbevex.viewmodel.BaseViewModel

/**
 * Base of the store list screen: the subclass supplies its view model as a property, which is what
 * the shared base reads through getContent().
 */
abstract class BaseFragment<VIEW_BINDING_TYPE, V : BaseViewModel> :
    app.norbevex.viewmodel.BaseFragment<VIEW_BINDING_TYPE, V>() {

    abstract val viewModel: V

    override fun getContent(): V = viewModel
}
