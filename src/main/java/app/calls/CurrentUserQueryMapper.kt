/*
 * Function object that returns the result of getPopularTags on the given API.
 */
package app.calls

import app.api.NorbevexApi

object CurrentUserQueryMapper : (NorbevexApi) -> Any {
    override fun invoke(api: NorbevexApi): Any = api.getPopularTags()
}
