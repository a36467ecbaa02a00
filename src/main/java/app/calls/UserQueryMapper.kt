/*
 * Function object that returns the result of getStoreBundles on the given API.
 */
package app.calls

import app.api.NorbevexApi

object UserQueryMapper : (NorbevexApi) -> Any {
    override fun invoke(api: NorbevexApi): Any = api.getStoreBundles()
}
