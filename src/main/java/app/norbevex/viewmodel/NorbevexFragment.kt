package app.norbevex.viewmodel

/**
 * The project's base fragment under the name some screens use for it.
 */
typealias NorbevexFragment<VIEW_BINDING_TYPE, V> = BaseFragment<VIEW_BINDING_TYPE, V>
