/*
 * Declares the client's HTTP endpoints with Retrofit annotations, and Retrofit builds each request
 * from them. Relative paths resolve against the client's base URL. The three @Url methods take
 * their address from the caller, and all three carry the same @FirebaseTimeout key. Most calls
 * return RxJava 2 Single or Completable: nothing is sent until subscription, and a non-2xx status
 * arrives as an error. registerNotificationToken instead wraps the Response, the two in-app order
 * calls are suspend functions, and several resources are reached through different verbs on one
 * path.
 */
package api

import app.timeout.FirebaseTimeout
import com.synorio.norbevex.api.store.ShippingOrderRequest
import com.synorio.norbevex.core_network_impl.interceptors.timeout.TimeoutFirebaseKey
import com.synorio.norbevex.feature.machine.api.GameReadyMachineArrayApiModel
import com.synorio.norbevex.feature.machine.api.LocalGameState
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.MechanismTypeArrayModel
import com.synorio.norbevex.model.api.bonus.BonusArrayApiModel
import com.synorio.norbevex.model.api.bonus.BonusPriorityResponse
import com.synorio.norbevex.model.api.claim.ExchangeFewPrizesRequestModel
import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.model.api.developermenu.DeveloperMachineListApiModel
import com.synorio.norbevex.model.api.developermenu.DeveloperMachineListItemApiModel
import com.synorio.norbevex.model.api.developermenu.FullMachineArrayApiModel
import com.synorio.norbevex.model.api.game.BonusMachineRequestModel
import com.synorio.norbevex.model.api.game.LatencyMeasureModel
import com.synorio.norbevex.model.api.game.LobbyPrizeArrayApiModel
import com.synorio.norbevex.model.api.game.LogModel
import com.synorio.norbevex.model.api.game.MachineCategoryArrayApiModel
import com.synorio.norbevex.model.api.game.MachineStateModel
import com.synorio.norbevex.model.api.game.MessageIdModel
import com.synorio.norbevex.model.api.game.MessageResponse
import com.synorio.norbevex.model.api.game.MoveEventModel
import com.synorio.norbevex.model.api.game.MovementsLeftResponse
import com.synorio.norbevex.model.api.game.QuitFromQueueResponse
import com.synorio.norbevex.model.api.game.RelevantGameCostApiModel
import com.synorio.norbevex.model.api.game.ReorderMachinesModel
import com.synorio.norbevex.model.api.game.SearchTagsResponse
import com.synorio.norbevex.model.api.game.StartGameSessionResultModel
import com.synorio.norbevex.model.api.game.TimeoutModel
import com.synorio.norbevex.model.api.game.UpdateMachineModel
import com.synorio.norbevex.model.api.giftbox.GiftBoxApiModel
import com.synorio.norbevex.model.api.promotions.ApplyFreeRoundCompensationRequest
import com.synorio.norbevex.model.api.promotions.BannerArrayApiModel
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusApiModel
import com.synorio.norbevex.model.api.promotions.GetFreeRoundCompensationResponse
import com.synorio.norbevex.model.api.promotions.SessionResultModel
import com.synorio.norbevex.model.api.sale.SaleStatusApiModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.api.shopify.ShippingOrderModel
import com.synorio.norbevex.model.api.shopify.UserPrizesModel
import com.synorio.norbevex.model.api.store.AllowedModel
import com.synorio.norbevex.model.api.store.BalanceModel
import com.synorio.norbevex.model.api.store.FenviviaTokenModel
import com.synorio.norbevex.model.api.store.ClaimBonusModel
import com.synorio.norbevex.model.api.store.CreditCardRequestModel
import com.synorio.norbevex.model.api.store.CustomPurchasableElementApiListModel
import com.synorio.norbevex.model.api.store.FreebieShopItemListModel
import com.synorio.norbevex.model.api.store.FreebieShopPurchaseItemRequest
import com.synorio.norbevex.model.api.store.FreebieShopStatusModel
import com.synorio.norbevex.model.api.store.MachineActiveModel
import com.synorio.norbevex.model.api.store.PaypalRequestModel
import com.synorio.norbevex.model.api.store.PaypalUrlModel
import com.synorio.norbevex.model.api.store.SingleStoreItemModel
import com.synorio.norbevex.model.api.store.StoreBundlesResponse
import com.synorio.norbevex.model.api.store.StoreModel
import com.synorio.norbevex.model.api.user.EditDeveloperModel
import com.synorio.norbevex.model.api.user.ErrorModel
import com.synorio.norbevex.model.api.user.MachineUserListApiModel
import com.synorio.norbevex.model.api.user.UpdateTokenModel
import com.synorio.norbevex.model.api.wishlist.PrizeIdRequest
import com.synorio.norbevex.model.api.wishlist.PrizeIdsResponse
import com.synorio.norbevex.model.firebase.game.PrizeIdModel
import com.synorio.norbevex.subscription.api.SubscriptionClubberGift
import com.synorio.norbevex.subscription.api.SubscriptionClubberGiftApiResponse
import com.synorio.norbevex.subscription.api.SubscriptionListApiModel
import com.synorio.norbevex.util.purchase.billing.model.InAppOrderModel
import com.synorio.norbevex.util.purchase.billing.model.InAppOrderTokenModel
import com.synorio.norbevex.util.purchase.billing.model.OrderResponse
import com.synorio.norbevex.util.purchase.billing.model.SagaInAppOrderIdModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import network.PrizeHeaderAnimator

interface ServerApi: PrizeHeaderAnimator {
    /**
     * A null endDate, count or type is left out of the query, while gameSessionId is always sent;
     * for example (null, 20, null, "s1") requests v3/prize?count=20&gameSessionId=s1, with
     * parameters in declaration order.
     */
    @GET("v3/prize")
    fun getUserPrizes(
        @Query("endDate") endDate: Long?,
        @Query("count") count: Int?,
        @Query("type") type: Int?,
        @Query("gameSessionId") gameSessionId: String
    ): Single<UserPrizesModel>

    /**
     * An HTTP error status does not fail this stream; it arrives as a Response, so callers must
     * check isSuccessful before reading the body, and only transport or conversion failures reach
     * onError. removeNotificationToken uses DELETE on the same path.
     */
    @POST("user/notification/token")
    fun registerNotificationToken(@Body model: UpdateTokenModel): Observable<Response<MessageResponse>>

    @GET("freebie-shop/status")
    fun getFreebieShopStatus(): Single<FreebieShopStatusModel>

    /**
     * Posts to the general prize path rather than a freebie-shop path; the Completable ignores any
     * response body and completes only on a 2xx status.
     */
    @POST("prize")
    fun purchaseFreebieItem(@Body model: FreebieShopPurchaseItemRequest): Completable

    /**
     * Each null paging value is dropped from the query, so (null, 10) sends only count=10.
     */
    @GET("freebie-shop/item")
    fun getFreebieShopItems(
        @Query("offset") offset: Int?,
        @Query("count") count: Int?
    ): Single<FreebieShopItemListModel>

    @GET("machine-mechanism-type")
    fun getMechanismTypes(): Single<MechanismTypeArrayModel>

    /**
     * Uses the same token path as getFenviviaTokenForEnvironment but sends no paymentEnvironment
     * parameter.
     */
    @GET("fenvivia/token")
    fun getFenviviaToken(): Single<FenviviaTokenModel>

    @GET("session/{sessionId}")
    fun getSession(@Path("sessionId") sessionId: String): Single<SessionResultModel>

    @POST("order/fenvivia/paypal")
    fun createPaypalOrder(@Body model: PaypalRequestModel): Single<PaypalUrlModel>

    @GET("payment/permission")
    fun getPaymentPermission(): Single<AllowedModel>

    @GET("wishlist")
    fun getWishlist(): Single<PrizeIdsResponse>

    /**
     * With getWishlist and removeFromWishlist this forms one resource on the wishlist path. The id
     * travels in the request body here but as a prizeId query on DELETE; for example
     * removeFromWishlist("p1") sends DELETE wishlist?prizeId=p1.
     */
    @POST("wishlist")
    fun addToWishlist(@Body model: PrizeIdRequest): Completable

    @DELETE("wishlist")
    fun removeFromWishlist(@Query("prizeId") prizeId: String): Completable

    @GET("v2/promotion")
    fun getPromotionBanners(@Query("isBannerVisible") isBannerVisible: Boolean): Single<BannerArrayApiModel>

    /**
     * locale and paymentMethod are always sent; countryCode, couponId and deviceId are omitted
     * when null. getStoreItem takes the same query parameters but requires countryCode.
     */
    @GET("v2/store")
    fun getStore(
        @Query("locale") locale: String,
        @Query("countryCode") countryCode: String?,
        @Query("couponId") couponId: String?,
        @Query("deviceId") deviceId: String?,
        @Query("paymentMethod") paymentMethod: Int
    ): Single<StoreModel>

    @FirebaseTimeout(firebaseTimeoutKey = TimeoutFirebaseKey.CLIENT_RASPBERRY_REQUESTS_TIMEOUT_KEY)
    @GET
    fun fetchUrl(@Url url: String): Completable

    @GET("lobby-machine-prize")
    fun getLobbyMachinePrizes(
        @Query("prizeId") prizeId: String,
        @Query("categoryAlias") categoryAlias: String
    ): Single<GameReadyMachineArrayApiModel>

    /**
     * machineId is URL-encoded into a single path segment, so a slash inside it is escaped rather
     * than adding a segment. Joining uses the v6 path, while leaveMachineQueue uses the
     * unversioned one.
     */
    @POST("v6/machine/{machineId}/players")
    fun joinMachineQueue(
        @Path("machineId") machineId: String,
        @Body model: PrizeIdModel,
    ): Single<MessageResponse>

    /**
     * badConnectionRefund is non-null and always sent; for example ("m1", true) sends DELETE
     * machine/m1/players?badConnectionRefund=true.
     */
    @DELETE("machine/{machineId}/players")
    fun leaveMachineQueue(
        @Path("machineId") machineId: String,
        @Query("badConnectionRefund") badConnectionRefund: Boolean,
    ): Single<QuitFromQueueResponse>

    @FirebaseTimeout(firebaseTimeoutKey = TimeoutFirebaseKey.CLIENT_RASPBERRY_REQUESTS_TIMEOUT_KEY)
    @PUT
    fun updateGameState(
        @Url url: String,
        @Body model: LocalGameState
    ): Completable

    /**
     * Unlike updateGameState, this PUT expects a body converted into MovementsLeftResponse. A 204
     * or 205 reply, which has no body, fails the Single.
     */
    @FirebaseTimeout(firebaseTimeoutKey = TimeoutFirebaseKey.CLIENT_RASPBERRY_REQUESTS_TIMEOUT_KEY)
    @PUT
    fun sendMoveEvent(
        @Url url: String,
        @Body model: MoveEventModel
    ): Single<MovementsLeftResponse>

    /**
     * Ends a session with a PUT on the v2 path, whereas getSession reads the unversioned
     * session/{sessionId}.
     */
    @PUT("v2/session/{sessionId}")
    fun endGameSession(
        @Path("sessionId") sessionId: String,
        @Body model: TimeoutModel
    ): Single<StartGameSessionResultModel>

    @GET("popular-prize-tag")
    fun getPopularTags(): Single<SearchTagsResponse>

    /**
     * categoryId is required, while a null machineId is omitted; for example ("p1", null, "c1")
     * requests lobby-prize/p1?categoryId=c1.
     */
    @GET("lobby-prize/{prizeId}")
    fun getRelevantGameCost(
        @Path("prizeId") prizeId: String,
        @Query("machineId") machineId: String?,
        @Query("categoryId") categoryId: String
    ): Single<RelevantGameCostApiModel>

    /**
     * deviceHash goes into the X-Device-Hash header rather than the query. paymentEnvironment is a
     * required query parameter, even though it is declared after the body.
     */
    @POST("v2/order/fenvivia-credit-card")
    fun createCreditCardOrder(
        @Header("X-Device-Hash") deviceHash: String,
        @Body model: CreditCardRequestModel,
        @Query("paymentEnvironment") paymentEnvironment: String
    ): Single<BalanceModel>

    /**
     * type fills an Int path segment, so claimBonus(3, model) PUTs to v2/bonus/3/collected; the
     * reply has the same BonusArrayApiModel type that getBonusStatus returns.
     */
    @PUT("v2/bonus/{type}/collected")
    fun claimBonus(
        @Path("type") type: Int,
        @Body model: ClaimBonusModel
    ): Single<BonusArrayApiModel>

    @GET("free-round-compensation")
    fun getFreeRoundCompensation(): Single<GetFreeRoundCompensationResponse>

    @POST("v2/free-round-compensation")
    fun applyFreeRoundCompensation(@Body model: ApplyFreeRoundCompensationRequest): Completable

    /**
     * A null bradeRaType is omitted from the query.
     */
    @GET("v3/user-free-round")
    fun getFreeRoundBonus(@Query("bradeRaType") bradeRaType: Int?): Single<FreeRoundBonusApiModel>

    @POST("v2/free-round-queue")
    fun joinFreeRoundQueue(@Body model: BonusMachineRequestModel): Single<MergedMachinePrizeModel>

    @DELETE("user/notification/token")
    fun removeNotificationToken(@Query("deviceId") deviceId: String): Completable

    @POST("machine-chat/{machineId}/message")
    fun sendChatMessage(
        @Path("machineId") machineId: String,
        @Body model: MessageIdModel
    ): Completable

    /**
     * Because types is marked encoded = true, Retrofit inserts its value without percent-encoding;
     * the caller must pass it already encoded, since a raw reserved character would alter the
     * query.
     */
    @GET("subscription-offer")
    fun getSubscriptionOffers(
        @Query("types", encoded = true) types: String,
        @Query("countryCode") countryCode: String,
        @Query("paymentMethod") paymentMethod: Int,
        @Query("flowType") flowType: Int
    ): Single<SubscriptionListApiModel>

    /**
     * These suspend functions return the converted body directly and throw HttpException on a
     * non-2xx status, instead of emitting through Rx. Saving posts to order/v2/android-inapp,
     * while verifyInAppOrder puts the token body to the unversioned order/android-inapp path, with
     * orderId as a segment.
     */
    @POST("order/v2/android-inapp")
    suspend fun saveInAppOrder(@Body model: InAppOrderModel): SagaInAppOrderIdModel

    @PUT("order/android-inapp/{orderId}")
    suspend fun verifyInAppOrder(
        @Body model: InAppOrderTokenModel,
        @Path("orderId") orderId: String
    ): OrderResponse

    @GET("subscription-daily-gift")
    fun getDailySubscriptionGift(): Single<SubscriptionClubberGiftApiResponse>

    @POST("subscription-daily-gift-reward")
    fun claimDailySubscriptionGift(): Single<SubscriptionClubberGift>

    /**
     * Shares v7/lobby-prize with getLobbyPrizesByCategory, and only the query differs; for example
     * ("ball", 20, null) requests v7/lobby-prize?query=ball&limit=20.
     */
    @GET("v7/lobby-prize")
    fun searchLobbyPrizes(
        @Query("query") query: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Single<LobbyPrizeArrayApiModel>

    /**
     * categoryId, categoryAlias and isActiveCategory are always sent; limit and offset drop out
     * when null.
     */
    @GET("v7/lobby-prize")
    fun getLobbyPrizesByCategory(
        @Query("categoryId") categoryId: String,
        @Query("categoryAlias") categoryAlias: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("isActiveCategory") isActiveCategory: Boolean
    ): Single<LobbyPrizeArrayApiModel>

    /**
     * A null gameCost is left out, while countryCode and paymentMethod are always sent.
     */
    @GET("v2/out-of-coins-item")
    fun getRalneZaItems(
        @Query("gameCost") gameCost: Int?,
        @Query("countryCode") countryCode: String,
        @Query("paymentMethod") paymentMethod: Int
    ): Single<CustomPurchasableElementApiListModel>

    @GET("v10/prize-category")
    fun getPrizeCategories(@Query("locale") locale: String): Single<MachineCategoryArrayApiModel>

    @POST("user-log")
    fun sendLog(@Body model: ErrorModel): Completable

    @GET("v2/bonus/status")
    fun getBonusStatus(
        @Query("deviceId") deviceId: String,
        @Query("locale") locale: String
    ): Single<BonusArrayApiModel>

    @GET("sale-status")
    fun getSaleStatus(): Single<SaleStatusApiModel>

    /**
     * Same path as getFenviviaToken, with paymentEnvironment added to the query.
     */
    @GET("fenvivia/token")
    fun getFenviviaTokenForEnvironment(@Query("paymentEnvironment") paymentEnvironment: String): Single<FenviviaTokenModel>

    @GET("v4/store-bundle")
    fun getStoreBundles(): Single<StoreBundlesResponse>

    @POST("v2/shipping")
    fun requestShipping(@Body model: ShippingOrderRequest): Single<ShippingOrderModel>

    @PATCH("v2/user-gift")
    fun getGiftBox(): Single<GiftBoxApiModel>

    /**
     * The exchangeable-prize path is written here with POST and read with GET in
     * getExchangablePrizes; both reply with ExchangeablePrizesInfoApiModel.
     */
    @POST("exchangeable-prize")
    fun exchangePrizes(@Body model: ExchangeFewPrizesRequestModel): Single<ExchangeablePrizesInfoApiModel>

    @GET("store/{itemId}")
    fun getStoreItem(
        @Path("itemId") itemId: String,
        @Query("locale") locale: String,
        @Query("countryCode") countryCode: String,
        @Query("couponId") couponId: String?,
        @Query("deviceId") deviceId: String?,
        @Query("paymentMethod") paymentMethod: Int
    ): Single<SingleStoreItemModel>

    @GET("bonus-priority")
    fun getBonusPriority(): Single<BonusPriorityResponse>

    @POST("client-latency")
    fun sendMeasure(@Body model: LatencyMeasureModel): Completable

    /**
     * userPrizeIds is a single String and is omitted when null; exchangeSource is always sent.
     */
    @GET("exchangeable-prize")
    fun getExchangablePrizes(
        @Query("userPrizeIds") userPrizeIds: String?,
        @Query("exchangeSource") exchangeSource: String
    ): Single<ExchangeablePrizesInfoApiModel>

    /**
     * Only the userPrizeId path segment names what is redeemed, since this POST carries no
     * declared body; the reply is a BalanceModel.
     */
    @POST("prize/{userPrizeId}/redeem")
    fun redeemRewards(@Path("userPrizeId") userPrizeId: String): Single<BalanceModel>

    /** The user with the given id (app.calls.ApiLookupCall). */
    @GET("user/{userId}")
    fun lookupUser(@Path("userId") userId: String): Completable

    /**
     * Retrofit turns the enum into query text with its string conversion, which is toString()
     * unless a registered converter factory supplies one; a null leaves gameType out.
     */
    @GET("developer/machine")
    fun getDeveloperMachines(@Query("gameType") gameType: DeveloperMachineListItemApiModel.MachineGameType?): Single<DeveloperMachineListApiModel>

    @GET("developer/machine-state")
    fun getMachineState(): Single<MachineStateModel>

    @GET("developer/machine-prize")
    fun getDeveloperMachinePrizes(): Single<FullMachineArrayApiModel>

    @GET("reference/prize/{prizeId}")
    fun getBasicPrize(
        @Path("prizeId") prizeId: String,
        @Query("categoryId") categoryId: String
    ): Single<BasicPrizeModel>

    @PUT("admin/machine/{machineId}")
    fun updateMachine(
        @Path("machineId") machineId: String,
        @Body model: MachineActiveModel
    ): Completable

    @PUT("developer/user/me")
    fun updateDeveloperUser(@Body model: EditDeveloperModel): Completable

    /**
     * offset and count are non-null and always sent; for example ("e1", 0, 20) requests
     * admin/change-log/e1?offset=0&count=20.
     */
    @GET("admin/change-log/{entityId}")
    fun getChangeLog(
        @Path("entityId") entityId: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Single<LogModel>

    /**
     * This DELETE, getMachineWatchers' GET and addMachineWatcher's POST share one path; the two
     * writes send no body and report only success or failure.
     */
    @DELETE("machine/{machineId}/watchers")
    fun removeMachineWatcher(@Path("machineId") machineId: String): Completable

    @GET("machine/{machineId}/watchers")
    fun getMachineWatchers(@Path("machineId") machineId: String): Single<MachineUserListApiModel>

    @POST("machine/{machineId}/watchers")
    fun addMachineWatcher(@Path("machineId") machineId: String): Completable

    @PUT("admin/machine-prize")
    fun reorderMachines(@Body model: ReorderMachinesModel): Completable

    /**
     * Both ids fill path segments in order; for example ("m1", "p2", model) PUTs to
     * admin/machine/m1/available-prizes/p2.
     */
    @PUT("admin/machine/{machineId}/available-prizes/{prizeId}")
    fun updateMachinePrize(
        @Path("machineId") machineId: String,
        @Path("prizeId") prizeId: String,
        @Body model: UpdateMachineModel
    ): Completable
}
