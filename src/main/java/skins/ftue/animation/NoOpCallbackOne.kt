/*
 * A function object that does nothing, for slots that require a callback.
 */
package skins.ftue.animation

object NoOpCallbackOne : () -> Unit {

    override fun invoke(): Unit = Unit
}
