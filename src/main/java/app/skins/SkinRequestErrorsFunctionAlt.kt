/*
 * Hands each request error directly to SkinManager.handleError, with no filtering.
 */
package app.skins

class SkinRequestErrorsFunctionAlt(
    private val receiver: SkinManager
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        receiver.handleError(error)
    }
}
