package com.synorio.norbevex.ui.main

import kotlin.Unit
import schedulers.AppSchedulers as IoSchedulers
import app.callbacks3.BackgroundTask
import singles.CallableSingle

class DelayedStartup(private val model: SplashScreenViewModel) :
    Function1<Unit, Any?> {
    override fun invoke(it: Unit) = model.run {
        // Runs the startup's background task (type 2: the splash's asset downloads) on the IO
        // scheduler, off the main thread.
        CallableSingle(BackgroundTask(2, model)).subscribeOn(IoSchedulers.io)
    }
}
