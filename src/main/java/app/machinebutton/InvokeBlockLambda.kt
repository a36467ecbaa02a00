/*
 * Runs the wrapped block each time this function object is invoked.
 */
package app.machinebutton

class InvokeBlockLambda(private val func: () -> Unit) : () -> Unit {
  override operator fun invoke() {
    func.invoke()
  }
}
