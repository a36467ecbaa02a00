/*
 * Casts its argument to Number and truncates it to Int, with no other effect; null or a non-Number
 * argument throws.
 */
package mainui

object NoOpIntLambda : (Any?) -> Unit {
   override fun invoke(value: Any?) {
      val intVal = (value as Number).toInt()
   }
}
