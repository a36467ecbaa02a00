/*
 * A single shared zero-argument function whose invoke does nothing.
 */
package app.dailybonus

import kotlin.jvm.internal.Lambda

object UnitNoOpFunction0 : Function0<Unit>, Lambda<Unit>(0) {
override fun invoke() {
}
}
