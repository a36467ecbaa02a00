/*
 * Forwards every Throwable it receives to the repository's handleError method.
 */
package app.skins

class SkinRequestErrorHandler(private val repository: SkinsMakeoverRepositoryImpl) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = repository.handleError(error)
}
