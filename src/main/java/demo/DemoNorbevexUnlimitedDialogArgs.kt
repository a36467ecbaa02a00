/*
 * Holds the three navigation arguments of the unlimited dialog and rebuilds them from a Bundle.
 * Each missing key gets its default: false for both flags and null for the session id.
 */
package demo

import android.os.Bundle
import androidx.navigation.NavArgs

public data class DemoNorbevexUnlimitedDialogArgs(
  public val fromLowBalanceDialog: Boolean = false,
  public val withClaimIntention: Boolean = false,
  public val gameSessionId: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DemoNorbevexUnlimitedDialogArgs {
      // Set before any read so that parcelled values in the bundle resolve against this class's
      // loader.
      bundle.classLoader = DemoNorbevexUnlimitedDialogArgs::class.java.classLoader
      val __fromLowBalanceDialog : Boolean
      if (bundle.containsKey("fromLowBalanceDialog")) {
        __fromLowBalanceDialog = bundle.getBoolean("fromLowBalanceDialog")
      } else {
        __fromLowBalanceDialog = false
      }
      val __withClaimIntention : Boolean
      if (bundle.containsKey("withClaimIntention")) {
        __withClaimIntention = bundle.getBoolean("withClaimIntention")
      } else {
        __withClaimIntention = false
      }
      var __gameSessionId : String? = null
      // A present key can still yield null, because getString returns null for a stored null or a
      // non-string value.
      if (bundle.containsKey("gameSessionId")) {
        __gameSessionId = bundle.getString("gameSessionId")
      }
      return DemoNorbevexUnlimitedDialogArgs(__fromLowBalanceDialog, __withClaimIntention,
          __gameSessionId)
    }
  }
}
