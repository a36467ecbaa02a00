package dialogs

import app.dialog2.NavigationDialogFragment

/**
 * A dialog that keeps its view binding itself: [setBinding] stores it, and with null drops it when
 * the view is destroyed.
 */
abstract class BaseMissionDialog : NavigationDialogFragment<Any>() {

    /** Keeps the view binding, or drops it with null. */
    abstract fun setBinding(binding: Any?)

    override fun clearBinding() {
        setBinding(null)
    }
}
