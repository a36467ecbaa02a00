/*
 * Adapts a UiStateUpdater into a Unit-returning function of GiftBoxEvent, forwarding each event
 * and discarding the updater's result.
 */
package app.dailybonus

import com.synorio.norbevex.ui.dailybonus.GiftBoxEvent
import kotlin.jvm.internal.Lambda

class UnitReturningFunction1(fireCallback: UiStateUpdater) : Function1<GiftBoxEvent, Unit>, Lambda<Unit>(1) {
val fireCallback: Function1<GiftBoxEvent, Any?> = fireCallback
override fun invoke(st: GiftBoxEvent) {
fireCallback.invoke(st)
}
}
