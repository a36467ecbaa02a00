package app.store

import app.norbevex.viewmodel.BaseViewModel

/**
 * Base of the store list screen, on the project's base fragment; the subclass supplies its view
 * model through getContent().
 */
abstract class BaseFragment<VIEW_BINDING_TYPE, V : BaseViewModel> :
    app.norbevex.viewmodel.BaseFragment<VIEW_BINDING_TYPE, V>()
