package com.synorio.norbevex.ui.main

import kotlin.Unit
import kotlin.jvm.functions.Function1
import schedulers.AppSchedulers as IoSchedulers
import settings.StartupCallable
import singles.CallableSingle

class DelayedStartup(private val model: SplashScreenViewModel) :
    Function1<Unit, Any?> {
    override fun invoke(it: Unit) = model.run {
        // Runs the startup callable on the IO scheduler, off the main thread.
        CallableSingle(StartupCallable(model, 2)).subscribeOn(IoSchedulers.io)
    }
}
