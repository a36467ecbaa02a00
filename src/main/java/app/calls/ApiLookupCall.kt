/*
 * Wraps a user lookup by id as a call on the API service.
 */
package app.calls

import app.api.NorbevexApi

class ApiLookupCall(
  private val userId: String
) : (NorbevexApi) -> Any? {

  override fun invoke(service: NorbevexApi): Any? {
    return service.lookupUser(userId)
  }
}
