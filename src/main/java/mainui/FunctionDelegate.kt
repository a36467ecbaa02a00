/*
 * Passes each value unchanged to the wrapped function and adds no behavior.
 */
package mainui

class FunctionDelegate(private val delegate: (Any?) -> Unit) : (Any?) -> Unit {
   override fun invoke(value: Any?) {
      delegate(value)
   }
}
