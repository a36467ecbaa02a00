/*
 * Sends game actions to a machine and provides realtime database queries for a user's ticket
 * transactions and for a machine's playing users. sendGameAction concatenates a timer-based source
 * with actions taken from gameActions, then turns each result into a GameActionRequest on the
 * computation scheduler. gameActions is the shared state that the filter reads, and it starts at
 * IDLE_SERVICE_ACTION. Each query class builds a database path and parses snapshots into a model.
 * The companion builds machine URLs by joining strings onto serverUrlApi.
 */
package app.calls

import app.api.NorbevexApi
import app.callbacks3.SettingsProvider
import app.database.DatabaseQuery
import app.database.Snapshot
import app.firebase.PopupNotificationKeys
import app.injection.LambdaAdapter
import app.prefs.PrefsProvider
import app.prefs.ProgressPrefs
import app.prefs.UserStore
import app.reactive.ResultSource
import app.reactive.observable.DefaultIfEmpty
import app.reactive.observable.FilterFlow
import app.reactive.observable.MapFlow
import app.reactive.schedulers.IoSchedulers
import app.reactive.single.ConcatFlow
import app.reactive.single.FlowFlatMap
import app.reactive.single.MappedFlow
import app.reactive.single.TimerFlow
import app.reactive.subjects.StateHolder
import app.realtime.FirebaseRealtimeBase
import app.skins.Function1Adapter
import app.user.session.FunctionDispatcher
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.firebase.game.toPlayingUserModel
import com.synorio.norbevex.model.firebase.store.toFreebieTicketsTransactionModel
import java.util.concurrent.TimeUnit

class MachineRepository2(
  val norbevexApi: NorbevexApi,
  val infoLoader: SettingsProvider,
  val networkPrefs: PrefsProvider,
  val gamePrefs: ProgressPrefs,
  val userModelPrefs: UserStore
) {
  /**
   * Starts at IDLE_SERVICE_ACTION, so a holder that has never been set still has a value for
   * GameActionFilter to test.
   */
  val gameActions: StateHolder<GameAction> = StateHolder.of(GameAction.IDLE_SERVICE_ACTION)

  /**
   * An inner class so it can read userModelPrefs; the session token goes into the path when
   * createQuery runs.
   */
  inner class TicketTransactionsQuery : FirebaseRealtimeBase() {

    override fun createQuery(): DatabaseQuery {
      val userId = userModelPrefs.sessionToken
      return PopupNotificationKeys.defaultInstance.getReference("lastUserTicketTransactions/$userId")
    }

    override fun parseSnapshot(snapshot: Snapshot): Any? {
      return snapshot.toFreebieTicketsTransactionModel()
    }
  }

  fun sendGameAction(
    sessionToken: String,
    action: GameAction,
    merged: MergedMachinePrizeModel?
  ): FlowFlatMap<*> {
    // Taken from remote settings on each call and used in milliseconds for the timer below.
    val maxDelay = infoLoader.settings.maxDelayBetweenMachineRequestsMs
    val delayedTimeout = MappedFlow(
      TimerFlow(maxDelay, TimeUnit.MILLISECONDS, IoSchedulers.timer),
      LambdaAdapter(14, TimeoutActionMapper)
    )
    val matchingActions = MapFlow(
      FilterFlow(gameActions, Function1Adapter(17, GameActionFilter)),
      Function1Adapter(19, GameActionMapper(action))
    )
    // The timer-based source is listed first; when no action passes the filter, the second source
    // defaults to null.
    val sources = arrayOf<ResultSource<*>>(delayedTimeout, DefaultIfEmpty(matchingActions, null))
    return FlowFlatMap(
      ConcatFlow(sources).observeOn(IoSchedulers.computation),
      Function1Adapter(18, GameActionRequest(this, merged, sessionToken, action))
    )
  }

  /**
   * Not an inner class, because its path needs only the machine id.
   */
  class PlayingUsersQuery(val machineId: String) : FirebaseRealtimeBase() {

    override fun createQuery(): DatabaseQuery {
      return PopupNotificationKeys.defaultInstance.getReference("playingUsers/$machineId")
    }

    override fun parseSnapshot(snapshot: Snapshot): Any? {
      return snapshot.toPlayingUserModel()
    }
  }

  companion object {

    /**
     * Plain concatenation, so a serverUrlApi of "base/" gives "base/machine/".
     */
    fun getMachineUrl(machine: MergedMachinePrizeModel): String {
      return machine.serverUrlApi + "machine/"
    }

    /**
     * For example, "base/" with machine id 7 gives "base/machine/7/".
     */
    fun getMachineUrlWithId(machine: MergedMachinePrizeModel): String {
      return getMachineUrl(machine) + machine.machineId + "/"
    }
  }
}
