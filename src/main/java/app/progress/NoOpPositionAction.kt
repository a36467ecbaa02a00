/*
 * A position and progress callback that ignores both values.
 */
package app.progress

object NoOpPositionAction : (Float, Float) -> Unit {
    override fun invoke(p1: Float, p2: Float) {
        //do nothing
    }
}
