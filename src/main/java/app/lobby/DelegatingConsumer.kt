/*
 * Forwards each Unit value unchanged to the wrapped banner refresh handler.
 */
package app.lobby

class DelegatingConsumer(private val delegate: BannerRefreshHandler) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        delegate.invoke(value)
    }

}
