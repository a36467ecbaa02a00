package mainui

import application.AppContext

/**
 * Calls AppContext's onTrigger only when the value truncates to Int 3, so 3.7 triggers it and 2.9
 * does not.
 */
object ThreeTriggerLambda : (Any?) -> Unit {
   override fun invoke(value: Any?) {
      if ((value as Number).toInt() == 3) {
         AppContext.getInstance().onTrigger()
      }
   }
}
