/*
 * Base for screens on a navigation graph: each subclass supplies its view model and a presenter
 * state, and the base copies that state into the activity-wide navigation view model when the view
 * is created and on every resume. Results move between back-stack entries through their
 * SavedStateHandle. setCurrentResult and setLobbyResult write them, while observeSavedStateResult
 * and the companion's observeResultOnEvent read them from the current entry. The nested
 * FunctionObserver classes wrap a function as a LiveData Observer whose equality and hash follow
 * the wrapped function, so two wrappers of one function count as one observer wherever equals is
 * used.
 */
package app.norbevex.viewmodel

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.machine.state.MachineState
import com.synorio.norbevex.R
import com.synorio.norbevex.core_arch.NorbevexNavigationViewModel
import kotlin.jvm.internal.FunctionAdapter
import app.debug.fragment.findNavControllerSafely
import observers.BackStackLifecycleObserver
import ui.uservideos.binding.UnitResultFunction

/**
 * Subclasses supply the ViewModel through viewModel and release their views in unbindViews().
 */
abstract class BaseFragment<VIEW_BINDING_TYPE, V : BaseViewModel> : Fragment() {

    /**
     * Obtained through activityViewModels, so it lives as long as the hosting activity and every
     * fragment on this base shares one instance; clearStateObserver writes into it and
     * getNavEvents reads from it.
     */
    internal val navigationViewModel by activityViewModels<NorbevexNavigationViewModel>()

    /**
     * The screens' view models come from the activity's factory: the activity component's, as the
     * Hilt bases' are.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    companion object {
        const val NONE = 0

        /**
         * Registers a BackStackResultObserver on the current back-stack entry so a result under
         * resultKey is read when that entry reaches onEvent, which is ON_RESUME unless another
         * event is given. When no NavController is found or it has no current entry, nothing is
         * registered and onResult is never called. onResult is declared for Any? but is only
         * invoked with non-null values.
         */
        fun observeResultOnEvent(
            fragment: BaseFragment<*, *>,
            resultKey: String,
            clearOnRead: Boolean,
            onEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
            onResult: (result: Any?) -> Unit
        ) {
            fragment.findNavControllerSafely(false)?.currentBackStackEntry?.let { backStack ->
                val observer = BackStackResultObserver(onEvent, backStack, resultKey, onResult, clearOnRead)
                // LifecycleRegistry replays missed events to a newly added observer. With the
                // default ON_RESUME, an entry that is already resumed delivers a stored result at
                // once, and again on each later resume while the key remains.
                backStack.lifecycle.addObserver(observer)
                // The same entry and observer also go to a BackStackLifecycleObserver attached to
                // the view lifecycle. This call therefore needs a view, since viewLifecycleOwner
                // throws IllegalStateException before onCreateView or after onDestroyView.
                fragment.viewLifecycleOwner.lifecycle.addObserver(BackStackLifecycleObserver(1, fragment, backStack, observer))
            }
        }

        /**
         * Disables before removing, so the callback stops handling back presses at once; remove()
         * then detaches it from every dispatcher it was added to.
         */
        fun OnBackPressedCallback.disableCallback() {
            isEnabled = false
            remove()
        }
    }

    /**
     * Called from onDestroyView before super.onDestroyView(), so implementations release their
     * view references while the fragment still holds its view.
     */
    abstract fun unbindViews()
    /**
     * content and getEvents both read through this property, so subclasses must have it available
     * before either is called.
     */
    abstract val viewModel: V

    /** The screen's view model, under the name its callers read. */
    val content: V get() = viewModel

    fun getEvents() = viewModel.soundManager

    /**
     * May return null, in which case clearStateObserver leaves whatever state the navigation view
     * model already holds.
     */
    abstract fun getPresenter(): MachineState?

    /** Hands this screen's state (toolbar and balance look) to the activity's navigation view model. */
    fun clearStateObserver() {
        getPresenter()?.let {
            navigationViewModel.promotionState.value = it
        }
    }

    /**
     * Observes a key of the current back-stack entry's SavedStateHandle as LiveData bound to
     * viewLifecycleOwner, so it must be called while a view exists and it stops with that view.
     * LiveData hands the latest stored value to each new observer, so a value still stored when
     * the view is recreated is delivered again. Example with clearOnRead false and resetValue 0: a
     * stored 5 calls onResult(5) and writes 0. The new emission then calls onResult(0), and since
     * 0 equals resetValue nothing more is written.
     */
    fun <T> observeSavedStateResult(key: String, clearOnRead: Boolean, resetValue: T?, onResult: (result: T) -> Unit) {
        // Without a NavController or a current entry, no LiveData is observed and onResult never
        // runs.
        this.findNavControllerSafely(false)?.currentBackStackEntry?.let { backStack ->
            val liveData = backStack.savedStateHandle.getLiveData<T>(key)
            liveData.observe(viewLifecycleOwner, { result ->
                if (clearOnRead && result == null) return@observe
                onResult.invoke(result)
                // Only one reset runs per emission. With clearOnRead set, the stored value is set to
                // null, which is not delivered, and resetValue is ignored. Otherwise the stored value
                // is overwritten with resetValue, which fires this observer once more with
                // resetValue; the result != resetValue check stops that second emission from looping.
                when {
                    clearOnRead -> backStack.savedStateHandle.set<T>(key, null)
                    // With clearOnRead false and resetValue null, neither branch runs, so the
                    // value stays stored and is delivered again to the next observer of this key.
                    // A stored null also reaches onResult in that case.
                    resetValue != null && result != resetValue -> backStack.savedStateHandle.set(key, resetValue)
                }
            })
        }
    }

    fun getNavEvents() = navigationViewModel.eventHandler

    /**
     * Writes into the entry of the lobbyFragment destination, wherever it sits in the back stack.
     * NavController.getBackStackEntry throws IllegalArgumentException when that destination is not
     * on the back stack; the safe calls only cover a missing NavController. A null result is
     * stored as null, not removed.
     */
    fun setLobbyResult(key: String, result: Parcelable?) {
        this.findNavControllerSafely(false)?.getBackStackEntry(R.id.lobbyFragment)?.savedStateHandle?.set(key, result)
    }

    /**
     * Hands a result to the screen below this one, which reads it under the same key through
     * observeSavedStateResult or observeResultOnEvent. With no previous entry the result is
     * dropped. SavedStateHandle.set throws IllegalArgumentException for a value type it cannot
     * keep in a Bundle.
     */
    fun setCurrentResult(result: Any, key: String) {
        this.findNavControllerSafely(false)?.previousBackStackEntry?.savedStateHandle?.set(key, result)
    }

    override fun onDestroyView() {
        unbindViews()
        super.onDestroyView()
    }


    /**
     * Runs after super.onResume(), so the screen's state is posted again each time it comes back.
     */
    override fun onResume() {
        super.onResume()
        clearStateObserver()
    }

    /**
     * Also posts the screen's state here; super.onViewCreated is not called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()
    }

    /**
     * Bridges a plain function to LiveData's Observer, handing each emitted value straight to
     * callback. Through FunctionAdapter it reports callback as its delegate. equals accepts any
     * Observer that is also a FunctionAdapter with an equal delegate, so wrappers of different
     * classes around the same function are equal. Function references to the same function on the
     * same receiver compare equal, whereas a lambda instance is equal only to itself.
     */
    class FunctionObserver(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        /**
         * Hashes the callback alone, matching equals, so equal wrappers land in the same bucket of
         * hash-based collections.
         */
        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    /**
     * Takes a function over List<*> but is registered for Any? values. The unchecked cast passes
     * each value through unchanged, so a non-null emission that is not a List fails with
     * ClassCastException when callback is invoked.
     */
    class FunctionObserver2(val callback: Function1<List<*>, Unit>) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(p0: Any?) {
            @Suppress("UNCHECKED_CAST") (callback as (Any?) -> Unit).invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    /**
     * Behaves exactly as FunctionObserver, and so do the numbered classes that follow up to
     * FunctionObserver17. As separate classes they are distinct types for is-checks, yet any two
     * of them wrapping the same function are equal and hash alike.
     */
    class FunctionObserver3(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    class FunctionObserver4(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    class FunctionObserver5(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    class FunctionObserver6(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    class FunctionObserver7(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    class FunctionObserver9(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    class FunctionObserver10(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    class FunctionObserver11(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    class FunctionObserver12(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    class FunctionObserver13(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    class FunctionObserver14(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }
    class FunctionObserver15(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    class FunctionObserver16(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }
    class FunctionObserver17(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }
    /**
     * Same delivery and equality as FunctionObserver, but typed on UnitResultFunction<Any?>.
     * getFunctionDelegate returns callback as a Function<*>, so equality with the other wrappers
     * still goes through the wrapped object's own equals.
     */
    class FunctionObserver18(val callback: UnitResultFunction<Any?>) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(p0: Any?) {
            callback.invoke(p0)
        }
        override fun getFunctionDelegate(): Function<*> = callback

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }

    // Observer wrappers that stood in a separate holder class under this name.

    class FunctionObserver1(val function: Function1<common.util.ConsumableValue<Any?>, Unit>) : Observer<Any?>, FunctionAdapter
    {
        // The unchecked cast forwards the raw value, so each non-null emission must be a
        // ConsumableValue, or the call into function throws ClassCastException.
        override fun onChanged(p0: Any?)
        {
            @Suppress("UNCHECKED_CAST") (this.function as (Any?) -> Unit).invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean
        {
            val bl = other is Observer<*>
            if (!bl || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode();
    }
    /**
     * Same delivery and equality as FunctionObserver, with the wrapped function exposed as
     * function. It and the classes after it compare equal to any other wrapper of the same
     * function.
     */
    class FunctionObserver22(val function: (Any?)->Unit) : Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            this.function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean
        {
            if (other !is Observer<*> || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode()
    }
    class FunctionObserver32(val function: (Any?)->Unit) : Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            this.function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean
        {
            if (other !is Observer<*> || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode()
    }
    class FunctionObserver42(val function: (Any?)->Unit) : Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            this.function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean
        {
            val bl = other is Observer<*>
            if (!bl || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode()
    }
    class FunctionObserver52(val function: (Any?)->Unit) : Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            this.function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean
        {
            val bl = other is Observer<*>
            if (!bl || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode()
    }
    class FunctionObserver62(val function: (Any?)->Unit) : Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            this.function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean
        {
            val bl4 = other is Observer<*>
            if (!bl4 || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode()
    }
    class FunctionObserver72(val function: (Any?)->Unit) : Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            this.function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean
        {
            if (other !is Observer<*> || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode()
    }
    class FunctionObserver82(val function: Function1<Boolean?, Unit>) :
        Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            // Typed for Boolean? values, so a non-null emission of any other type makes the call
            // into function throw ClassCastException.
            @Suppress("UNCHECKED_CAST") (this.function as (Any?) -> Unit).invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean
        {
            val bl = other is Observer<*>
            if (!bl || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode()
    }
    /**
     * Takes a function of any parameter type through a star projection and invokes it with the raw
     * value. It must only be registered on LiveData whose values that function accepts.
     */
    class FunctionObserver92(val function: Function1<*, Unit>)
        : Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            @Suppress("UNCHECKED_CAST") (this.function as (Any?) -> Unit).invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean
        {
            val bl = other is Observer<*>
            if (!bl || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode()
    }
    class FunctionObserver102(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            this.function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean
        {
            val bl = other is Observer<*>
            if (!bl || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode()
    }
}

// The wrappers under the names their callers import them by.
typealias FunctionObserver = BaseFragment.FunctionObserver
/**
 * Each alias names the same class as the nested type, so instances created under either name are
 * interchangeable and is-checks against either name succeed.
 */
typealias FunctionObserver1 = BaseFragment.FunctionObserver1
typealias FunctionObserver3 = BaseFragment.FunctionObserver3
typealias FunctionObserver4 = BaseFragment.FunctionObserver4
typealias FunctionObserver5 = BaseFragment.FunctionObserver5
typealias FunctionObserver9 = BaseFragment.FunctionObserver9
typealias FunctionObserver15 = BaseFragment.FunctionObserver15
typealias FunctionObserver16 = BaseFragment.FunctionObserver16
typealias FunctionObserver22 = BaseFragment.FunctionObserver22
typealias FunctionObserver32 = BaseFragment.FunctionObserver32
typealias FunctionObserver42 = BaseFragment.FunctionObserver42
