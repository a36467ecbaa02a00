/*
 * Requests one change-log page for the given page id and version, with a page size of 20.
 */
package app.calls

import app.api.NorbevexApi

class PageQueryMapper(private val pageId: String, private val version: Int) :
    (NorbevexApi) -> Any {

    private val pageSize = 20

    override fun invoke(api: NorbevexApi): Any = api.getChangeLog(pageId, version, pageSize)
}
