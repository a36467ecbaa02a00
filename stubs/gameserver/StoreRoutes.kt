// Stand-in for the game backend's store endpoints: coin packs, bundles, out-of-coins items, sale
// status, orders (created, never verified as paid: every payment check answers unpaid), the
// freebie shop (tickets) and skins (bought with coins), answered from ServerState.
package gameserver

/**
 * Registers the store's handlers on a Router; each answers from the shared ServerState and fails
 * by throwing ApiFailure with an HTTP status and an error code. Handlers that act for a user first
 * resolve that user from the access token, so an unknown token gives 401 before anything changes.
 * Buying with tickets or coins checks the skin or prize, the level, the balance or ownership
 * before subtracting, then adds a won prize or an owned skin to the state. The order routes record
 * an Order once any item id given names a store item or bundle; the in-app route returns its id,
 * the other three refuse it as unpaid, and the update route looks up the caller's own order and
 * stores its purchase token before refusing.
 */
class StoreRoutes(private val state: ServerState) {

    fun register(router: Router) {
        router.add("GET", "v2/store") { r -> state.user(r); mapOf("store" to state.storeItems.map(::storeItem)) }
        router.add("GET", "store/{itemId}") { r ->
            state.user(r)
            mapOf("storeItem" to storeItem(item(r.param("itemId"))))
        }
        router.add("GET", "v4/store-bundle") {
            mapOf("items" to state.bundles.map {
                mapOf(
                    "id" to it.id, "storeItemId" to it.storeItemId, "position" to it.position, "title" to it.title,
                    "reward" to mapOf("coins" to it.coins, "tickets" to it.tickets, "keys" to it.keys),
                    "wasCoins" to item(it.storeItemId).coins,
                    // The bundle's coins over those of the store item it is sold as, in whole percents.
                    "salePercentage" to (it.coins - item(it.storeItemId).coins) * 100 / item(it.storeItemId).coins,
                )
            })
        }
        router.add("GET", "v2/out-of-coins-item") { r ->
            val need = r.qInt("gameCost") ?: 0
            mapOf("items" to state.storeItems.filter { it.coins >= need }.map {
                mapOf("id" to it.id, "storeItem" to mapOf("id" to it.id, "price" to it.price, "currency" to "USD"), "reward" to mapOf("coins" to it.coins))
            })
        }
        router.add("GET", "subscription-offer") { r ->
            val types = (r.q("types") ?: "").split(',').mapNotNull { it.trim().toIntOrNull() }
            mapOf("items" to state.subscriptionOffers.filter { types.isEmpty() || it.type in types }.map {
                mapOf("id" to it.id, "rewards" to mapOf("coins" to it.coins), "type" to it.type,
                    "storeItem" to mapOf("id" to "subscription_${it.id}", "price" to it.price, "currency" to "USD"))
            })
        }
        router.add("GET", "sale-status") { mapOf("isActive" to state.saleActive) }
        router.add("GET", "payment/permission") { r -> mapOf("allowed" to (state.countries.firstOrNull { it.code == state.user(r).countryCode }?.paymentAllowed ?: false)) }
        router.add("GET", "fenvivia/token") { r -> mapOf("token" to "pay-" + state.user(r).id + "-" + (r.q("paymentEnvironment") ?: "TEST")) }

        router.add("POST", "order/v2/android-inapp") { r ->
            val order = newOrder(r, r.str("itemId") ?: r.str("storeBundleId"), "android-inapp")
            mapOf("orderId" to order.id)
        }
        router.add("PUT", "order/android-inapp/{orderId}") { r ->
            val order = ownOrder(r, r.param("orderId"))
            order.purchaseToken = r.str("purchaseToken")
            // Billing answers unpaid: no purchase token is ever accepted as paid here.
            throw ApiFailure(402, 4002, "Order ${order.id} is not paid")
        }
        router.add("POST", "v2/order/fenvivia") { r ->
            val order = newOrder(r, r.str("itemId"), "gpay")
            throw ApiFailure(402, 4002, "Order ${order.id} is not paid")
        }
        router.add("POST", "v2/order/fenvivia-credit-card") { r ->
            val order = newOrder(r, r.str("itemId"), "credit-card")
            throw ApiFailure(402, 4002, "Order ${order.id} is not paid")
        }
        router.add("POST", "order/fenvivia/paypal") { r ->
            val order = newOrder(r, r.str("itemId"), "paypal")
            throw ApiFailure(402, 4002, "Order ${order.id} is not paid")
        }

        router.add("GET", "freebie-shop/status") { r -> state.user(r); mapOf("status" to 1) }
        router.add("GET", "freebie-shop/item") { r ->
            val offset = r.qInt("offset") ?: 0
            val items = state.prizes.values.map { mapOf("id" to it.id, "name" to it.name, "image" to state.imageUrl(it.id), "costInTickets" to it.redeemValue * 10, "fromUserLevel" to it.freebieFromLevel) }
            mapOf("items" to items.drop(offset).take(r.qInt("count") ?: items.size), "total" to items.size)
        }
        router.add("POST", "prize") { r ->
            val user = state.user(r)
            val prize = state.prize(r.str("itemId") ?: r.str("prizeId") ?: "")
            if (user.level < prize.freebieFromLevel) throw ApiFailure(400, 2103, "Progress level too low")
            val cost = prize.redeemValue * 10
            if (user.tickets < cost) throw ApiFailure(400, 2001, "Not enough tickets")
            user.tickets -= cost
            state.wonPrizes += WonPrize(state.newId("uprize"), user.id, prize.id, "", System.currentTimeMillis())
        }

        router.add("GET", "skin") { r ->
            val user = state.user(r)
            mapOf("items" to state.skins.map {
                mapOf(
                    "skinId" to it.id, "userSkinId" to if (it.id in user.ownedSkins) "${user.id}:${it.id}" else null,
                    "assetsUrls" to mapOf("android" to state.imageUrl(it.id)), "isActive" to (user.activeSkinId == it.id),
                    "isHidden" to it.hidden, "costInCoins" to it.costInCoins, "icon" to state.imageUrl(it.id), "assetsUpdatedAt" to 0L,
                )
            })
        }
        router.add("POST", "user-skin") { r ->
            val user = state.user(r)
            val skin = state.skins.firstOrNull { it.id == r.str("skinId") } ?: throw ApiFailure(404, 3004, "No skin")
            if (skin.id in user.ownedSkins) throw ApiFailure(409, 1100, "Skin already owned")
            if (user.coins < skin.costInCoins) throw ApiFailure(400, 2001, "Not enough coins")
            user.coins -= skin.costInCoins
            user.ownedSkins += skin.id
        }
        router.add("PATCH", "user-skin") { r ->
            val user = state.user(r)
            val skinId = r.str("skinId") ?: user.activeSkinId
            if (skinId !in user.ownedSkins) throw ApiFailure(403, 403, "Skin not owned")
            user.activeSkinId = if (r.bool("isActive") == true) skinId else state.skins.first().id
        }
    }

    private fun item(id: String) = state.storeItems.firstOrNull { it.id == id } ?: throw ApiFailure(404, 3004, "No store item $id")

    private fun storeItem(it: StoreItem): Map<String, Any?> = mapOf(
        "id" to it.id, "name" to it.name, "currency" to "USD", "price" to it.price, "coins" to it.coins, "keys" to it.keys,
        "coinsOriginal" to it.coins, "pos" to it.pos, "skuAndroid" to it.sku, "isVisible" to true, "onSale" to state.saleActive,
        "image" to state.imageUrl(it.id),
    )

    private fun newOrder(r: Request, itemId: String?, kind: String): Order {
        val user = state.user(r)
        if (itemId != null && state.storeItems.none { it.id == itemId } && state.bundles.none { it.id == itemId }) {
            throw ApiFailure(404, 3004, "No store item $itemId")
        }
        return Order(state.newId("order"), user.id, itemId, kind, System.currentTimeMillis()).also { state.orders[it.id] = it }
    }

    private fun ownOrder(r: Request, id: String): Order {
        val user = state.user(r)
        return state.orders[id]?.takeIf { it.userId == user.id } ?: throw ApiFailure(404, 3004, "No order $id")
    }
}
