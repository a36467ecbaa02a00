// Stand-in for the game backend's promotion endpoints: banners, bonuses (progress and claim), the
// daily reward calendar, free rounds, the gift box, rewarded videos and the promotion lists, answered
// from ServerState and the user's progress.
package gameserver

import java.util.concurrent.TimeUnit

class PromotionRoutes(private val state: ServerState) {

    fun register(router: Router) {
        router.add("GET", "v2/promotion") { r ->
            mapOf("items" to if (r.q("isBannerVisible") == "false") emptyList() else state.banners.map(::banner))
        }
        router.add("GET", "banner") { r ->
            val size = r.qInt("pageSize") ?: state.banners.size
            val page = r.qInt("page") ?: 0
            mapOf("items" to state.banners.drop(page * size).take(size).map(::banner))
        }
        router.add("GET", "v2/bonus/status") { r -> bonuses(state.user(r)) }
        router.add("PUT", "v2/bonus/{type}/collected") { r ->
            val user = state.user(r)
            val type = r.param("type").toInt()
            val bonus = bonusProgress(user).firstOrNull { it.type == type } ?: throw ApiFailure(404, 3004, "No bonus $type")
            if (bonus.current < bonus.maximum) throw ApiFailure(409, 1100, "Bonus $type is not complete")
            user.bonusClaims[type] = (user.bonusClaims[type] ?: 0) + 1
            user.coins += bonus.coins
            bonuses(user)
        }
        router.add("GET", "bonus-priority") {
            mapOf("items" to BONUSES.mapIndexed { i, b -> mapOf("type" to b.type.toString(), "priority" to i) })
        }
        router.add("GET", "v3/calendar") { r -> mapOf("data" to calendar(state.user(r))) }
        router.add("POST", "v3/calendar-daily-reward") { r ->
            val user = state.user(r)
            if (calendarTaken(user)) throw ApiFailure(409, 1100, "Today's reward is already taken")
            val day = user.calendarDay % CALENDAR_DAYS
            val reward = calendarReward(day)
            user.coins += reward
            user.calendarDay += 1
            user.lastCalendarDay = today()
            val milestone = (day + 1) in MILESTONES
            if (milestone) user.keys += 1
            mapOf("rewards" to mapOf("coins" to reward), "milestoneRewards" to if (milestone) mapOf("keys" to 1) else null)
        }
        router.add("GET", "v3/user-free-round") { r ->
            val user = state.user(r)
            val till = (today() + 1) * DAY
            // A used daily round waits for the next day's one.
            mapOf("daily" to if (user.lastFreeRoundDay == today()) mapOf("availableRounds" to 0, "availableFrom" to till, "availableTill" to till + DAY, "type" to 7, "image" to state.imageUrl("free_round_daily"))
                else mapOf("availableRounds" to 1, "availableTill" to till, "type" to 7, "image" to state.imageUrl("free_round_daily")),
                "personal" to if (user.freePlay > 0) mapOf("availableRounds" to user.freePlay, "availableTill" to till, "type" to 9, "image" to state.imageUrl("free_round_personal")) else null)
        }
        router.add("GET", "free-round-compensation") { r -> mapOf("coins" to state.user(r).compensationCoins) }
        router.add("POST", "v2/free-round-compensation") { r ->
            val user = state.user(r)
            user.coins += user.compensationCoins
            user.compensationCoins = 0
        }
        router.add("PATCH", "v2/user-gift") { r ->
            val user = state.user(r)
            val coins = user.giftCoins
            user.coins += coins
            user.giftCoins = 0
            mapOf("coins" to coins, "xps" to 0, "tickets" to 0, "keys" to 0, "freeRounds" to 0, "prizes" to emptyList<Any>(), "skins" to emptyList<Any>())
        }
        router.add("GET", "subscription-daily-gift") { mapOf("items" to emptyList<Any>()) }
        router.add("POST", "subscription-daily-gift-reward") { throw ApiFailure(403, 403, "No subscription") }
        router.add("GET", "v2/rewarded-video-status") { r ->
            val wait = state.user(r).lastVideoAt + VIDEO_PAUSE - System.currentTimeMillis()
            mapOf("result" to mapOf("nextVideoAvailableIn" to maxOf(0L, wait)))
        }
        router.add("POST", "rewarded-video-data") { r ->
            state.user(r).lastVideoAt = System.currentTimeMillis()
            state.records += r.path to r.body
        }
        router.add("GET", "personal-offer") {
            val offer = state.personalOfferItemId ?: throw ApiFailure(404, 3004, "No offer")
            mapOf("backgroundImage" to state.imageUrl("offer"), "storeItemId" to offer)
        }
        router.add("GET", "rolling-offer-status") { r ->
            if (rollingOfferSteps(state.user(r)).isEmpty()) mapOf<String, Any?>("startDate" to null, "availableTill" to null, "icon" to null)
            else mapOf("startDate" to today() * DAY, "availableTill" to (today() + 1) * DAY, "icon" to state.imageUrl("rolling_offer_icon"))
        }
        router.add("GET", "v3/rolling-offer") { r ->
            val steps = rollingOfferSteps(state.user(r))
            if (steps.isEmpty()) throw ApiFailure(404, 3004, "No rolling offer")
            mapOf("availableTill" to (today() + 1) * DAY, "logo" to state.imageUrl("rolling_offer_logo"),
                "items" to steps.take(r.qInt("limit") ?: steps.size).mapIndexed { i, step -> rollingOfferItem(step, i > 0) })
        }
        // Only the offer's next step is claimed here, and only a free one: a paid step is taken by its
        // purchase, which is never paid here.
        router.add("POST", "rolling-offer-reward") { r ->
            val user = state.user(r)
            val step = rollingOfferSteps(user).firstOrNull()
            if (step == null || r.str("jalmeMexId") != "rolling-${step.index}") throw ApiFailure(404, 3004, "No rolling offer step ${r.str("jalmeMexId")}")
            if (step.storeItem != null) throw ApiFailure(409, 1100, "Step ${step.index} is not paid")
            user.coins += step.coins
            user.keys += step.keys
            user.rollingOfferStep += 1
        }
        router.add("GET", "v4/time-limited-personal-offer") {
            state.timeLimitedOffers.map {
                mapOf("campaignId" to it.campaignId, "storeItemId" to it.storeItemId, "coinsAmount" to it.coinsAmount, "segment" to "",
                    "startDate" to it.startDate, "availableTill" to it.availableTill,
                    "icon" to state.imageUrl("tlpo_icon_${it.campaignId}"), "popupBackground" to state.imageUrl("tlpo_${it.campaignId}"))
            }
        }
        router.add("GET", "v2/daily-mission-status") { r -> if (state.dailyMissionsRunning) listOf(dailyMissions(state.user(r))) else emptyList() }
        router.add("POST", "daily-mission-reward") { r ->
            val user = state.user(r)
            if (!state.dailyMissionsRunning || r.str("userMissionId") != userMissionId(user)) throw ApiFailure(404, 3004, "No daily mission ${r.str("userMissionId")}")
            if (user.lastMissionRewardDay == today()) throw ApiFailure(409, 1100, "Today's missions are already claimed")
            if (missionsDone(user) < DAILY_MISSIONS) throw ApiFailure(409, 1100, "Today's missions are not complete")
            user.coins += MISSIONS_REWARD
            user.lastMissionRewardDay = today()
        }
        router.add("GET", "v2/happy-hour-status") {
            listOfNotNull(state.happyHourDiscount?.let {
                mapOf("discount" to it, "categoryIds" to state.categories.map { c -> c.id }, "startDate" to today() * DAY,
                    "availableTill" to (today() + 1) * DAY, "icon" to state.imageUrl("happy_hour_icon"), "background" to state.imageUrl("happy_hour"))
            })
        }
        router.add("GET", "popup") { mapOf("items" to emptyList<Any>()) }
        router.add("GET", "user-tournament-status") { r -> tournamentStatus(state.user(r)) }
        router.add("GET", "tournament-leadership-board/{id}") { r ->
            if (!state.tournamentRunning || r.param("id") != "board-${weekStart() / DAY}") throw ApiFailure(404, 3004, "No board ${r.param("id")}")
            mapOf("bottomText" to "Each game this week gives $TOURNAMENT_POINTS_PER_GAME points",
                "users" to tournamentRanking().mapIndexed { i, u ->
                    mapOf("userId" to u.id, "name" to u.name, "pointsSum" to tournamentPoints(u), "rank" to i + 1,
                        "bracketId" to TOURNAMENT_BRACKETS.firstOrNull { (i + 1) in it.second }?.first, "countryCode" to u.countryCode, "avatar" to u.avatar)
                },
                "brackets" to TOURNAMENT_BRACKETS.map { (id, ranks, coins) ->
                    mapOf("bracketId" to id, "name" to "Top ${ranks.last}", "rewardInCoins" to coins, "rankFrom" to ranks.first, "rankTill" to ranks.last)
                })
        }
        // The reward of last week's finished tournament, once, for a user ranked on its board.
        router.add("POST", "tournament-reward") { r ->
            val user = state.user(r)
            val finished = weekStart() - 7 * DAY
            val rank = tournamentRanking(finished).indexOf(user) + 1
            if (!state.tournamentRunning || rank == 0 || !user.tournamentRewardsClaimed.add(finished)) throw ApiFailure(404, 3004, "No tournament")
            val coins = TOURNAMENT_BRACKETS.firstOrNull { rank in it.second }?.third ?: 0
            user.coins += coins
            mapOf("rankInLeadershipBoard" to rank, "rewardInCoins" to coins,
                "assets" to listOf("winPopupLogo", "winPopupTextImage", "leadershipBoardLogo", "icon", "symbol", "tutorialLogo", "tutorialTopImage", "tutorialMiddleImage", "tutorialBottomImage")
                    .associateWith { state.imageUrl("tournament_$it") })
        }
        router.add("GET", "free-play-introduction") {
            mapOf("topImage" to state.imageUrl("free_play_top"), "middleImage" to state.imageUrl("free_play_middle"), "bottomImage" to state.imageUrl("free_play_bottom"))
        }
        // The great claw event of the week: each game the user plays to the drop this week is a
        // mission; a stage needs its missions after the ones before it and gives its reward once.
        router.add("GET", "great-claw-progress") { r -> greatClaw(state.user(r)) }
        router.add("POST", "great-claw-reward") { r ->
            val user = state.user(r)
            val stage = r.int("stage") ?: throw ApiFailure(400, 1004, "stage is needed")
            val reward = GREAT_CLAW_STAGES.getOrNull(stage - 1) ?: throw ApiFailure(404, 3004, "No stage $stage")
            if (greatClawMissions(user) < GREAT_CLAW_STAGES.take(stage).sumOf { it.first }) throw ApiFailure(409, 1100, "Stage $stage not reached")
            if (!user.greatClawClaimed.add(stage)) throw ApiFailure(409, 1100, "Stage $stage already claimed")
            user.coins += reward.second
            user.keys += reward.third
        }
    }

    private fun weekStart(): Long = ServerState.today().let { it - (it + 3) % 7 } * DAY

    private fun greatClawMissions(user: User) =
        state.sessions.values.count { it.userId == user.id && it.clawDropped && it.created >= weekStart() }

    private fun greatClaw(user: User): Map<String, Any?> = mapOf(
        "isFeatureAvailable" to true, "availableTill" to weekStart() + 7 * DAY, "missionsCompleted" to greatClawMissions(user),
        "stages" to GREAT_CLAW_STAGES.mapIndexed { i, stage ->
            mapOf<String, Any?>(
                "missions" to stage.first, "isRewardApplied" to ((i + 1) in user.greatClawClaimed),
                "rewards" to mapOf("coins" to stage.second, "keys" to stage.third),
            )
        },
    )

    private class Progress(val type: Int, val title: String, val current: Int, val maximum: Int, val coins: Int)

    private class BonusRule(val type: Int, val title: String, val maximum: Int, val coins: Int, val metric: (ServerState, User) -> Int)

    /** Each bonus fills with the user's games, wins or levels since it was last claimed. */
    private fun bonusProgress(user: User) = BONUSES.map { b ->
        val done = b.metric(state, user) - (user.bonusClaims[b.type] ?: 0) * b.maximum
        Progress(b.type, b.title, minOf(done, b.maximum), b.maximum, b.coins)
    }

    private fun bonuses(user: User) = mapOf("items" to bonusProgress(user).mapIndexed { grade, p ->
        mapOf("type" to p.type.toString(), "coinsToAdd" to p.coins, "progressCurrent" to p.current, "progressMaximum" to p.maximum, "title" to p.title, "grade" to grade)
    })

    private fun calendar(user: User): Map<String, Any?> {
        val taken = calendarTaken(user)
        val day = user.calendarDay % CALENDAR_DAYS
        return mapOf(
            "daysLeft" to CALENDAR_DAYS - day, "rewardAvailableFrom" to if (taken) (today() + 1) * DAY else today() * DAY,
            "rewardAvailableTill" to (today() + if (taken) 2 else 1) * DAY, "isRewardAvailable" to !taken,
            "milestoneDays" to MILESTONES, "totalDaysDuration" to CALENDAR_DAYS,
            "items" to (0 until CALENDAR_DAYS).map { d ->
                mapOf("day" to d + 1, "rewards" to mapOf("coins" to calendarReward(d)), "isRewardApplied" to (d < day), "isCurrentMilestoneDayApplied" to ((d + 1) in MILESTONES && d < day))
            },
        )
    }

    /** Today's missions are the user's games today (one game a mission), claimable once all are done. */
    private fun missionsDone(user: User) = minOf(DAILY_MISSIONS,
        state.sessions.values.count { it.userId == user.id && it.clawDropped && it.created >= today() * DAY })

    private fun userMissionId(user: User) = "${user.id}-${today()}"

    /** The user's daily missions: today's pack with its progress, or, once claimed, when the next pack opens. */
    private fun dailyMissions(user: User): Map<String, Any?> {
        val assets = mapOf("lobbyIcon" to state.imageUrl("mission_icon"), "missionPopupBackground" to state.imageUrl("mission_background"),
            "winPopupBackground" to state.imageUrl("mission_win"), "rewardIcon" to state.imageUrl("coins"), "nextMissionPopupLogo" to state.imageUrl("mission_next"))
        if (user.lastMissionRewardDay == today()) {
            return mapOf("startDate" to today() * DAY, "availableFrom" to (today() + 1) * DAY, "rewardType" to MISSIONS_REWARD_COINS, "assets" to assets)
        }
        val done = missionsDone(user)
        val white = mapOf("a" to 255, "r" to 255, "g" to 255, "b" to 255)
        val orange = mapOf("a" to 255, "r" to 255, "g" to 160, "b" to 0)
        return mapOf(
            "startDate" to today() * DAY, "availableTill" to (today() + 1) * DAY, "userMissionId" to userMissionId(user),
            "missionId" to "play-${minOf(done + 1, DAILY_MISSIONS)}", "rewardAmount" to MISSIONS_REWARD.toString(), "rewardType" to MISSIONS_REWARD_COINS,
            "progress" to mapOf("current" to done, "target" to DAILY_MISSIONS), "assets" to assets,
            "info" to mapOf("text" to "Play %@ of %@ games today", "color" to white,
                "attributes" to listOf(mapOf("value" to done.toString(), "color" to orange), mapOf("value" to DAILY_MISSIONS.toString(), "color" to orange))),
        )
    }

    /** The user's points in the tournament of the week from [week]: each game played to the drop that week. */
    private fun tournamentPoints(user: User, week: Long = weekStart()) = TOURNAMENT_POINTS_PER_GAME *
        state.sessions.values.count { it.userId == user.id && it.clawDropped && it.created >= week && it.created < week + 7 * DAY }

    /** The users on the board of the week from [week] (those whose points reach the threshold), best first. */
    private fun tournamentRanking(week: Long = weekStart()) =
        state.users.values.filter { tournamentPoints(it, week) >= TOURNAMENT_THRESHOLD }.sortedByDescending { tournamentPoints(it, week) }

    /** This week's tournament as the user sees it: unlocked (ranked on its board) once the points reach its threshold. */
    private fun tournamentStatus(user: User): Map<String, Any?> {
        if (!state.tournamentRunning) return mapOf("isRewardAvailable" to false)
        val week = weekStart() / DAY
        val points = tournamentPoints(user)
        val ranked = tournamentRanking()
        return mapOf(
            "currentTournament" to mapOf(
                "startDate" to weekStart(), "availableTill" to weekStart() + 7 * DAY, "pointsSum" to points,
                "minThresholdInPoints" to TOURNAMENT_THRESHOLD, "rankInLeadershipBoard" to ranked.indexOf(user).takeIf { it >= 0 }?.plus(1),
                "leadershipBoardId" to "board-$week", "campaignId" to "tournament-$week",
            ),
            "assets" to listOf("leadershipBoardLogo", "icon", "symbol", "tutorialLogo", "tutorialTopImage", "tutorialMiddleImage", "tutorialBottomImage")
                .associateWith { state.imageUrl("tournament_$it") },
            "isRewardAvailable" to (user in tournamentRanking(weekStart() - 7 * DAY) && (weekStart() - 7 * DAY) !in user.tournamentRewardsClaimed),
        )
    }

    /** A rolling offer step: free ones give coins or keys, paid ones are a store item's pack. */
    private class OfferStep(val index: Int, val storeItem: StoreItem?, val coins: Int, val keys: Int)

    /** The steps of today's rolling offer the user has still to take: free and paid in turn. */
    private fun rollingOfferSteps(user: User): List<OfferStep> {
        if (!state.rollingOfferRunning) return emptyList()
        val steps = (0 until ROLLING_OFFER_STEPS).map { i ->
            val item = if (i % 2 == 1) state.storeItems[(i / 2 + 1) % state.storeItems.size] else null
            OfferStep(i, item, item?.coins ?: 25 * (i + 1), item?.keys ?: i / 2)
        }
        return steps.drop(user.rollingOfferStep)
    }

    private fun rollingOfferItem(step: OfferStep, locked: Boolean) = mapOf(
        "id" to "rolling-${step.index}", "isLocked" to locked, "background" to state.imageUrl("rolling_offer_item"),
        "storeItem" to step.storeItem?.let { mapOf("id" to it.id, "price" to it.price, "currency" to "USD") },
        "reward" to mapOf("coins" to step.coins, "keys" to step.keys.takeIf { it > 0 }),
    )

    private fun banner(b: Map<String, Any?>) = b + ("image" to state.imageUrl(b["image"].toString()))

    private fun calendarReward(day: Int) = 10 * (day + 1)

    /** Today's reward is not to be taken: taken already, or the calendar is not running. */
    private fun calendarTaken(user: User) = user.lastCalendarDay == today() || !state.calendarRunning

    private fun today() = ServerState.today()

    private companion object {
        val DAY = TimeUnit.DAYS.toMillis(1)
        val VIDEO_PAUSE = TimeUnit.MINUTES.toMillis(10)
        /** The great claw's stages: each one's missions, then its reward in coins and keys. */
        val GREAT_CLAW_STAGES = listOf(Triple(2, 50, 0), Triple(3, 0, 2), Triple(5, 200, 3))
        const val CALENDAR_DAYS = 7
        const val ROLLING_OFFER_STEPS = 4
        const val TOURNAMENT_POINTS_PER_GAME = 10
        const val TOURNAMENT_THRESHOLD = 50
        /** The board's brackets: id, ranks, reward in coins. */
        val TOURNAMENT_BRACKETS = listOf(Triple("top", 1..3, 500), Triple("next", 4..10, 100))
        const val DAILY_MISSIONS = 3
        const val MISSIONS_REWARD = 50
        const val MISSIONS_REWARD_COINS = 0
        val MILESTONES = listOf(3, 7)
        val BONUSES = listOf(
            // Friends who joined through the user's invite: none join here (no one else signs up).
            BonusRule(2, "Invite friends", 1, 100) { _, _ -> 0 },
            BonusRule(3, "Play games", 10, 50) { s, u -> s.sessions.values.count { it.userId == u.id && it.clawDropped } },
            BonusRule(4, "Win prizes", 3, 100) { _, u -> u.wins },
            BonusRule(6, "Level up", 1, 30) { _, u -> u.level - 1 },
        )
    }
}
