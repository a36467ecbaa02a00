/*
 * Reacts to an authentication result on the shipping screen by setting the screen model's pending
 * shipping action.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.loginregistration.data.AuthResult
import com.synorio.norbevex.ui.shipping.ShippingAction
import com.synorio.norbevex.ui.shipping.ShippingFragment

internal class AuthResultHandler(private val fragment: ShippingFragment) : Function1<AuthResult, Unit>
    {
  /**
   * Idle changes nothing. Success marks the pending action as LOGIN_FOR_CLAIM.
   */
  override fun invoke(p1: AuthResult) {
      when (p1) {
          AuthResult.Idle -> {

          }
          AuthResult.Success -> {
              fragment.content.shippingAction = ShippingAction.LOGIN_FOR_CLAIM
          }
      }
  }
}
