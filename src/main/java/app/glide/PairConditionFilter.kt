/*
 * Ignores the pair and returns whatever condition yields on each call.
 */
package app.glide

class PairConditionFilter(private val condition: () -> Boolean) : (Pair<Int, Int>) -> Boolean {
    override fun invoke(pair: Pair<Int, Int>): Boolean = condition()
}
