/*
 * Declares a cache that refreshes, clears and exposes page data as UI state.
 */
package cache

import flow.MutableUiStateFlow

interface CacheStore {

    fun refresh()

    fun getPageData(): MutableUiStateFlow

    fun clear()

}
