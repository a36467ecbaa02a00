// Stand-in for the backend's live machine state: runs the game on each machine (queue, game start,
// claw moves, result) and writes it into the realtime database stand-in at the paths the app reads:
// machinesRealtime/<machineId>, playingUsers/<machineId>, machinePlayingCore/<machineId>/<sessionId> (the queue),
// machinesChat/<machineId>, settings/INITIAL_BALANCE, EXCLUSIVE_PRIZE_TAG_FLOW, the update versions and CHAT/messages (the
// chat's emojis), and the backend's copy (strings/values/<key>/en, from copy.tsv).
package gameserver

import com.google.firebase.database.FirebaseDatabase
import gameserver.ServerState.Companion.RESULT_LOST
import gameserver.ServerState.Companion.RESULT_WON
import gameserver.ServerState.Companion.STATE_BECAME_FIRST
import gameserver.ServerState.Companion.STATE_CLAW_DROPPED
import gameserver.ServerState.Companion.STATE_FINISHING
import gameserver.ServerState.Companion.STATE_MACHINE_READY
import gameserver.ServerState.Companion.STATE_PLAYING
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class LiveMachineState(private val state: ServerState) {
    private val db get() = FirebaseDatabase.getInstance()
    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "gameserver-machines").apply { isDaemon = true } }

    /** How long a finished game's result stays on the machine before the next player's turn. */
    var resultShownMillis = 3000L

    fun stop() = timer.shutdownNow()

    fun publishAll() {
        publishSettings()
        // The app's copy, popups and asset links are backend settings too: the copy comes from
        // copy.tsv beside this file, the popups from this state; no asset links are set here, but
        // each node is there (with its sync time), as the app's settings load reads it.
        for (node in listOf("strings", "popups", "unsecuredSettings/assets")) {
            db.getReference("$node/lastSynchronisation").setValue(1L)
        }
        db.getReference("strings/values").setValue(copy().mapValues { mapOf("en" to it.value) })
        db.getReference("popups/values").setValue(state.popups)
        state.machines.values.forEach { publishMachine(it); publishPlayer(it) }
    }

    /** The backend's copy by key, from copy.tsv (key, a tab, the English text; '#' starts a comment line). */
    private fun copy(): Map<String, String> =
        File(COPY_FILE).readLines().filter { it.isNotBlank() && !it.startsWith("#") }
            .associate { it.substringBefore('\t') to it.substringAfter('\t') }

    /**
     * The backend settings that come from this state: the coins a new user starts with, the exclusive-prize flow, the update versions,
     * the chat's emojis (each with its picture while the user may send and its picture while a message is on its way).
     */
    fun publishSettings() {
        db.getReference("settings/INITIAL_BALANCE").setValue(state.startCoins)
        db.getReference("settings/EXCLUSIVE_PRIZE_TAG_FLOW").setValue(state.exclusivePrizeTagFlow)
        db.getReference("settings/FORCE_UPDATE_ANDROID_APP_VERSION").setValue(state.forceUpdateAndroidAppVersion)
        db.getReference("settings/SOFT_UPDATE_ANDROID_APP_VERSION").setValue(state.softUpdateAndroidAppVersion)
        db.getReference("settings/CHAT/messages").setValue(state.emojis.withIndex().associate { (pos, id) ->
            id to mapOf("imageUrlActive" to state.imageUrl("${id}_active"), "imageUrlInactive" to state.imageUrl("${id}_inactive"), "pos" to pos)
        })
    }

    fun publishMachine(machine: Machine) {
        val prize = state.prizes[machine.prizeId]
        db.getReference("machinesRealtime/${machine.id}").setValue(
            mapOf(
                "isActive" to machine.isActive,
                "queue" to machine.queue.size,
                "watching" to machine.watchers.size,
                "lastWinTimestamp" to machine.lastWinTimestamp,
                "lastWinnerName" to machine.lastWinnerName,
                "lastWinnerAvatar" to machine.lastWinnerAvatar,
                "lastWinVideo" to machine.lastWinVideo,
                "snapshot" to prize?.let { state.imageUrl(it.id) },
            )
        )
    }

    fun publishPlayer(machine: Machine) {
        val game = machine.current
        val user = game?.let { state.users[it.userId] }
        publishQueue(machine)
        if (game == null || user == null) {
            db.getReference("playingUsers/${machine.id}").setValue(null)
            return
        }
        db.getReference("playingUsers/${machine.id}").setValue(
            mapOf(
                "userId" to user.id, "name" to user.name, "avatar" to user.avatar, "sessionId" to game.id,
                "skinId" to (user.activeSkinId ?: ""), "result" to game.result, "state" to game.state,
            )
        )
    }

    /** The queue of a machine, one child per queued game (the app listens to its children). */
    fun publishQueue(machine: Machine) {
        db.getReference("machinePlayingCore/${machine.id}").setValue(
            machine.queue.associate { game ->
                val user = state.users[game.userId]
                game.id to mapOf(
                    "userId" to game.userId, "name" to user?.name, "avatar" to user?.avatar, "countryCode" to user?.countryCode,
                    "level" to user?.level, "prizeId" to game.prizeId, "sessionId" to game.id,
                    "clawDrop" to game.clawDropped, "retry" to false, "earlyFinish" to false, "cost" to game.cost,
                    "sessionStart" to game.started, "resultUpdated" to (game.result != ServerState.RESULT_UNSET),
                    "wins" to (user?.wins ?: 0), "becameFirstAt" to game.becameFirstAt,
                )
            }
        )
    }

    /** Puts the game in the machine's queue; when it is first, the player gets the machine. */
    fun enqueue(machine: Machine, game: GameSession) {
        machine.queue += game
        state.sessions[game.id] = game
        if (machine.current === game) becomeFirst(machine, game) else publishQueue(machine)
        publishMachine(machine)
    }

    /** Takes the game out of the queue; a game that was on the machine gives it to the next one. */
    fun remove(machine: Machine, game: GameSession) {
        val wasFirst = machine.current === game
        machine.queue.remove(game)
        if (wasFirst) machine.current?.let { becomeFirst(machine, it) } ?: publishPlayer(machine) else publishQueue(machine)
        publishMachine(machine)
    }

    private fun becomeFirst(machine: Machine, game: GameSession) {
        game.state = STATE_BECAME_FIRST
        game.becameFirstAt = System.currentTimeMillis()
        publishPlayer(machine)
        // The machine is free and has its claw at home: it is ready for this player.
        game.state = STATE_MACHINE_READY
        publishPlayer(machine)
    }

    /**
     * The player starts the game they were given (again: the same game). With a timeout, the claw
     * drops by itself when the player has not caught within that many seconds.
     */
    fun startGame(machine: Machine, game: GameSession, timeoutSeconds: Int) {
        if (machine.current !== game || game.state !in STATE_BECAME_FIRST..STATE_PLAYING) {
            throw ApiFailure(409, 1100, "Game ${game.id} is not ready to start")
        }
        if (game.state == STATE_PLAYING) return
        game.state = STATE_PLAYING
        game.started = System.currentTimeMillis()
        publishPlayer(machine)
        if (timeoutSeconds > 0) {
            timer.schedule({ synchronized(state) { if (game.state == STATE_PLAYING) drop(machine, game) } }, timeoutSeconds.toLong(), TimeUnit.SECONDS)
        }
    }

    /** Applies one control action; returns the moves left. */
    fun move(machine: Machine, game: GameSession, action: String): Int {
        if (machine.current !== game || game.state != STATE_PLAYING) {
            throw ApiFailure(409, 1100, "Game ${game.id} is not being played")
        }
        val last = ServerState.GRID - 1
        when (action) {
            "moveRightOn" -> game.clawX = minOf(last, game.clawX + 1)
            "moveLeftOn" -> game.clawX = maxOf(0, game.clawX - 1)
            "moveForwardOn" -> game.clawY = minOf(last, game.clawY + 1)
            "moveBackwardOn" -> game.clawY = maxOf(0, game.clawY - 1)
            "catch" -> { drop(machine, game); return game.movesLeft }
            else -> return game.movesLeft
        }
        game.movesLeft -= 1
        if (game.movesLeft <= 0) drop(machine, game)
        return game.movesLeft
    }

    /** The claw goes down where it stands: a win when it is over the prize and the prize is in stock. */
    fun drop(machine: Machine, game: GameSession) {
        if (game.clawDropped) return
        game.clawDropped = true
        game.state = STATE_CLAW_DROPPED
        publishPlayer(machine)
        val user = state.users[game.userId]
        val prize = state.prizes[game.prizeId]
        val won = prize != null && prize.stock > 0 && game.clawX == machine.prizeX && game.clawY == machine.prizeY
        if (user != null) {
            val level = user.level
            user.xp += ServerState.XP_PER_GAME
            if (user.level > level) user.giftCoins += GIFT_COINS_PER_LEVEL * user.level
            if (!won && game.currency == ServerState.CURRENCY_FREE_PLAY) user.compensationCoins += FREE_ROUND_COMPENSATION
            if (won && prize != null) {
                prize.stock -= 1
                user.wins += 1
                machine.wins += 1
                machine.lastWinnerName = user.name
                machine.lastWinnerAvatar = user.avatar
                machine.lastWinTimestamp = System.currentTimeMillis()
                machine.lastWinVideo = state.videoUrl(game.id)
                state.wonPrizes += WonPrize(state.newId("uprize"), user.id, prize.id, game.id, machine.lastWinTimestamp)
            }
        }
        // The app takes the result while the claw is down (state 3 with a result).
        game.result = if (won) RESULT_WON else RESULT_LOST
        publishPlayer(machine)
        publishMachine(machine)
        timer.schedule({
            synchronized(state) {
                if (game in machine.queue) {
                    game.state = STATE_FINISHING
                    publishPlayer(machine)
                    remove(machine, game)
                }
            }
        }, resultShownMillis, TimeUnit.MILLISECONDS)
    }

    /** A chat message: the machine's chat node holds the last one, as the app reads it. */
    fun chat(machine: Machine, user: User, messageId: String) {
        db.getReference("machinesChat/${machine.id}").setValue(
            mapOf("userId" to user.id, "name" to user.name, "avatar" to user.avatar, "messageId" to messageId, "sentDate" to System.currentTimeMillis())
        )
    }

    companion object {
        private const val GIFT_COINS_PER_LEVEL = 10
        const val FREE_ROUND_COMPENSATION = 5

        /** The copy's file, from the project root (the working directory of the tests and the start command). */
        const val COPY_FILE = "stubs/gameserver/copy.tsv"
    }
}
