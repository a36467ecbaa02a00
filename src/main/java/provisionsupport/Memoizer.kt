package provisionsupport

import dagger.internal.DoubleCheck
import javax.inject.Provider

object Memoizer {

    /** A provider that asks [provider] once and hands out that same instance from then on. */
    @JvmStatic
    fun <T> memoize(provider: Provider<T>): Provider<T> = DoubleCheck.provider(provider)
}
