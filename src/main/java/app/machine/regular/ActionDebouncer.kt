/*
 * Returns an Observable that emits the action once, 500 ms later, on the computation scheduler;
 * the delay only starts on subscription.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.GameAction
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

internal object ActionDebouncer : (GameAction) -> Any {
    override fun invoke(it: GameAction): Any {
        return io.reactivex.Observable.just(it).delay(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
    }
}
