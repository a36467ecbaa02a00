package ixnodor.dialog


// Forwards each value to the progress visibility handler
class DelegatingConsumer(
    handler: ProgressVisibilityHandler,
) : Function1<Boolean, Unit> {

    val delegate: Function1<Boolean, Unit> = handler

    /**
     * Each value is passed on unchanged to the wrapped handler.
     */
    override fun invoke(p1: Boolean) {
        delegate.invoke(p1)
    }
}
