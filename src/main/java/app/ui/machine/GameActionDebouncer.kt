/*
 * Maps each value to a one-item Observable of that GameAction, which emits 500 ms later on the
 * computation scheduler.
 */
package app.ui.machine

import com.synorio.norbevex.feature.machine.api.GameAction
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

object GameActionDebouncer : (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    // An action received at t=0 arrives at t=500 ms; a non-GameAction argument throws
    // ClassCastException before any delay starts.
    return io.reactivex.Observable.just(p1 as GameAction).delay(500L,
      TimeUnit.MILLISECONDS, Schedulers.computation())
  }
}
