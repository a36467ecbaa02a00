/*
 * A stateless call that runs fetchAll on the API service.
 */
package app.calls

import app.api.NorbevexApi

object FetchCall : (NorbevexApi) -> Any? {

  override fun invoke(service: NorbevexApi): Any? {
    return service.fetchAll()
  }
}
