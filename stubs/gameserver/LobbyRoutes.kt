// Stand-in for the game backend's lobby endpoints: prize categories, lobby prizes (by category and
// by search), the machines of a prize, game costs, prize references, tags, mechanism types,
// wishlist and machine watchers, answered from ServerState.
package gameserver

class LobbyRoutes(private val state: ServerState, private val live: LiveMachineState) {

    fun register(router: Router) {
        router.add("GET", "v10/prize-category") {
            mapOf("items" to state.categories.map {
                mapOf("id" to it.id, "displayedName" to it.name, "isActive" to it.isActive, "position" to it.position, "alias" to it.alias)
            })
        }
        router.add("GET", "v7/lobby-prize") { r ->
            val search = r.q("query")?.lowercase()
            val found = state.prizes.values.filter { p ->
                if (search != null) p.name.lowercase().contains(search) || p.tags.any { it.contains(search) }
                else p.categoryId == r.q("categoryId") || categoryOf(r.q("categoryAlias"))?.id == p.categoryId
            }
            val offset = r.qInt("offset") ?: 0
            val limit = r.qInt("limit") ?: found.size
            // A prize is played with a free round while the user has one (a free round or the daily one).
            val freeRound = r.bearer()?.let { state.accessTokens[it] }?.let { state.users[it] }
                ?.let { it.freePlay > 0 || it.lastFreeRoundDay != ServerState.today() } ?: true
            mapOf("offset" to offset, "limit" to limit, "items" to found.drop(offset).take(limit).map { lobbyPrize(it, freeRound) })
        }
        router.add("GET", "lobby-machine-prize") { r ->
            val prize = state.prize(r.q("prizeId") ?: "")
            mapOf("items" to state.machines.values.filter { it.prizeId == prize.id && it.isActive }.map(::gameReadyMachine))
        }
        router.add("GET", "lobby-prize/{prizeId}") { r ->
            val prize = state.prize(r.param("prizeId"))
            r.q("machineId")?.let { id -> if (state.machine(id).prizeId != prize.id) throw ApiFailure(404, 3004, "Machine $id has another prize") }
            mapOf("cost" to prize.cost)
        }
        router.add("GET", "reference/prize/{prizeId}") { r ->
            val p = state.prize(r.param("prizeId"))
            mapOf(
                "id" to p.id, "name" to p.name, "shortName" to p.shortName, "description" to p.name, "images" to listOf(state.imageUrl(p.id)),
                "skillTier" to p.skillTier, "redeemValueInTickets" to p.redeemValue, "redeemValueInKeys" to p.keysCost,
                "exchangeValue" to mapOf("staticValue" to p.redeemValue), "isGoldenGiftBox" to p.goldenGiftBox,
            )
        }
        router.add("GET", "popular-prize-tag") { mapOf("items" to state.prizes.values.flatMap { it.tags }.distinct()) }
        router.add("GET", "machine-mechanism-type") {
            mapOf("items" to listOf(mapOf("type" to MECHANISM, "image" to state.imageUrl(MECHANISM))))
        }
        router.add("GET", "wishlist") { r -> mapOf("prizeIds" to state.user(r).wishlist.toList()) }
        router.add("POST", "wishlist") { r -> state.user(r).wishlist += state.prize(r.str("prizeId") ?: "").id }
        router.add("DELETE", "wishlist") { r -> state.user(r).wishlist -= (r.q("prizeId") ?: "") }
        router.add("GET", "machine/{machineId}/watchers") { r ->
            val machine = state.machine(r.param("machineId"))
            mapOf("users" to machine.watchers.mapNotNull { state.users[it] }.map {
                mapOf("userId" to it.id, "name" to it.name, "avatar" to it.avatar, "level" to it.level, "countryCode" to it.countryCode)
            })
        }
        router.add("POST", "machine/{machineId}/watchers") { r ->
            val machine = state.machine(r.param("machineId"))
            machine.watchers += state.user(r).id
            live.publishMachine(machine)
        }
        router.add("DELETE", "machine/{machineId}/watchers") { r ->
            val machine = state.machine(r.param("machineId"))
            machine.watchers -= state.user(r).id
            live.publishMachine(machine)
        }
        router.add("GET", "developer/machine") {
            mapOf("items" to state.machines.values.map { mapOf("id" to it.id, "isActive" to it.isActive, "gameType" to "classic") })
        }
        router.add("GET", "developer/machine-prize") { mapOf("items" to state.machines.values.map(::mergedMachine)) }
        router.add("GET", "developer/machine-state") {
            mapOf("items" to state.machines.values.map { mapOf("machineId" to it.id, "isActive" to it.isActive, "queue" to it.queue.size) })
        }
        router.add("PUT", "admin/machine/{machineId}") { r ->
            val machine = state.machine(r.param("machineId"))
            val user = state.user(r)
            r.bool("isActive")?.let {
                if (it != machine.isActive) machine.changeLog += mapOf("timestamp" to System.currentTimeMillis(), "userId" to user.id,
                    "userName" to user.name, "entityId" to machine.id, "log" to "isActive: ${machine.isActive} -> $it")
                machine.isActive = it
            }
            live.publishMachine(machine)
        }
        // The machine's changes, newest first, a page at a time.
        router.add("GET", "admin/change-log/{entityId}") { r ->
            val log = state.machine(r.param("entityId")).changeLog.reversed()
            val offset = r.qInt("offset") ?: 0
            val page = log.drop(offset).take(r.qInt("count") ?: log.size)
            mapOf("offset" to offset, "count" to page.size, "total" to log.size, "items" to page)
        }
    }

    private fun categoryOf(alias: String?) = state.categories.firstOrNull { it.alias == alias }

    private fun lobbyPrize(p: Prize, freeRound: Boolean): Map<String, Any?> = mapOf(
        "prizeId" to p.id, "image" to state.imageUrl(p.id), "shortName" to p.shortName, "prizeSkillTier" to p.skillTier,
        "cost" to p.cost, "originalCost" to p.cost, "gameStock" to p.stock, "gameCostInKeys" to p.keysCost,
        "keysReward" to p.keysReward, "gameCostInFreePlay" to if (freeRound) 1 else 0, "availableFrom" to p.availableFrom,
        "flags" to mapOf(
            "isVip" to false, "isNew" to false, "isLocked" to false, "isComingSoon" to false, "isGoldenGiftBox" to false,
            "isHidden" to false, "isExclusive" to p.exclusive,
        ),
    )

    private fun gameReadyMachine(m: Machine): Map<String, Any?> = mapOf(
        "id" to m.id, "machineId" to m.id, "serverUrlApi" to state.controlUrl(m.id), "mechanismType" to MECHANISM,
        "urlDirect1" to "", "urlDirect2" to "", "urlIndirect1" to "", "urlIndirect2" to "",
        "snapshot" to state.imageUrl(m.prizeId), "lastWinnerName" to m.lastWinnerName, "lastWinnerAvatar" to m.lastWinnerAvatar,
        "lastWinTimestamp" to m.lastWinTimestamp,
    )

    /** The machine with its prize, in the form of MergedMachinePrizeModel. */
    fun mergedMachine(m: Machine): Map<String, Any?> {
        val p = state.prize(m.prizeId)
        return gameReadyMachine(m) + mapOf(
            "categoryId" to m.categoryId, "prizeId" to p.id, "prizeSkillTier" to p.skillTier, "cost" to p.cost, "originalCost" to p.cost,
            "gameCostInKeys" to p.keysCost, "isActive" to m.isActive, "queue" to m.queue.size, "watching" to m.watchers.size,
            "prizeImage" to state.imageUrl(p.id), "prizeShortName" to p.shortName, "image" to state.imageUrl(p.id), "pos" to m.pos,
            "lastWinner" to m.lastWinnerName?.let { mapOf("name" to it, "avatar" to m.lastWinnerAvatar) }, "gameCostInFreePlay" to 1,
        )
    }

    companion object {
        const val MECHANISM = "claw"
    }
}
