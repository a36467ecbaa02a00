package app.norbevex.viewmodel

import androidx.lifecycle.Observer
import app.callbacks2.ForwardingInvoker
import app.dailybonus.UnitReturningFunction1
import app.prizes.PrizeInvokeDelegate
import kotlin.jvm.internal.FunctionAdapter

/**
 * Holder for Observer wrappers around function values; equality follows the wrapped function, so
 * two wrappers of one function count as the same observer.
 */
class BaseFragment
{
    // Wraps a PrizeInvokeDelegate so it can be registered as a LiveData Observer; every change,
    // including null, is passed straight to the function.
    class FunctionObserver1(val function: PrizeInvokeDelegate) : Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            this.function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        // Equal only to another Observer that is also a FunctionAdapter and whose delegate equals
        // this function; the wrapper class itself is not compared, so wrappers of different
        // classes around one function are equal.
        override fun equals(other: Any?): Boolean
        {
            val bl = other is Observer<*>
            if (!bl || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        // Hashes the function alone so that it stays consistent with equals, which compares
        // delegates only.
        override fun hashCode(): Int = this.function.hashCode();
    }
    // Same contract as FunctionObserver1, over a plain (Any?) -> Unit lambda.
    class FunctionObserver22(val function: (Any?)->Unit) : Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            this.function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        // A new wrapper around a lambda already registered equals the registered one, so removing
        // the observer by a fresh wrapper works only if the same lambda instance is used.
        override fun equals(other: Any?): Boolean
        {
            val b1 = other is Observer<*>
            if (!b1 || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode()
    }
    // Same contract as FunctionObserver22; each class keeps a separate observer type for its own
    // call site.
    class FunctionObserver32(val function: (Any?)->Unit) : Observer<Any?>, FunctionAdapter
    {
        override fun onChanged(p0: Any?)
        {
            this.function.invoke(p0)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean
        {
            val b2 = other is Observer<*>
            if (!b2 || other !is FunctionAdapter) return false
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
            val b5 = other is Observer<*>
            if (!b5 || other !is FunctionAdapter) return false
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = this.function.hashCode()
    }
    // Same contract as FunctionObserver1, over a ForwardingInvoker delegate.
    class FunctionObserver82(val function: ForwardingInvoker) :
        Observer<Any?>, FunctionAdapter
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
    // Same contract as FunctionObserver1, over a UnitReturningFunction1 delegate.
    class FunctionObserver92(val function: UnitReturningFunction1)
        : Observer<Any?>, FunctionAdapter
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
    // Same contract as FunctionObserver22.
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
