package androidx.fragment.app

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Helper of the view model lazies that are scoped to another owner.
 */
object n0_2 {
    /** The owner held by [ownerLazy], resolved now. */
    @JvmStatic
    fun ownerOf(ownerLazy: Lazy<*>): ViewModelStoreOwner = ownerLazy.value as ViewModelStoreOwner
}
