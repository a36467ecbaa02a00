/*
 * Returns pairs at index after toInt(); an out-of-range index throws.
 */
package app.glide

class PairListIndexer(private val pairs: List<Pair<Int, Int>>) : (Long) -> Pair<Int, Int>? {
    override fun invoke(index: Long): Pair<Int, Int>? = pairs[index.toInt()]
}
