package com.synorio.norbevex.ui.machine.bounded

import lobby.search.callbacks.MultiCallbackAdapter
import java.util.concurrent.TimeUnit
import js.h_2
import vs.a0_2
import vs.o0_2

internal object TickerStreamFactory : (String) -> Any {
  override fun invoke(item: String): Any {
    // Emits once per second; the session id is supplied per item.
    val baseMono = h_2.o(1L, TimeUnit.SECONDS)
    val tickerMono = o0_2(baseMono)
    val adapter = MultiCallbackAdapter(11, SessionIdSupplier(item))
    return a0_2(tickerMono, adapter)
  }
}
