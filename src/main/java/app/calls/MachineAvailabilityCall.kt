/*
 * Asks a machine's server whether it is available by fetching serverUrlApi with "available"
 * appended, with no separator added.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel

class MachineAvailabilityCall(
  private val machine: MergedMachinePrizeModel
) : (NorbevexApi) -> Any? {

  override fun invoke(service: NorbevexApi): Any? {
    return service.fetchUrl(
      machine.serverUrlApi + "available"
    )
  }
}
