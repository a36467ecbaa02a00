package app.store

import app.norbevex.viewmodel.BaseViewModel

/**
 * Base of the store list screen, on the project's popup fragment (it shows the view model's popups);
 * the subclass supplies its view model through getContent().
 */
abstract class BaseFragment<VIEW_BINDING_TYPE, V : BaseViewModel> :
    app.dialog.BasePopupFragment<VIEW_BINDING_TYPE, V>()
