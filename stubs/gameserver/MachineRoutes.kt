// Stand-in for the game backend's machine endpoints (join and leave a queue, start a game session,
// the session's result, free-round queue, machine chat) and for each machine's control server
// (serverUrlApi = control/<machineId>/: availability, claw moves and catch, game state updates).
package gameserver

import gameserver.ServerState.Companion.CURRENCY_COINS
import gameserver.ServerState.Companion.CURRENCY_FREE_PLAY
import gameserver.ServerState.Companion.CURRENCY_KEYS
import gameserver.ServerState.Companion.STATE_PLAYING
import java.util.UUID

class MachineRoutes(private val state: ServerState, private val live: LiveMachineState, private val lobby: LobbyRoutes) {

    fun register(router: Router) {
        router.add("POST", "v6/machine/{machineId}/players") { r ->
            val game = join(r, state.machine(r.param("machineId")), r.str("prizeId"), r.int("gameCurrency") ?: CURRENCY_COINS)
            mapOf("message" to "Joined the queue at ${state.machine(game.machineId).queue.indexOf(game) + 1}", "firebaseId" to game.id)
        }
        router.add("DELETE", "machine/{machineId}/players") { r ->
            val user = state.user(r)
            val machine = state.machine(r.param("machineId"))
            // A player whose game has already left the line (its result shown) has nothing to leave:
            // the app keeps its own line entry and leaves after a game's end (home, close, timer).
            val game = machine.queue.lastOrNull { it.userId == user.id } ?: return@add mapOf("isRefunded" to false)
            // Leaving before playing gives the cost back; a game cut by a bad connection too.
            val refund = !game.clawDropped && (game.state < STATE_PLAYING || r.q("badConnectionRefund") == "true")
            // The daily free round goes back to its day, any other cost to its balance.
            if (refund && game.dailyRound) user.lastFreeRoundDay = -1L else if (refund) pay(user, game.currency, -game.cost)
            live.remove(machine, game)
            mapOf("isRefunded" to refund)
        }
        router.add("PUT", "v2/session/{sessionId}") { r ->
            val game = ownGame(r, r.param("sessionId"))
            live.startGame(state.machine(game.machineId), game, r.int("timeout") ?: 0)
            mapOf("sessionId" to game.id, "sessionToken" to game.token)
        }
        router.add("GET", "session/{sessionId}") { r ->
            val game = ownGame(r, r.param("sessionId"))
            if (game.result == ServerState.RESULT_UNSET) throw ApiFailure(404, 3004, "Game ${game.id} has no result yet")
            val prize = state.prizes[game.prizeId]
            val won = game.result == ServerState.RESULT_WON
            // A free round's coins: the prize's coin value when won, the compensation when lost.
            val freeRoundCoins = if (game.currency != CURRENCY_FREE_PLAY) null else if (won) prize?.redeemValue else LiveMachineState.FREE_ROUND_COMPENSATION
            // The app's GameResult here: "0" = won, "1" = failed.
            mapOf("id" to game.id, "result" to if (won) "0" else "1", "coinsRedeemValue" to prize?.redeemValue, "isDynamicExchangeValue" to false, "freeRoundCoinsReward" to freeRoundCoins)
        }
        router.add("POST", "v2/free-round-queue") { r ->
            val user = state.user(r)
            // The round of the type the app asks for: today's daily round, or a given free play.
            val daily = r.str("freeRoundType") == "daily"
            if (if (daily) user.lastFreeRoundDay == ServerState.today() else user.freePlay <= 0) throw ApiFailure(400, 2002, "No free rounds")
            val machine = state.machines.values.filter { it.isActive }.minByOrNull { it.queue.size } ?: throw ApiFailure(404, 3004, "No machine")
            join(r, machine, machine.prizeId, CURRENCY_FREE_PLAY, daily)
            lobby.mergedMachine(machine)
        }
        router.add("POST", "machine-chat/{machineId}/message") { r ->
            live.chat(state.machine(r.param("machineId")), state.user(r), r.str("messageId") ?: throw ApiFailure(400, 1004, "messageId is needed"))
        }
        // The machine's own control server.
        router.add("GET", "control/{machineId}/available") { r ->
            val machine = state.machine(r.param("machineId"))
            if (!machine.isActive) throw ApiFailure(503, 503, "Machine ${machine.id} is off")
            mapOf("isAvailable" to true)
        }
        router.add("PUT", "control/{machineId}/machine") { r ->
            val machine = state.machine(r.param("machineId"))
            val game = gameOfToken(machine, r.str("sessionToken"))
            // The regular machine screen calls "machine/" with two buttons (right, forward): letting
            // go of forward drops the claw. The other screen calls "machine" and drops with "catch".
            val action = r.str("action") ?: ""
            if (machine.moveReplyDelayMillis > 0) Thread.sleep(machine.moveReplyDelayMillis)
            mapOf("movements" to live.move(machine, game, if (r.trailingSlash && action == "moveForwardOff") "catch" else action))
        }
        router.add("PUT", "control/{machineId}/machine/{id}") { r ->
            val machine = state.machine(r.param("machineId"))
            gameOfToken(machine, r.str("sessionToken"))
            state.records += r.path to r.body
        }
    }

    private fun join(r: Request, machine: Machine, prizeId: String?, currency: Int, daily: Boolean = false): GameSession {
        val user = state.user(r)
        if (!machine.isActive) throw ApiFailure(409, 1100, "Machine ${machine.id} is off")
        if (prizeId != null && prizeId != machine.prizeId) throw ApiFailure(404, 3004, "Machine ${machine.id} has another prize")
        if (machine.queue.any { it.userId == user.id }) throw ApiFailure(409, 1100, "Already in the queue of ${machine.id}")
        if (machine.queueLimit?.let { machine.queue.size >= it } == true) throw ApiFailure(409, ServerState.ERROR_MACHINE_FULL, "The line of ${machine.id} is full")
        val prize = state.prize(machine.prizeId)
        val cost = when (currency) {
            CURRENCY_KEYS -> prize.keysCost
            CURRENCY_FREE_PLAY -> 1
            else -> prize.cost
        }
        val dailyRound = pay(user, currency, cost, daily)
        val game = GameSession(state.newId("session"), UUID.randomUUID().toString(), user.id, machine.id, prize.id, cost, currency, System.currentTimeMillis(), dailyRound)
        live.enqueue(machine, game)
        return game
    }

    /** Takes (or with a negative amount, gives back) the game's cost in its currency; true when the daily free round paid it. */
    private fun pay(user: User, currency: Int, amount: Int, daily: Boolean = false): Boolean {
        val balance = when (currency) {
            CURRENCY_KEYS -> user.keys
            CURRENCY_FREE_PLAY -> user.freePlay
            else -> user.coins
        }
        if (currency == CURRENCY_FREE_PLAY && amount > 0 && (daily || balance < amount) && user.lastFreeRoundDay != ServerState.today()) {
            // The daily free round, once a day.
            user.lastFreeRoundDay = ServerState.today()
            return true
        }
        if (balance < amount) throw ApiFailure(400, 2001, "Not enough balance")
        when (currency) {
            CURRENCY_KEYS -> user.keys -= amount
            CURRENCY_FREE_PLAY -> user.freePlay -= amount
            else -> user.coins -= amount
        }
        return false
    }

    private fun ownGame(r: Request, id: String): GameSession {
        val user = state.user(r)
        return state.sessions[id]?.takeIf { it.userId == user.id } ?: throw ApiFailure(404, 3004, "No game $id")
    }

    /** The game a control request names: by its session token, or by its session id (the playing slot's sessionId, as the regular machine screen sends it). */
    private fun gameOfToken(machine: Machine, token: String?): GameSession =
        machine.queue.firstOrNull { it.token == token || it.id == token } ?: throw ApiFailure(403, 403, "Unknown session token")
}
