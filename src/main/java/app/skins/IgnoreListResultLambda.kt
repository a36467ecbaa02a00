/*
 * Singleton callback that accepts any list and ignores it.
 */
package app.skins

object IgnoreListResultLambda : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) {
    }

}
