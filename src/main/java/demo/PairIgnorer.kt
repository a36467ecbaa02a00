/*
 * Accepts any pair and does nothing with it.
 */
package demo

object PairIgnorer : (Pair<*, *>) -> Unit {
  override fun invoke(pair: Pair<*, *>) {}
}
