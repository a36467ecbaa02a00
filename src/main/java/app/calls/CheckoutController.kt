/*
 * Loads and holds the store state that checkout reads: store items, in-app items, bundles and
 * subscription offers, each in a StateHolder that starts empty. loadStoreState runs the full load
 * as one chain of steps, and the other methods fetch or look up single parts of it. Every network
 * request except getStoreItem goes through callSingle with the API, network prefs and user store.
 * Requests that need a country take it from getCountryCode's fallback chain. The find methods only
 * read current holder values, so they return null until a load has filled them.
 */
package app.calls

import android.os.Build
import app.analytics2.AnalyticsEvents
import app.api.NorbevexApi
import app.avatar.SubscriptionTiers
import app.callbacks3.RemoteSettings
import app.callbacks3.SettingsProvider
import app.norbevex.StringResources
import app.config.AppServices
import app.core.AppContext
import app.injection.LambdaAdapter
import app.mapping.IntMapper
import app.prefs.FlagPrefs
import app.prefs.PrefsProvider
import app.prefs.TimerPrefs
import app.prefs.UserStore
import app.reactive.SingleResult
import app.reactive.android.MainSchedulers
import app.reactive.disposables.DisposableGroup
import app.reactive.flow.Flow
import app.reactive.schedulers.IoSchedulers
import app.reactive.single.ChainedFlow
import app.reactive.single.FallbackFlow
import app.reactive.single.FinallyFlow
import app.reactive.single.FlowFlatMap
import app.reactive.single.FlowMap
import app.reactive.single.HandledFlow
import app.reactive.single.MappedFlow
import app.reactive.single.PublisherFlow
import app.reactive.single.ZippedFlow
import app.reactive.subjects.StateHolder
import app.rx.ConsumerAdapter
import app.skins.Function1Adapter
import app.store.StoreAction
import app.user.session.FunctionDispatcher
import app.event.StoreLoadStep
import app.util.callSingle
import com.synorio.norbevex.api.store.ShippingOrderRequest
import com.synorio.norbevex.model.api.store.StoreBundleApiModel
import com.synorio.norbevex.model.api.store.StoreBundlesResponse
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferType
import com.google.android.play.core.assetpacks.a1_2
import common.util.SystemInfo

class CheckoutController(
  val infoLoader: SettingsProvider,
  val eventHandler: AnalyticsEvents,
  val norbevexApi: NorbevexApi,
  val userModelPrefs: UserStore,
  val networkPrefs: PrefsProvider,
  val developerPrefs: FlagPrefs,
  val promotionPrefs: TimerPrefs
) {

  val disposables = DisposableGroup()
  /**
   * Each list holder starts empty rather than null, so the find methods work before any load and
   * simply match nothing.
   */
  val storeItems: StateHolder<List<StoreItemApiModel>> =
    StateHolder.of(emptyList())
  val inAppItems: StateHolder<List<StoreItemApiModel>> =
    StateHolder.of(emptyList())
  val bundles: StateHolder<List<StoreBundleApiModel>> =
    StateHolder.of(emptyList())
  val subscriptionOffers: StateHolder<List<SubscriptionOfferModel>> =
    StateHolder.of(emptyList())
  val purchaseInProgress: StateHolder<Boolean> = StateHolder.of(false)
  var infoCache: Flow? = null
  /**
   * Set by loadSubscriptionItems from the item fetched without a country, and only when that item
   * is non-null.
   */
  var subscriptionOffer: SubscriptionOfferModel? = null
  var pendingOffer: SubscriptionOfferModel? = null

  fun getInfo(): RemoteSettings {
    return infoLoader.settings
  }

  /**
   * Both subscribe and delivery use the io scheduler, so callers must switch to the main thread
   * before touching UI.
   */
  fun submitShippingOrder(orderRequest: ShippingOrderRequest?): PublisherFlow<*> {
    return callSingle(norbevexApi, networkPrefs, userModelPrefs, ShippingOrderCall(orderRequest))
      .subscribeOn(IoSchedulers.io)
      .observeOn(IoSchedulers.io)
  }

  /**
   * Returns the first bundle with an equal id, or null; a null id matches only bundles whose id is
   * also null.
   */
  fun findBundle(id: String?): StoreBundleApiModel? {
    return bundles.getValue()?.find { it.id == id }
  }

  /**
   * Each stage is a FlowFlatMap over the previous one, so the order here is the order of the load:
   * offers, the start handler, StoreLoadStep, items, bundles, then sale status. Results are
   * delivered on the main thread.
   */
  fun loadStoreState(): PublisherFlow<*> {
    // For users outside the A/B test this yields Unit at once, so the chain continues without an
    // offers request.
    val offers = loadSubscriptionOffers()
    val started = ChainedFlow(offers, ConsumerAdapter(14, StoreLoadStartHandler(this)))
    val firstStep = FlowFlatMap(started, StoreLoadStep(this, 6))
    val withItems = FlowFlatMap(firstStep, Function1Adapter(19, StoreItemsLoader(this)))
    // The store's bundles (v4/store-bundle) go to bundles, which the store list reads.
    val withBundles = FlowFlatMap(withItems, Function1Adapter(22) { _: Any? ->
      callSingle(norbevexApi, networkPrefs, userModelPrefs, { api: NorbevexApi -> api.getStoreBundles() })
        .doOnSuccess { StoreBundlesHandler(this)(it as StoreBundlesResponse) }
    })
    val withSale = FlowFlatMap(withBundles, Function1Adapter(22, SaleStatusLoader(this)))
    // The handler wraps the chain after every stage, so one StoreLoadErrorHandler covers a failure
    // in any step.
    val handled = HandledFlow(withSale, HandlerAdapter(0, StoreLoadErrorHandler(this)))
    return FinallyFlow(handled, StoreAction(this, 3))
      .observeOn(MainSchedulers.mainThread())
  }

  // Developer override first, then the default country, then the device configuration, then US
  /** The store item [storeItemId] as the store offers it to this user. */
  fun getStoreItem(storeItemId: String) = norbevexApi.getStoreItem(
    storeItemId, java.util.Locale.getDefault().language, getCountryCode(), null, null, resolvePaymentMode()
  )

  /**
   * Each source is used only when the one before it is empty. For example, with no forced country,
   * an empty default and a device country of DE, the result is DE; if all three are empty it is
   * US. Failing to read the configuration throws a RuntimeException instead of falling back to US.
   */
  fun getCountryCode(): String {
    return developerPrefs.forcedStoreCountry
      .ifEmpty {
        StringResources.defaultCountry()
          .ifEmpty {
            val configCountry = try {
              // API 24 and later read the first entry of the locale list; older versions read the
              // single configuration locale.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) AppContext.get().resources.configuration.locales[0]
                .country
              else AppContext.get().resources.configuration.locale.country
            } catch (e: Throwable) {
              throw RuntimeException(
                "Can't obtain configuration or country in " +
                    "StoreRepository.getLocaleFromConfiguration because of " + e, e
              )
            }
            configCountry.ifEmpty { "US" }
          }
      }
  }

  fun fetchStoreItems(): FlowMap<*> {
    val source = callSingle(norbevexApi, networkPrefs, userModelPrefs, StoreContentCall)
    val withFallback = FallbackFlow(source, IntMapper(6), null)
    return FlowMap(withFallback, LambdaAdapter(18, StoreContentHandler(this)))
  }

  /**
   * Takes the language from SystemInfo, whereas getStoreItem uses the default Locale's language.
   */
  fun refreshStoreItems(): FlowMap<*> {
    val language = SystemInfo.getLanguageCode()
    val country = getCountryCode()
    val source = callSingle(
      norbevexApi,
      networkPrefs,
      userModelPrefs,
      StoreRefreshCall(language, country, null, this)
    )
    return FlowMap(source, LambdaAdapter(15, StoreRefreshHandler(this)))
  }

  /**
   * Fetches two subscription items on the io scheduler, one with a null argument and one with the
   * country code, and zips them, so SubscriptionOffersMerger runs only when both have produced a
   * result.
   */
  fun loadSubscriptionItems(): ZippedFlow<*> {
    val defaultItem = FlowMap(
      fetchOrderStatus(null).subscribeOn(IoSchedulers.io),
      ConsumerAdapter(17) { item: SubscriptionItemApiModel? ->
        if (item != null) {
          subscriptionOffer = SubscriptionOfferModel(item)
        }
      }
    )
    val countryItem = FlowMap(
      fetchOrderStatus(getCountryCode()).subscribeOn(IoSchedulers.io),
      ConsumerAdapter(18, PendingOfferSaver(this))
    )
    return SingleResult.zip(defaultItem, countryItem, PairCombiner(0, SubscriptionOffersMerger))
  }

  /**
   * The in-app list is searched first, so when an id appears in both lists the in-app item is
   * returned.
   */
  fun findStoreItemById(storeItemId: String): StoreItemApiModel? {
    val itemInApp: StoreItemApiModel? = findStoreItem(inAppItems, storeItemId)
    if (itemInApp != null) return itemInApp else return findStoreItem(storeItems, storeItemId)
  }

  /**
   * Returns the first offer of SUBSCRIPTION type, or null if none is loaded.
   */
  fun findSubscriptionOffer(): SubscriptionOfferModel? {
    return subscriptionOffers.getValue()?.find { it.type == SubscriptionOfferType.SUBSCRIPTION }
  }

  /**
   * Sets no scheduler, so each caller picks its own; loadSubscriptionItems uses io.
   */
  fun fetchOrderStatus(
    sessionId: String?
  ): MappedFlow<*> {
    val source = callSingle(norbevexApi, networkPrefs, userModelPrefs, SubscriptionItemCall(sessionId))
    return MappedFlow(source, Function1Adapter(21, SubscriptionItemMapper))
  }

  /**
   * The request runs on io and its result arrives on the main thread.
   */
  fun checkSession(sessionId: String): PublisherFlow<*> {
    return callSingle(norbevexApi, networkPrefs, userModelPrefs, SessionCheckCall(sessionId))
      .subscribeOn(IoSchedulers.io)
      .observeOn(MainSchedulers.mainThread())
  }

  /**
   * Requests offers for every SubscriptionOfferType value, and only for users in the A/B test.
   */
  private fun loadSubscriptionOffers(): SingleResult<*> {
    val offerTypes = SubscriptionOfferType.values()
    if (!SubscriptionTiers.isInAbTest(userModelPrefs)) {
      return SingleResult.just(
        Unit
      )
    }
    val offers = callSingle(
      norbevexApi,
      networkPrefs,
      userModelPrefs,
      SubscriptionOffersCall(offerTypes, this)
    )
      .subscribeOn(IoSchedulers.io)
      .observeOn(MainSchedulers.mainThread())
    return FlowMap(offers, ConsumerAdapter(15, SubscriptionOffersHandler(this)))
  }

  companion object {

    /**
     * Shared by findStoreItemById for both the store and in-app holders.
     */
    fun findStoreItem(
      storeItems: StateHolder<List<StoreItemApiModel>>,
      id: String?,
    ): StoreItemApiModel? {
      return storeItems.getValue()?.find { it.id == id }
    }

    /**
     * Returns 0 for Fenvivia payments and 3 for in-app payments.
     */
    fun resolvePaymentMode(): Int {
      val inapp = { 3 }
      val fenvivia = { 0 }
      // The flag is read on each call, so a change applies to the next request that uses the
      // payment mode.
      return if (AppServices.isFenviviaPayment) {
        fenvivia()
      } else {
        inapp()
      }
    }
  }
}
