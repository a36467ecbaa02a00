/*
 * Shared contract for the fetch mappers: turn input data into a comparable key, or into null.
 */
package app.fetch

import request.FetchRequest

interface Mapper<in T : Any, V : Any> {
    fun map(data: Any, request: FetchRequest): Comparable<*>?
}
