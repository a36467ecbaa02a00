package boundedmachine

/**
 * The delayed stream switch has nothing to undo when it fails; the error is dropped.
 */
object IgnoreError : (Any?) -> Unit {
    override fun invoke(error: Any?) = Unit
}
