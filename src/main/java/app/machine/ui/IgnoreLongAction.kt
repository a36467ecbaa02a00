/*
 * A shared no-op (Long) -> Unit, for callbacks whose value needs no handling.
 */
package app.machine.ui

object IgnoreLongAction: (Long) -> Unit {

    override fun invoke(value: Long) {
        //ignore
    }
}
