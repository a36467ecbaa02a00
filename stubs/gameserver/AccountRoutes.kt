// Stand-in for the game backend's account endpoints (LoginApi, UserApi, KeyStatusApi, push tokens,
// logs): sign-up, sign-in, social sign-in, token refresh, the user's profile, level, keys, FAQ,
// countries and account deletion, answered from ServerState.
package gameserver

import gameserver.ServerState.Companion.TOKEN_LIFETIME_MILLIS
import gameserver.ServerState.Companion.XP_PER_LEVEL

/**
 * Registers method-and-path handlers on a Router that answer from the shared ServerState: sign-up
 * by email or as a guest, password and social sign-in, token refresh, the profile, level progress,
 * keys, video history, FAQ and countries. Handlers for the signed-in user's data find the caller
 * with state.user(r), and refusals are thrown as ApiFailure with a status, a code and a message.
 * Several reporting endpoints just append the path and body to state.records. Keys refill only
 * when their status is read, one per 30 minutes up to 5, and a recharge trades 50 coins for 5
 * keys. Deleting an account first takes the user's queued games off every machine through
 * LiveMachineState.
 */
class AccountRoutes(private val state: ServerState, private val live: LiveMachineState) {

    fun register(router: Router) {
        router.add("POST", "v3/user", ::createUser)
        router.add("PUT", "auth", ::login)
        router.add("PUT", "auth/social", ::socialLogin)
        router.add("PUT", "auth/refresh", ::refresh)
        router.add("POST", "auth/otp") { r -> mapOf("oneTimeLoginToken" to state.issueTokens(userOfRefresh(r)).first, "expiresIn" to TOKEN_LIFETIME_MILLIS) }
        router.add("GET", "sign-up-option") {
            mapOf("apple" to false, "facebook" to false, "google" to false, "credentials" to state.signUpWithCredentials, "guest" to state.signUpAsGuest)
        }
        router.add("DELETE", "user/password") { r ->
            val user = state.users.values.firstOrNull { it.email == r.q("email") } ?: throw ApiFailure(404, 3004, "No account for this email")
            user.password = null
        }
        router.add("GET", "v6/user") { r -> userModel(state.user(r)) }
        router.add("PUT", "v3/user", ::updateUser)
        router.add("GET", "user-xp-progress") { r -> levelProgress(state.user(r)) }
        router.add("DELETE", "developer/user/me") { r ->
            val user = state.user(r)
            // The user's games leave their machines first, so the next players get them.
            state.machines.values.forEach { m -> m.queue.filter { it.userId == user.id }.forEach { live.remove(m, it) } }
            state.deleteUser(user)
        }
        router.add("POST", "user-session") { r -> record(r) }
        router.add("GET", "faq") {
            mapOf("items" to state.faq.mapIndexed { i, (q, a) -> mapOf("pos" to i, "question" to q, "answer" to a) })
        }
        router.add("GET", "country") {
            mapOf("items" to state.countries.map {
                mapOf(
                    "countryCode" to it.code, "countryName" to it.name, "isAddressSearchable" to it.addressSearchable,
                    "isPaymentAllowed" to it.paymentAllowed, "isPaypalAvailable" to false, "isDeliveryAvailable" to it.delivery,
                )
            })
        }
        router.add("GET", "user-ab-test") { r ->
            val user = state.user(r)
            // A banned user is in none of the tests: the backend refuses it with the ban error.
            if (user.banned) throw ApiFailure(403, 1003, "This account is banned")
            // A fixed split by user id: every user lands in the same group each time; the feature
            // is on for the tests named in the user's featureTests.
            mapOf("group" to if (user.id.hashCode() % 2 == 0) "A" else "B", "isFeatureAvailable" to (r.q("type") in user.featureTests))
        }
        router.add("GET", "contact-support") { r -> mapOf("url" to "mailto:support@example.invalid?subject=${state.user(r).id}") }
        router.add("POST", "user-machine-issue") { r -> state.user(r); record(r) }
        router.add("GET", "v3/video") { r ->
            val user = state.user(r)
            val count = r.qInt("count") ?: 20
            val end = r.q("endDate")?.toLongOrNull() ?: Long.MAX_VALUE
            val games = state.sessions.values.filter { it.userId == user.id && it.clawDropped && it.created < end }.sortedByDescending { it.created }
            val page = games.take(count)
            // One recording per game, in the app's video item form (result 1 = won).
            mapOf("offset" to 0, "count" to page.size, "total" to games.size, "items" to page.map {
                mapOf(
                    "id" to it.id, "timestamp" to it.created, "result" to if (it.result == ServerState.RESULT_WON) 1 else 0,
                    "recordingUrl" to state.videoUrl(it.id), "machineId" to it.machineId, "snapshot" to state.imageUrl(it.prizeId),
                    "prizeId" to it.prizeId, "cost" to it.cost, "redeemValue" to state.prizes[it.prizeId]?.redeemValue,
                )
            })
        }
        router.add("POST", "user/notification/token") { r -> state.user(r); record(r); mapOf("message" to "ok", "firebaseId" to "") }
        router.add("DELETE", "user/notification/token") { r -> record(r) }
        router.add("POST", "user-log") { r -> record(r) }
        router.add("POST", "client-latency") { r -> record(r) }
        router.add("POST", "event-client-statistic") { r -> record(r) }
        router.add("PUT", "developer/user/me") { r -> state.user(r); record(r) }
        router.add("GET", "v2/user-keys-status") { r -> keyStatus(refill(state.user(r))) }
        router.add("POST", "v2/recharge-keys") { r ->
            val user = state.user(r)
            if (user.coins < RECHARGE_COST) throw ApiFailure(400, 2001, "Not enough coins")
            user.coins -= RECHARGE_COST
            user.keys += RECHARGE_KEYS
            keyStatus(user)
        }
    }

    private fun record(r: Request) {
        state.records += r.path to r.body
    }

    private fun createUser(r: Request): Any {
        val email = r.str("email")
        val password = r.str("password")
        val user = if (email != null) {
            if (!state.signUpWithCredentials) throw ApiFailure(403, 1003, "Sign-up with email is closed")
            if (state.users.values.any { it.email.equals(email, ignoreCase = true) }) throw ApiFailure(409, 1002, "An account with this email exists")
            if (password.isNullOrEmpty()) throw ApiFailure(400, 1004, "A password is needed")
            val name = listOfNotNull(r.str("firstName"), r.str("lastName")).joinToString(" ").ifBlank { email.substringBefore('@') }
            state.newUser(name).also { it.email = email; it.password = password }
        } else {
            if (!state.signUpAsGuest) throw ApiFailure(403, 1003, "Guest sign-up is closed")
            state.newUser("Guest ${state.users.size + 1}")
        }
        r.str("deviceCountryCode")?.let { user.countryCode = it }
        r.body.get("ABtestingParams")?.takeIf { it.isJsonObject }?.let { user.abTesting = it }
        return loginResponse(user, true)
    }

    private fun login(r: Request): Any {
        val email = r.str("email") ?: r.str("identifier") ?: throw ApiFailure(400, 1004, "An email is needed")
        val user = state.users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: throw ApiFailure(404, 1001, "No account for this email")
        if (user.password == null || user.password != r.str("password")) throw ApiFailure(401, 1005, "Wrong email or password")
        return loginResponse(user, false)
    }

    private fun socialLogin(r: Request): Any {
        val key = (r.str("authProvider") ?: "") + ":" + (r.str("authToken") ?: throw ApiFailure(400, 1004, "An auth token is needed"))
        val existing = state.users.values.firstOrNull { it.social == key }
        val user = existing ?: state.newUser("Player ${state.users.size + 1}").also { it.social = key }
        return loginResponse(user, existing == null)
    }

    private fun refresh(r: Request): Any =
        mapOf("accessToken" to state.issueTokens(userOfRefresh(r)).first, "expiresIn" to TOKEN_LIFETIME_MILLIS)

    private fun userOfRefresh(r: Request): User =
        r.str("refreshToken")?.let { state.refreshTokens[it] }?.let { state.users[it] } ?: throw ApiFailure(401, 401, "Unknown refresh token")

    private fun loginResponse(user: User, isNew: Boolean): Any {
        val (access, refresh) = state.issueTokens(user)
        return mapOf(
            "accessToken" to access, "refreshToken" to refresh, "expiresIn" to TOKEN_LIFETIME_MILLIS,
            "firebaseToken" to user.id, "didConnectFacebook" to false, "didConnectGoogle" to false, "isNewUser" to isNew,
        )
    }

    private fun updateUser(r: Request): Any {
        val user = state.user(r)
        r.body.get("address")?.takeIf { it.isJsonObject }?.let { user.address = GameServer.GSON.fromJson<Map<String, Any?>>(it, Map::class.java) }
        r.str("appsflyerId")?.let { user.appsflyerId = it }
        r.bool("isOptedOut")?.let { user.isOptedOut = it }
        r.bool("isGarteRiaFinished")?.let { user.garteRiaFinished = it }
        r.body.get("ABtestingParams")?.takeIf { it.isJsonObject }?.let { user.abTesting = it }
        return userModel(user)
    }

    private fun userModel(user: User): Map<String, Any?> {
        val prizes = state.userPrizes(user)
        return mapOf(
            "userId" to user.id, "appsflyerId" to user.appsflyerId, "isOptedOut" to user.isOptedOut, "avatar" to user.avatar,
            "name" to user.name, "firstName" to user.name.substringBefore(' '), "lastName" to user.name.substringAfter(' ', ""),
            "email" to user.email, "address" to user.address, "countryCode" to user.countryCode, "deviceCountryCode" to user.countryCode,
            "googleRegion" to "", "googleCountry" to "", "balance" to user.coins, "initialBalance" to state.startCoins,
            "ticketBalance" to user.tickets, "isBanned" to user.banned, "isGarteRiaFinished" to user.garteRiaFinished, "wins" to user.wins,
            "claimedCount" to prizes.count { it.claimedAt != null }, "unclaimedPrizes" to prizes.count { it.claimedAt == null },
            "purchasesNumber" to user.purchases, "purchasesAmount" to 0f, "purchaseVipFlow" to 0, "skillTier" to minOf(2, user.level - 1),
            "ABtestingParams" to user.abTesting, "freePlayBalance" to user.freePlay + if (user.lastFreeRoundDay != ServerState.today()) 1 else 0, "playerType" to user.playerType,
            "flags" to mapOf("isDeveloper" to user.developer, "isAdmin" to user.admin, "didPay" to (user.purchases > 0)),
        )
    }

    private fun levelProgress(user: User) = mapOf(
        "currentLevel" to user.level, "currentXp" to user.xp % XP_PER_LEVEL, "reward" to 10 * user.level,
        "xpToReachNextLevel" to XP_PER_LEVEL - user.xp % XP_PER_LEVEL, "xpProgressPercentage" to 100 * (user.xp % XP_PER_LEVEL) / XP_PER_LEVEL,
    )

    /** Keys refill up to the cap, one per refill period since the last refill. */
    private fun refill(user: User): User {
        val now = System.currentTimeMillis()
        if (user.lastKeyRefill == 0L) user.lastKeyRefill = now
        val periods = ((now - user.lastKeyRefill) / KEY_REFILL_MILLIS).toInt()
        if (periods > 0) {
            user.keys = minOf(KEY_CAP, user.keys + periods).coerceAtLeast(user.keys)
            user.lastKeyRefill += periods * KEY_REFILL_MILLIS
        }
        return user
    }

    private fun keyStatus(user: User) = mapOf(
        "result" to mapOf(
            "balance" to user.keys, "refillCap" to KEY_CAP,
            "nextRefillAvailableFrom" to if (user.keys >= KEY_CAP) null else user.lastKeyRefill + KEY_REFILL_MILLIS,
            "rechargeKeysAmount" to RECHARGE_KEYS, "rechargeCostInCoins" to RECHARGE_COST, "refillByAdsAvailable" to false, "refillKeysAmount" to 1,
        )
    )

    private companion object {
        const val KEY_CAP = 5
        const val KEY_REFILL_MILLIS = 30 * 60 * 1000L
        const val RECHARGE_KEYS = 5
        const val RECHARGE_COST = 50
    }
}
