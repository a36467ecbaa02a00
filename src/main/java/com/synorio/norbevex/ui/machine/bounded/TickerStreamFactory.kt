/*
 * Builds a once-per-second interval Observable that maps each tick count through a
 * SessionIdSupplier built from the given string.
 */
package com.synorio.norbevex.ui.machine.bounded

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal object TickerStreamFactory : (String) -> Any {
  override fun invoke(item: String): Any {
    val ticker = Observable.interval(1L, TimeUnit.SECONDS)
    val supplier = SessionIdSupplier(item)
    return ticker.map { supplier(it) }
  }
}
