/*
 * A function object that does nothing, for slots that require a callback.
 */
package skins.ftue.animation

object NoOpCallbackTwo : () -> Unit {

    override fun invoke(): Unit = Unit
}
