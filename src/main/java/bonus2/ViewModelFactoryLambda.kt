/*
 * Chooses the view model factory for a lazily resolved store owner, preferring the owner's default
 * factory and otherwise using the fragment's own default factory.
 */
package bonus2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.value
        // An owner that does not implement HasDefaultViewModelProviderFactory goes straight to the
        // fragment's factory, as does one whose factory is null.
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            val factory: ViewModelProvider.Factory? = storeOwner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // Falls back to the fragment's own factory when the owner provides none
        return fragment.defaultViewModelProviderFactory
    }
}
