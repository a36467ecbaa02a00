// Stand-in for the game backend's prize endpoints: the user's won prizes, shipping orders,
// exchanging prizes for coins, and the address lookup service (Find / Retrieve) with the
// address book in ServerState.
package gameserver

class PrizeRoutes(private val state: ServerState) {

    fun register(router: Router) {
        router.add("GET", "v3/prize") { r ->
            val user = state.user(r)
            val page = r.qInt("type") ?: PAGE_NEW
            val end = r.q("endDate")?.toLongOrNull() ?: Long.MAX_VALUE
            // A game session's id (the prizes a game gave) narrows the list to that game's prizes.
            val session = r.q("gameSessionId")?.takeIf { it.isNotEmpty() }
            val all = state.wonPrizes.filter { it.userId == user.id && pageOf(it) == page && (session == null || it.sessionId == session) }.sortedByDescending { it.created }
            val items = all.filter { it.created < end }.take(r.qInt("count") ?: all.size)
            mapOf("count" to items.size, "total" to all.size, "items" to items.map(::userPrize))
        }
        router.add("POST", "v2/shipping") { r ->
            val user = state.user(r)
            val ids = r.body.getAsJsonArray("items")?.map { it.asJsonObject.get("userPrizeId").asString } ?: emptyList()
            val prizes = ids.map { id -> state.userPrizes(user).firstOrNull { it.id == id && it.claimedAt == null } ?: throw ApiFailure(404, 3004, "No unclaimed prize $id") }
            if (prizes.isEmpty()) throw ApiFailure(400, 1004, "No prizes to ship")
            if (user.address == null && r.bool("skipShipping") != true) throw ApiFailure(400, 1006, "No delivery address")
            val now = System.currentTimeMillis()
            val order = ShippingOrder(state.newId("ship"), user.id, ids, SHIPPING_COST * prizes.size, SHIPPING_CREATED)
            prizes.forEach { it.claimedAt = now; it.shippingOrderId = order.id }
            state.shippingOrders += order
            mapOf("id" to order.id, "shippingCostTotal" to order.cost, "state" to order.state)
        }
        router.add("GET", "exchangeable-prize") { r ->
            val prizes = exchangeable(state.user(r), r.q("userPrizeIds"))
            mapOf("redeemCoinsSum" to prizes.sumOf { state.prize(it.prizeId).redeemValue }, "totalPrizes" to prizes.size)
        }
        router.add("POST", "exchangeable-prize") { r ->
            val user = state.user(r)
            val prizes = exchangeable(user, r.str("userPrizeIds"))
            val coins = prizes.sumOf { state.prize(it.prizeId).redeemValue }
            prizes.forEach { it.exchanged = true }
            user.coins += coins
            mapOf("redeemCoinsSum" to coins, "totalPrizes" to prizes.size)
        }
        router.add("POST", "prize/{userPrizeId}/redeem") { r ->
            val user = state.user(r)
            val prize = exchangeable(user, r.param("userPrizeId")).single()
            prize.exchanged = true
            user.coins += state.prize(prize.prizeId).redeemValue
            mapOf("balance" to user.coins)
        }
        // Unlike the public address lookup service this imitates, whose Find can also answer with
        // container items (a street or postcode to search again within), every item here is a
        // whole address of Type Address, matched by a case-insensitive substring of its text and
        // description; only Countries and Text are read, so a Container argument has no effect.
        router.add("PUT", "Find/v1.10/json3.ws") { r ->
            val countries = (r.q("Countries") ?: "").split(',').filter { it.isNotBlank() }
            val text = (r.q("Text") ?: "").lowercase()
            val found = state.addresses.filter { a ->
                (countries.isEmpty() || a.countryCode in countries) && (a.text + " " + a.description).lowercase().contains(text)
            }
            mapOf("Items" to found.map { mapOf("Id" to it.id, "Type" to "Address", "Text" to it.text, "Description" to it.description) })
        }
        // The address comes back with only these seven fields, fewer than the public address
        // lookup service's Retrieve gives for an address.
        router.add("PUT", "Retrieve/v1.20/json3.ws") { r ->
            val a = state.addresses.firstOrNull { it.id == r.q("Id") } ?: throw ApiFailure(404, 3004, "No address")
            val country = state.countries.firstOrNull { it.code == a.countryCode }?.name
            mapOf("Items" to listOf(mapOf(
                "Id" to a.id, "BuildingNumber" to a.buildingNumber, "Street" to a.street, "City" to a.city,
                "Province" to a.province, "CountryName" to country, "PostalCode" to a.postalCode,
            )))
        }
    }

    private fun pageOf(p: WonPrize) = when {
        p.exchanged -> PAGE_EXCHANGED
        p.claimedAt != null -> PAGE_CLAIMED
        else -> PAGE_NEW
    }

    private fun isExchangeable(p: WonPrize) = p.claimedAt == null && state.prize(p.prizeId).exchangeable

    /** The user's exchangeable prizes (unclaimed, of a prize that may be exchanged) among the comma-separated ids (all of them when none are given). */
    private fun exchangeable(user: User, ids: String?): List<WonPrize> {
        val wanted = ids?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val open = state.userPrizes(user).filter(::isExchangeable)
        if (wanted == null) return open
        return wanted.map { id -> open.firstOrNull { it.id == id } ?: throw ApiFailure(404, 3004, "No exchangeable prize $id") }
    }

    private fun userPrize(p: WonPrize): Map<String, Any?> {
        val prize = state.prize(p.prizeId)
        return mapOf(
            "userPrizeId" to p.id, "prizeId" to prize.id, "prizeShortName" to prize.shortName, "photo" to state.imageUrl(prize.id),
            "created" to p.created, "updated" to (p.claimedAt ?: p.created), "claimedAt" to p.claimedAt, "isExchangeable" to isExchangeable(p),
            "redeemValue" to prize.redeemValue, "prizeSkillTier" to prize.skillTier, "gameSessionId" to p.sessionId,
            "availableTill" to p.created + PRIZE_KEPT_MILLIS, "type" to pageOf(p), "isFreebie" to p.sessionId.isEmpty(),
            "shippingCost" to SHIPPING_COST, "retailPrice" to prize.redeemValue / 10f,
            // A prize won in a game comes with that game's recording; a freebie (no game) has none.
            "recordingUrl" to p.sessionId.takeIf { it.isNotEmpty() }?.let(state.videoUrl),
        )
    }

    private companion object {
        const val PAGE_NEW = 0
        const val PAGE_CLAIMED = 1
        const val PAGE_EXCHANGED = 2
        const val SHIPPING_CREATED = 0
        const val SHIPPING_COST = 4.99f
        const val PRIZE_KEPT_MILLIS = 30L * 24 * 60 * 60 * 1000
    }
}
