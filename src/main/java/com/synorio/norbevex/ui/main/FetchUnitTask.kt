/*
 * Returns unitTaskRepository's fetch result; the Unit argument only triggers the call.
 */
package com.synorio.norbevex.ui.main

import kotlin.Unit

class FetchUnitTask(private val model: SplashScreenViewModel) :
    Function1<Unit, Any?> {
    override fun invoke(it: Unit) = model.run {
        unitTaskRepository.fetch()
    }
}
