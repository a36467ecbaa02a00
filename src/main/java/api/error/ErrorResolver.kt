/*
 * Declares one call that yields an ApiError, given a retry flag.
 */
package api.error

interface ErrorResolver {
    fun resolve(retry: Boolean): ApiError
}
