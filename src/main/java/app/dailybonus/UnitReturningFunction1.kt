package app.dailybonus

import com.synorio.norbevex.ui.dailybonus.State
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Wraps an updater so callers can treat it as a plain one-argument lambda returning Unit.
 */
class UnitReturningFunction1(fireCallback: UiStateUpdater) : Function1<State, Unit>, Lambda<Unit>(1) {
val fireCallback: Function1<State, Unit> = fireCallback
override fun invoke(st: State) {
fireCallback.invoke(st)
}
}
