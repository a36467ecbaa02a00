package com.synorio.norbevex.ui.machine

import app.lobby.SwitchFunctionAdapter
import js.h_2
import java.util.concurrent.TimeUnit
import vs.a0_2
import vs.o0_2

object DelayedItemMapper : Function1<String, Any> {
    override fun invoke(item: String): Any {
        // Emits the item after a one second timer
        val timer = h_2.o(1L, TimeUnit.SECONDS)
        val source = o0_2(timer)
        // The mapper always yields the given item, so the emitted value ignores what the timer
        // produces.
        val mapper = SwitchFunctionAdapter(12, ConstantStringLambda(item))
        return a0_2(source, mapper)
    }
}
