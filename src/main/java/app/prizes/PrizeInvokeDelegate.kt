/*
 * Function object that forwards each consumable popup value to the PrizesContainerPopupHandler it
 * wraps.
 */
package app.prizes

import common.util.ConsumableValue

class PrizeInvokeDelegate (popupHandler: PrizesContainerPopupHandler) : Function1<ConsumableValue<Any?>, Unit> {
  private val function: Function1<ConsumableValue<Any?>, Unit> = popupHandler

  override fun invoke(p1:ConsumableValue<Any?>) {
    function.invoke(p1);
  }

}
