package machinecore

import com.synorio.norbevex.feature.machine.api.GameAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Timed
import java.util.concurrent.TimeUnit

/**
 * Spaces the claw moves: an action sent sooner than MIN_GAP_MS after the previous one waits for
 * the rest of the gap, so the machine gets the moves in order and never too close together.
 */
object GameActionDelayMapper : Function<Timed<GameAction>, ObservableSource<GameAction>> {

    private const val MIN_GAP_MS = 200L

    override fun apply(timed: Timed<GameAction>): ObservableSource<GameAction> {
        val sinceLast = timed.time(TimeUnit.MILLISECONDS)
        val action = timed.value()
        return if (sinceLast >= MIN_GAP_MS) {
            Observable.just(action)
        } else {
            Observable.just(action).delay(MIN_GAP_MS - sinceLast, TimeUnit.MILLISECONDS)
        }
    }
}
