package app.reactive.single

import app.reactive.applyCallback
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/**
 * When the source fails, succeeds instead with the value the supplier makes from the error, or
 * with the given value when there is no supplier.
 */
class FallbackFlow<T : Any>(
    source: SingleSource<T>,
    private val valueSupplier: Any?,
    private val value: T?,
) : Single<T>() {
    private val source: Single<T> = Single.wrap(source)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.onErrorReturn { error ->
            val fallback = if (valueSupplier != null) applyCallback(valueSupplier, error) as T? else value
            fallback ?: throw error
        }.subscribe(observer)
    }
}
