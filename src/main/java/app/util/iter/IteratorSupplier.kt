/*
 * Returns a fresh iterator over the wrapped iterable each time it is invoked.
 */
package app.util.iter

private class IteratorSupplier(
    private val source: Iterable<Any>,
) : () -> Iterator<Any> {
    override fun invoke(): Iterator<Any> = source.iterator()
}
