/*
 * Shared do-nothing callback, the default start action of addStartEndListener.
 */
package app.animation

object NoOpStartAction : () -> Unit {
    override fun invoke() = Unit
}
