/*
 * Action that does nothing, passed with the Disabled, Idle and Released states.
 */
package app.controlbutton

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke(): Unit {
    }
}
