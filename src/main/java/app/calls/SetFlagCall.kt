/*
 * A stateless call that sets the API service's flag to true.
 */
package app.calls

import app.api.NorbevexApi

object SetFlagCall : (NorbevexApi) -> Any? {

  override fun invoke(service: NorbevexApi): Any? {
    return service.setFlag(true)
  }
}
