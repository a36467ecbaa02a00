package dialogbase

import app.dialog2.NavigationDialogFragment
import holders.BindingHolder

/**
 * A dialog that keeps its view binding as a [BindingHolder]: the binding is dropped when the view
 * is destroyed.
 */
abstract class BaseMissionDialog : NavigationDialogFragment<Any>() {

    override fun clearBinding() {
        @Suppress("UNCHECKED_CAST")
        (this as? BindingHolder<Any>)?.binding = null
    }
}
