/*
 * Collects the navigation view model's action channel while the fragment's view lifecycle is at
 * least STARTED, and hands each value to handleInvertedNavigation. The handler class is also a
 * function adapter, so two handlers compare equal when their delegate references are equal.
 */
package app.store.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.core_arch.MainNavigationInverted
import com.synorio.norbevex.ui.store.StoreContainerFragment
import extensions.viewLifecycle
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class InvertedNavigationCollector(
    private val fragment: StoreContainerFragment
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled; flowWithLifecycle
     * stops upstream collection when the view drops below STARTED and restarts it when the view
     * returns.
     */
    suspend fun collect() {
        fragment.navigationViewModel.actionChannel.flowWithLifecycle(
            fragment.viewLifecycle(),
            Lifecycle.State.STARTED
        ).collect(
            InvertedNavigationHandler(fragment)
        )
    }

    class InvertedNavigationHandler(private val fragment: StoreContainerFragment) : FlowCollector<Any?>, FunctionAdapter {

        override suspend fun emit(value: Any?) {
            // A value of any other type throws ClassCastException, which ends the collection.
            val navigation = value as MainNavigationInverted
            fragment.handleInvertedNavigation(navigation)
        }

        /**
         * Matches any collector that is also a function adapter with an equal delegate, not only
         * instances of this class.
         */
        override fun equals(other: Any?): Boolean {
            return (other is FlowCollector<*>) &&
                    (other is FunctionAdapter) &&
                    getFunctionDelegate() == other.getFunctionDelegate()
        }

        /**
         * Hashes the same delegate that equals compares, so the two stay consistent.
         */
        override fun hashCode(): Int = getFunctionDelegate().hashCode()

        // Reference to StoreContainerFragment.handleInvertedNavigation, used for equality
        override fun getFunctionDelegate(): Function<*> = AdaptedFunctionReference(
            2,
            fragment,
            StoreContainerFragment::class.java,
            "handleInvertedNavigation",
            "handleInvertedNavigation(Lcom/synorio/norbevex/core_arch/MainNavigationInverted;)V",
            4
        )
    }
}
