/*
 * Collects the store view model's navigation flow only while the fragment's view lifecycle is at
 * least RESUMED, and routes each value to handleStoreContainerNavigation. The nested handler is
 * both the flow collector and a function adapter whose equality and hash come from a reference to
 * that fragment method.
 */
package app.store.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.StoreContainerNavigation
import extensions.viewLifecycle
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class StoreLiveDataCollector(
    private val fragment: StoreContainerFragment,
) {

    /**
     * While the view is paused, upstream collection stops; it restarts on each resume, so a cold
     * flow would start again from its beginning.
     */
    suspend fun collect() {
        fragment.storeViewModel.navigationFlow.flowWithLifecycle(
            fragment.viewLifecycle(),
            Lifecycle.State.RESUMED
        ).collect(
            NavigationHandler(
                fragment
            )
        )
    }

    class NavigationHandler(
        private val fragment: StoreContainerFragment,
    ) : FlowCollector<Any?>, FunctionAdapter {

        override suspend fun emit(value: Any?) {
            // Any value that is not a StoreContainerNavigation throws ClassCastException, which
            // ends collection.
            val navigation = value as StoreContainerNavigation
            fragment.handleStoreContainerNavigation(navigation)
        }

        /**
         * Compares by delegate, so any adapter-backed collector that references the same method on
         * the same fragment counts as equal.
         */
        override fun equals(other: Any?): Boolean {
            return (other is FlowCollector<*>) &&
                    (other is FunctionAdapter) &&
                    getFunctionDelegate() == other.getFunctionDelegate()
        }

        /**
         * Hashes the delegate to keep hashCode consistent with equals.
         */
        override fun hashCode(): Int = getFunctionDelegate().hashCode()

        // Reference to StoreContainerFragment.handleStoreContainerNavigation, used for equality
        override fun getFunctionDelegate(): Function<*> = AdaptedFunctionReference(
            2,
            fragment,
            StoreContainerFragment::class.java,
            "handleStoreContainerNavigation",
            "handleStoreContainerNavigation(Lcom/synorio/norbevex/ui/store/StoreContainerNavigation;)V",
            4
        )
    }
}
