/*
 * Builds and holds the application-wide object graph as one component: each provider field stands
 * for one preference store, tracker, repository, API or helper, and SwitchingProvider.get
 * constructs the object for a numeric id by calling get() on the other fields of the same
 * component. The init block assigns every var provider field. Six bindings that need one another
 * (user model prefs, info loader, login prefs, event handler, rest client and NorbevexApi) start
 * as empty Dagger DelegateFactory objects and receive their delegates with setDelegate only after
 * the fields they reach are in place. The @JvmField properties after init re-expose some of these
 * providers under other names and types, and add further bindings with their own ids. The
 * companion's static methods hand out providers or build short-lived objects, and
 * injectNorbevexApp copies a fixed set of objects into the application and into
 * NotificationService's static fields.
 */
package app.injection

import android.content.Context
import android.content.SharedPreferences
import analytics.AnalyticsConfig
import analytics.AnalyticsTracker
import analytics.EventHandler
import analyticsimpl.AnalyticsDispatcher
import analyticsimpl.EventHandlerImpl
import app.api.NorbevexApi
import appcontext.ContextModule
import assets.AssetsStore
import assetsapi.AssetsApi
import async.DispatcherPool
import async.DownloadsModule
import async.ScopeFactory
import auth.AuthInterceptor
import auth.SessionInterceptor
import boosters.BoosterInventoryRepository
import boosters.BoosterOffersRepository
import boosters.BoosterPurchaseRepository
import boosters.BoostersRepository
import boostersapi.BoostersApi
import buildconfig.AppBuildConfig
import app.calendar.api.CalendarApi
import calendar.CalendarRepository
import calladapter.CallAdapterFactory
import carousel.CarouselApi
import carousel.CarouselInteractor
import carouselanalytics.CarouselTracker
import carouseldata.CarouselRepository
import checks.Checks
import chests.ChestsRepository
import chestsapi.ChestsApi
import com.synorio.norbevex.NorbevexApp
import com.synorio.norbevex.core_data.Localized
import com.synorio.norbevex.skins_makeover_carousel.layout.CarouselModule
import com.synorio.norbevex.skins_makeover_carousel.layout.MakeoverModule
import com.synorio.norbevex.ui.store.PurchaseEventController
import com.synorio.norbevex.util.purchase.billing.PurchaseRepository as BillingManager
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken
import app.user.api.UserApi as ConfigApi
import config.ConfigInteractor
import config.ConfigLoader
import config.ConfigRepository
import core.AppBuildConfigImpl
import core.CoreModule
import data.DataModule
import device.DeviceIdentity
import devicereport.DeviceReporter
import downloads.DownloadsConfig
import downloads.DownloadsManager
import downloads.DownloadsRepository
import downloadsapi.DownloadsApi
import downloadsapi.DownloadsService
import events.EventsApi
import factories.FactoryMethods
import features.FeatureModule
import filedownload.FileDownloader
import freeplay.FreePlayApi
import freeplay.FreePlayRepository
import freeplaystorage.FreePlayStorage
import headers.HeadersInterceptor
import headers.HeadersProvider
import httpclient.HttpClient
import httputil.Durations
import app.callbacks3.SettingsProvider as InfoLoader
import info.LevelInteractor
import app.callbacks3.PopupProvider as StringsPopupsInteractor
import app.timeout.FirebaseTimeoutInterceptor as InfoInterceptor
import infoimpl.InfoLoaderImpl
import infoimpl.SessionTracker
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.TimeUnit
import json.InstanceFactory
import json.JsonBuilder
import json.JsonTypeAdapter
import json.SerializerContract
import jsonconverter.JsonConverterFactory
import levels.LevelProgressInteractor
import lobby.LobbyFlags
import lobby.LobbyInteractor
import lobbyapi.LobbyApi
import lobbyconfig.LobbyConfig
import lobbydata.LobbyDataSource
import login.LoginApi
import login.LoginManager
import login.LogoutManager
import loginflow.LoginRefresher
import makeover.MakeoverRepository
import missions.MissionsRepository
import missionsapi.MissionsApi
import network.DeviceInfo
import network.ResponseConverterFactory
import api.filter.RetryAuthenticator as TokenAuthenticator
import app.config.BackendUrlProvider as CoreNetworkPrefs
import offers.OffersInteractor
import offers.OffersManager
import popups.StringsPopupsManager
import app.prefs.SettingsPrefs as AnalyticsPrefs
import app.prefs.AppPrefs
import app.prefs.SkinStore as AssetsPrefs
import app.prefs.PrefsProvider as CachePrefs
import prefs.CarouselPrefs
import app.prefs.FlagPrefs as DeveloperPrefs
import app.prefs3.GamePrefs
import app.prefs.SessionStore as LoginPrefs
import prefs.PopupPrefs
import prefs.PromoPrefs
import app.prefs.TimerPrefs as StorePrefs
import app.prefs.PrefsRegistry as UserLevelPrefs
import app.prefs.UserStore as UserModelPrefs
import app.prefs.SyncState as VolumePrefs
import app.prefs3.AppPrefs as AppPrefsImpl
import app.prefs3.DebugPrefs as DeveloperPrefsImpl
import app.prefs3.GamePrefs as GamePrefsImpl
import app.prefs3.UserSessionPrefs as LoginPrefsImpl
import app.prefs3.BoosterPrefs as UserLevelPrefsImpl
import app.prefs3.UserPreferences as UserModelPrefsImpl
import app.prefs3.VolumeModePrefs as VolumePrefsImpl
import prizeinfo.PrizeInfoInteractor
import prizes.PrizesInteractor
import javax.inject.Provider as InstanceProvider
import provisions.ProvisionMethods
import dagger.internal.DelegateFactory as DelegateProvider
import provisionsupport.Memoizer
import ranking.RankingManager
import rankingapi.RankingApi
import rankingdata.RankingRepository
import rankingui.RankingInteractor
import remote.RemoteConfigManager
import repository.AddressRepository
import repository.EventsRepository
import app.calls.MachineRepository2 as GameRepository
import repository.MachinesRepository
import repository.OrdersRepository
import app.calls.PrizeRepository
import repository.ProfileRepository
import repository.PurchaseRepository
import repository.ShippingRepository
import app.calls.StoreRepository
import repository.VouchersRepository
import restclient.RestClient
import sdk.SdkInitializer as ReviewManager
import serialization.LocalizedDeserializer
import serialization.SerializationModule
import signin.SignInClient
import smartlook.SmartLookHelper
import smartlookimpl.SmartLookTracker
import common.SoundManager as SoundPlayer
import sound.SoundManager as SoundPlayerImpl
import tracking.AttributionTracker
import app.address.AddressApi

/**
 * Holds the application-wide bindings. The eleven constructor modules are vals, read only by
 * SwitchingProvider branches and passed on to FactoryMethods and ProvisionMethods. Three
 * parameters share the DataModule type and two share FeatureModule, so swapping two of them still
 * compiles but hands the wrong module to, for example, the calendar (ids 80, 81), free-play (95,
 * 96), assets (53, 56, 59, 61, 62) or missions (78, 79) bindings.
 */
class AppComponent(
    val coreModule : CoreModule,
    val contextModule : ContextModule,
    val calendarDataModule : DataModule,
    val makeoverModule : MakeoverModule,
    val downloadsModule : DownloadsModule,
    val featureModule : FeatureModule,
    val freePlayDataModule : DataModule,
    val missionsFeatureModule : FeatureModule,
    val carouselModule : CarouselModule,
    val serializationModule : SerializationModule,
    val assetsDataModule : DataModule
) : BaseAppComponent() {
    /**
     * The same object as this. It is passed to the retained and service component builders, and
     * because it is declared before init it is already set while the providers are assigned.
     */
    val singletonComponent : AppComponent = this
    /**
     * Id 2 opens the SharedPreferences file user_prefs in private mode. Ids 1, 7, 9, 10, 12, 13,
     * 15, 18, 22, 29, 51, 104, 146 and 147 build their preference wrappers over it.
     */
    var userSharedPreferencesProvider : InstanceProvider<SharedPreferences>
    var volumePrefsProvider : InstanceProvider<VolumePrefs>
    var soundPlayerProvider : InstanceProvider<SoundPlayer>
    /**
     * Id 8 opens the SharedPreferences file app_prefs. Ids 7, 22, 70 and 500 read it, so changes
     * that affect app_prefs reach the app prefs, store prefs, carousel prefs and the unsent funnel
     * event store.
     */
    var appSharedPreferencesProvider : InstanceProvider<SharedPreferences>
    var appPrefsProvider : InstanceProvider<AppPrefs>
    var developerPrefsProvider : InstanceProvider<DeveloperPrefs>
    var appBuildConfigProvider : InstanceProvider<AppBuildConfig>
    var userLevelPrefsProvider : InstanceProvider<UserLevelPrefs>
    /**
     * Typed Any because it is a DelegateFactory that gets its delegate late, and every get() on it
     * in this file is cast to UserModelPrefs. Its delegate is the id 10 branch, which takes the
     * event handler and the info loader as providers rather than as built objects.
     */
    var userModelPrefsProvider : DelegateProvider<Any>
    /**
     * Delegate is id 6 (InfoLoaderImpl), and readers cast get() to InfoLoader. Id 6 needs the user
     * model prefs, while id 10 keeps only this provider, so neither branch has to build the other
     * inside its own constructor call.
     */
    var infoLoaderProvider : DelegateProvider<Any>
    var gamePrefsProvider : InstanceProvider<GamePrefs>
    var mainTrackerProvider : InstanceProvider<AnalyticsTracker>
    /**
     * Delegate is id 13 (LoginPrefsImpl), and readers cast get() to LoginPrefs. Id 13 reaches the
     * event handler only through a wrapper, because the event handler (id 14) needs the user model
     * prefs, and those need these login prefs.
     */
    var loginPrefsProvider : DelegateProvider<Any>
    var analyticsPrefsProvider : InstanceProvider<AnalyticsPrefs>
    var secondaryTrackerProvider : InstanceProvider<AnalyticsTracker>
    var userTrackerProvider : InstanceProvider<AnalyticsTracker>
    /**
     * Delegate is id 14 (EventHandlerImpl). Most readers cast get() to EventHandler, but ids 130
     * and 136 cast the same object to app.analytics2.AnalyticsEvents, so whatever id 14 builds
     * must implement both types.
     */
    var eventHandlerProvider : DelegateProvider<Any>
    /**
     * Delegate is id 4, which asks the rest client for a NorbevexApi. Every branch that casts
     * get() to NorbevexApi receives that object.
     */
    var apiProvider : DelegateProvider<Any>
    /**
     * Id 21 obtains the cache prefs from FactoryMethods.provideCachePrefs(context).
     * getPurchasePrefsProvider (id 98) calls the same factory with the same context as a separate
     * binding of the same declared type.
     */
    var cachePrefsProvider : InstanceProvider<CachePrefs>
    var storePrefsProvider : InstanceProvider<StorePrefs>
    var storeRepositoryProvider : InstanceProvider<StoreRepository>
    /**
     * Delegate is id 5, which builds the JSON setup, the HTTP client and the RestClient. Ids 4,
     * 23, 27, 32, 42, 47, 61, 69, 77, 79, 81, 86, 96, 113, 131, 132, 137, 138 and 500 create their
     * APIs from it.
     */
    var restClientProvider : DelegateProvider<Any>
    var loginApiProvider : InstanceProvider<LoginApi>
    var logoutManagerProvider : InstanceProvider<LogoutManager>
    var coreNetworkPrefsProvider : InstanceProvider<CoreNetworkPrefs>
    /**
     * Id 3 builds BillingManager over the NorbevexApi. Unlike most fields here, it holds a
     * Memoizer.memoize wrapper around a SwitchingProvider directly instead of a singletonProvider
     * result.
     */
    var billingManagerProvider : InstanceProvider<BillingManager>
    var configApiProvider : InstanceProvider<ConfigApi>
    var configRepositoryProvider : InstanceProvider<ConfigRepository>
    var promoPrefsProvider : InstanceProvider<PromoPrefs>
    var configInteractorProvider : InstanceProvider<ConfigInteractor>
    var deviceInfoProvider : InstanceProvider<DeviceInfo>
    var eventsApiProvider : InstanceProvider<EventsApi>
    var eventsRepositoryProvider : InstanceProvider<EventsRepository>
    var prizeRepositoryProvider : InstanceProvider<PrizeRepository>
    var levelInteractorProvider : InstanceProvider<LevelInteractor>
    var sessionTrackerProvider : InstanceProvider<SessionTracker>
    var analyticsConfigProvider : InstanceProvider<AnalyticsConfig>
    var attributionTrackerProvider : InstanceProvider<AttributionTracker>
    var remoteConfigManagerProvider : InstanceProvider<RemoteConfigManager>
    var lobbyApiProvider : InstanceProvider<LobbyApi>
    var lobbyDataSourceProvider : InstanceProvider<LobbyDataSource>
    var lobbyInteractorProvider : InstanceProvider<LobbyInteractor>
    var lobbyConfigProvider : InstanceProvider<LobbyConfig>
    /**
     * Id 39 needs the NorbevexApi, the user model prefs, the cache prefs, the lobby interactor
     * (40) and the lobby config (43). Getting it therefore also builds the lobby data source (41)
     * and the lobby API (42).
     */
    var machinesRepositoryProvider : InstanceProvider<MachinesRepository>
    var rankingApiProvider : InstanceProvider<RankingApi>
    var rankingRepositoryProvider : InstanceProvider<RankingRepository>
    var rankingInteractorProvider : InstanceProvider<RankingInteractor>
    var rankingManagerProvider : InstanceProvider<RankingManager>
    var smartLookHelperProvider : InstanceProvider<SmartLookHelper>
    var lobbyFlagsProvider : InstanceProvider<LobbyFlags>
    var popupPrefsProvider : InstanceProvider<PopupPrefs>
    var offersInteractorProvider : InstanceProvider<OffersInteractor>
    var levelProgressInteractorProvider : InstanceProvider<LevelProgressInteractor>
    var downloadsConfigProvider : InstanceProvider<DownloadsConfig>
    var profileRepositoryProvider : InstanceProvider<ProfileRepository>
    var gameRepositoryProvider : InstanceProvider<GameRepository>
    /**
     * Id 58 obtains this from FactoryMethods.provideAssetsSharedPreferences, which is separate
     * from the user_prefs and app_prefs objects. Only id 57 (the assets prefs) reads it.
     */
    var assetsSharedPreferencesProvider : InstanceProvider<SharedPreferences>
    var assetsPrefsProvider : InstanceProvider<AssetsPrefs>
    var downloadsApiProvider : InstanceProvider<DownloadsApi>
    var downloadsServiceProvider : InstanceProvider<DownloadsService>
    var assetsApiProvider : InstanceProvider<AssetsApi>
    var downloadsRepositoryProvider : InstanceProvider<DownloadsRepository>
    var assetsStoreProvider : InstanceProvider<AssetsStore>
    var downloadsManagerProvider : InstanceProvider<DownloadsManager>
    /**
     * Id 64 constructs nothing. It returns whatever firebasePopupProvider.get() returns, so this
     * field and firebasePopupProvider lead to the same FirebasePopupProvider object.
     */
    var stringsPopupsInteractorProvider : InstanceProvider<StringsPopupsInteractor>
    var purchaseRepositoryProvider : InstanceProvider<PurchaseRepository>
    var carouselApiProvider : InstanceProvider<CarouselApi>
    var carouselPrefsProvider : InstanceProvider<CarouselPrefs>
    var carouselRepositoryProvider : InstanceProvider<CarouselRepository>
    var carouselInteractorProvider : InstanceProvider<CarouselInteractor>
    var carouselTrackerProvider : InstanceProvider<CarouselTracker>
    var deviceReporterProvider : InstanceProvider<DeviceReporter>
    var deviceIdentityProvider : InstanceProvider<DeviceIdentity>
    var configLoaderProvider : InstanceProvider<ConfigLoader>
    var signInClientProvider : InstanceProvider<SignInClient>
    var loginManagerProvider : InstanceProvider<LoginManager>
    var boostersApiProvider : InstanceProvider<BoostersApi>
    var boostersRepositoryProvider : InstanceProvider<BoostersRepository>
    var missionsApiProvider : InstanceProvider<MissionsApi>
    var missionsRepositoryProvider : InstanceProvider<MissionsRepository>
    var calendarApiProvider : InstanceProvider<CalendarApi>
    var calendarRepositoryProvider : InstanceProvider<CalendarRepository>
    var addressApiProvider : InstanceProvider<AddressApi>
    var addressRepositoryProvider : InstanceProvider<AddressRepository>
    var ordersRepositoryProvider : InstanceProvider<OrdersRepository>
    var chestsApiProvider : InstanceProvider<ChestsApi>
    var chestsRepositoryProvider : InstanceProvider<ChestsRepository>
    var shippingRepositoryProvider : InstanceProvider<ShippingRepository>
    var vouchersRepositoryProvider : InstanceProvider<VouchersRepository>
    var offersManagerProvider : InstanceProvider<OffersManager>
    var boosterPurchaseRepositoryProvider : InstanceProvider<BoosterPurchaseRepository>
    var boosterInventoryRepositoryProvider : InstanceProvider<BoosterInventoryRepository>
    var boosterOffersRepositoryProvider : InstanceProvider<BoosterOffersRepository>
    var makeoverRepositoryProvider : InstanceProvider<MakeoverRepository>
    var reviewManagerProvider : InstanceProvider<ReviewManager>
    var freePlayApiProvider : InstanceProvider<FreePlayApi>
    var freePlayRepositoryProvider : InstanceProvider<FreePlayRepository>
    var purchaseEventControllerProvider : InstanceProvider<PurchaseEventController>

    init {
        // Each number passed here also labels a branch of SwitchingProvider.get that builds an
        // object of this field's type; id 2, for instance, opens user_prefs. Field order and id
        // order differ. A new binding needs an id that no branch uses yet plus a matching branch,
        // otherwise its get() ends in AssertionError.
        userSharedPreferencesProvider = androidx.appcompat.app.j_2.singletonProvider(this, 2)
        volumePrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 1)
        soundPlayerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 0)
        appSharedPreferencesProvider = androidx.appcompat.app.j_2.singletonProvider(this, 8)
        appPrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 7)
        developerPrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 9)
        appBuildConfigProvider = androidx.appcompat.app.j_2.singletonProvider(this, 11)
        userLevelPrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 12)
        // The four DelegateFactory objects exist as fields before any branch can reach them. With
        // Dagger's DelegateFactory, a get() before setDelegate throws IllegalStateException, and a
        // second setDelegate on the same object throws as well.
        userModelPrefsProvider = DelegateProvider()
        infoLoaderProvider = DelegateProvider()
        gamePrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 15)
        mainTrackerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 16)
        loginPrefsProvider = DelegateProvider()
        analyticsPrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 18)
        secondaryTrackerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 17)
        userTrackerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 19)
        eventHandlerProvider = DelegateProvider()
        apiProvider = DelegateProvider()
        cachePrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 21)
        storePrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 22)
        storeRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 20)
        // Bindings that depend on each other are wired through delegates once all of them exist.
        DelegateProvider.setDelegate(eventHandlerProvider, Memoizer.memoize(SwitchingProvider<Any>(this, 14)))
        DelegateProvider.setDelegate(loginPrefsProvider, Memoizer.memoize(SwitchingProvider<Any>(this, 13)))
        DelegateProvider.setDelegate(userModelPrefsProvider, Memoizer.memoize(SwitchingProvider<Any>(this, 10)))
        DelegateProvider.setDelegate(infoLoaderProvider, Memoizer.memoize(SwitchingProvider<Any>(this, 6)))
        // The rest client and API delegates are set only after loginApiProvider,
        // logoutManagerProvider and coreNetworkPrefsProvider have been assigned. Id 5 reads those
        // three fields when it runs, the first two through loginRefresher().
        restClientProvider = DelegateProvider()
        loginApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 23)
        logoutManagerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 24)
        coreNetworkPrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 25)
        DelegateProvider.setDelegate(restClientProvider, Memoizer.memoize(SwitchingProvider<Any>(this, 5)))
        // Id 4 asks the rest client for NorbevexApi, so apiProvider depends on restClientProvider.
        // Both delegates are in place before the remaining fields are assigned.
        DelegateProvider.setDelegate(apiProvider, Memoizer.memoize(SwitchingProvider<Any>(this, 4)))
        // Not obtained through singletonProvider. Memoizer.memoize wraps the SwitchingProvider for
        // id 3, and the resulting provider is stored as is.
        billingManagerProvider = Memoizer.memoize(SwitchingProvider(this, 3))
        configApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 27)
        configRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 28)
        promoPrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 29)
        // Id 26 gathers the config API (27), the config repository (28) and the promo prefs (29)
        // assigned just above, plus the user model prefs, the cache prefs and the info loader. Its
        // branch reads all of them when get() runs.
        configInteractorProvider = androidx.appcompat.app.j_2.singletonProvider(this, 26)
        deviceInfoProvider = androidx.appcompat.app.j_2.singletonProvider(this, 30)
        eventsApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 32)
        eventsRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 31)
        prizeRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 33)
        levelInteractorProvider = androidx.appcompat.app.j_2.singletonProvider(this, 34)
        sessionTrackerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 35)
        analyticsConfigProvider = androidx.appcompat.app.j_2.singletonProvider(this, 37)
        attributionTrackerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 36)
        remoteConfigManagerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 38)
        lobbyApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 42)
        lobbyDataSourceProvider = androidx.appcompat.app.j_2.singletonProvider(this, 41)
        lobbyInteractorProvider = androidx.appcompat.app.j_2.singletonProvider(this, 40)
        lobbyConfigProvider = androidx.appcompat.app.j_2.singletonProvider(this, 43)
        // Ids 39 to 43 form a chain: the machines repository takes the lobby interactor and lobby
        // config, the interactor takes the data source, and the data source takes the lobby API
        // built from the rest client.
        machinesRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 39)
        rankingApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 47)
        rankingRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 46)
        rankingInteractorProvider = androidx.appcompat.app.j_2.singletonProvider(this, 45)
        // The ranking bindings chain the same way: manager (44) takes interactor (45), which takes
        // repository (46), which takes the API (47). The manager also takes the machines
        // repository (39) and the store repository (20).
        rankingManagerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 44)
        smartLookHelperProvider = androidx.appcompat.app.j_2.singletonProvider(this, 48)
        lobbyFlagsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 49)
        popupPrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 51)
        offersInteractorProvider = androidx.appcompat.app.j_2.singletonProvider(this, 50)
        levelProgressInteractorProvider = androidx.appcompat.app.j_2.singletonProvider(this, 52)
        downloadsConfigProvider = androidx.appcompat.app.j_2.singletonProvider(this, 53)
        profileRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 54)
        gameRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 55)
        assetsSharedPreferencesProvider = androidx.appcompat.app.j_2.singletonProvider(this, 58)
        assetsPrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 57)
        downloadsApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 60)
        downloadsServiceProvider = androidx.appcompat.app.j_2.singletonProvider(this, 59)
        assetsApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 61)
        downloadsRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 62)
        assetsStoreProvider = androidx.appcompat.app.j_2.singletonProvider(this, 63)
        // Id 56 passes ten other bindings to provideDownloadsManager, among them the assets prefs,
        // downloads service, assets API, downloads repository and assets store assigned just
        // above, plus the user level prefs and the info loader.
        downloadsManagerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 56)
        stringsPopupsInteractorProvider = androidx.appcompat.app.j_2.singletonProvider(this, 64)
        purchaseRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 65)
        carouselApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 69)
        carouselPrefsProvider = androidx.appcompat.app.j_2.singletonProvider(this, 70)
        carouselRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 68)
        carouselInteractorProvider = androidx.appcompat.app.j_2.singletonProvider(this, 67)
        // The carousel tracker (66) takes the carousel interactor (67). The interactor takes the
        // repository (68), which is built from the carousel API (69), the cache prefs, the user
        // model prefs and the carousel prefs (70).
        carouselTrackerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 66)
        deviceReporterProvider = androidx.appcompat.app.j_2.singletonProvider(this, 71)
        deviceIdentityProvider = androidx.appcompat.app.j_2.singletonProvider(this, 73)
        configLoaderProvider = androidx.appcompat.app.j_2.singletonProvider(this, 74)
        signInClientProvider = androidx.appcompat.app.j_2.singletonProvider(this, 75)
        // The login manager (72) collects fifteen arguments, including the device identity (73),
        // config loader (74), sign-in client (75), attribution tracker (36) and a fresh
        // LoginRefresher.
        loginManagerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 72)
        boostersApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 77)
        boostersRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 76)
        missionsApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 79)
        missionsRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 78)
        calendarApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 81)
        calendarRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 80)
        addressApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 83)
        addressRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 82)
        ordersRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 84)
        chestsApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 86)
        chestsRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 85)
        shippingRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 87)
        vouchersRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 88)
        offersManagerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 89)
        boosterPurchaseRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 90)
        boosterInventoryRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 91)
        boosterOffersRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 92)
        makeoverRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 93)
        reviewManagerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 94)
        freePlayApiProvider = androidx.appcompat.app.j_2.singletonProvider(this, 96)
        freePlayRepositoryProvider = androidx.appcompat.app.j_2.singletonProvider(this, 95)
        // Last binding assigned in init. The @JvmField properties below are initialized after this
        // block because they come later in the class body, and they read the fields assigned here.
        purchaseEventControllerProvider = androidx.appcompat.app.j_2.singletonProvider(this, 97)
    }

    // The bindings above under the names and types the Java components (ActivityCImpl,
    // FragmentComponentImpl, AppViewInjector, ServiceCImpl) read them by. Each is the same
    // provider object, so both sides share one instance; the two that stay Any are cast where
    // they are read, like userModelPrefsProvider and infoLoaderProvider themselves.
    @JvmField val getRankingApiProvider : DelegateProvider<Any> = userModelPrefsProvider
    @JvmField val getPopupsRepositoryProvider : DelegateProvider<Any> = infoLoaderProvider
    /**
     * sameBinding changes only the declared type. UserLevelPrefs is an import alias of
     * app.prefs.PrefsRegistry, so this one keeps its type.
     */
    @JvmField val getSkinRepositoryProvider : InstanceProvider<app.prefs.PrefsRegistry> = sameBinding(userLevelPrefsProvider)
    /**
     * Here the type does change. Id 15 builds app.prefs3.GamePrefs, while readers of this field
     * expect app.prefs.ProgressPrefs. The erased cast never checks this, so the built object must
     * also be a ProgressPrefs or the reader fails with ClassCastException.
     */
    @JvmField val gamePrefs : InstanceProvider<app.prefs.ProgressPrefs> = sameBinding(gamePrefsProvider)
    /**
     * DeveloperPrefs is an import alias of app.prefs.FlagPrefs, so only the name differs from
     * developerPrefsProvider.
     */
    @JvmField val developerPrefs : InstanceProvider<app.prefs.FlagPrefs> = sameBinding(developerPrefsProvider)
    @JvmField val appPrefs : InstanceProvider<app.prefs.AppPrefs> = sameBinding(appPrefsProvider)
    /**
     * SoundPlayer is an import alias of common.SoundManager, so the type is unchanged. The object
     * is SoundPlayerImpl from id 0.
     */
    @JvmField val getDataSource4Provider : InstanceProvider<common.SoundManager> = sameBinding(soundPlayerProvider)
    @JvmField val getCoinsRepositoryProvider : InstanceProvider<app.calls.PrizeRepository> = sameBinding(prizeRepositoryProvider)
    // The network state (connection, network type), kept in the shared DataStore.
    @JvmField val getPurchasePrefsProvider : InstanceProvider<app.prefs.PrefsProvider> = androidx.appcompat.app.j_2.singletonProvider(this, 98)
    /**
     * Readers expect analytics.AppsflyerManager from the attribution tracker binding (id 36),
     * which is declared as tracking.AttributionTracker. The same rule applies: the object has to
     * be both. Id 136 passes this to AppSession.
     */
    @JvmField val getRankingProvider : InstanceProvider<analytics.AppsflyerManager> = sameBinding(attributionTrackerProvider)
    @JvmField val getInAppReviewProvider : InstanceProvider<sdk.SdkInitializer> = sameBinding(reviewManagerProvider)
    /**
     * Plain copies of the provider fields under the names these readers use. Both names return the
     * same provider object.
     */
    @JvmField val gameRepository : InstanceProvider<GameRepository> = gameRepositoryProvider
    @JvmField val rankingApi : InstanceProvider<RankingApi> = rankingApiProvider
    // The user's coin transactions (TransactionRepository), the XP animation lock on them and the
    // skins feature flags, for the views and view models that read them.
    @JvmField val getGetConfigPrefsProvider : InstanceProvider<app.callbacks3.ScreenController> = androidx.appcompat.app.j_2.singletonProvider(this, 99)
    /**
     * One provider object (id 99, which builds app.transactions.TransactionRepository) seen under
     * two declared types. What it builds has to be both a ScreenController and an
     * interactors.UserTransactionRepository.
     */
    @JvmField val userTransactionRepository : InstanceProvider<interactors.UserTransactionRepository> = sameBinding(getGetConfigPrefsProvider)
    /**
     * Id 100 builds app.xp.XpLock from the user level prefs and the id 99 transaction repository,
     * so the lock and the repository share that object.
     */
    @JvmField val friendsRepository : InstanceProvider<app.xp.XpLock> = androidx.appcompat.app.j_2.singletonProvider(this, 100)
    /**
     * Id 101 builds app.skins.SkinsFeatureImpl from the app prefs, the info loader and the user
     * level prefs. The skin chooser of id 137 reads it.
     */
    @JvmField val getHelpNotificationsProvider : InstanceProvider<skins.StateFlags> = androidx.appcompat.app.j_2.singletonProvider(this, 101)
    // The user's account calls and the A/B-test and analytics helpers the start screens' view
    // models take.
    @JvmField val userUpdaterProvider : InstanceProvider<app.user.api.UserUpdater> = androidx.appcompat.app.j_2.singletonProvider(this, 103)
    /**
     * Id 104 builds app.user.remote.UserRepositoryImpl from the user API (27), the user updater
     * (103), a PaymentPrefs built in place, the user model prefs, the id 98 prefs and the info
     * loader.
     */
    @JvmField val userDataSourceProvider : InstanceProvider<app.user.api.UserDataSource> = androidx.appcompat.app.j_2.singletonProvider(this, 104)
    /**
     * Id 105 builds app.user.remote.AbTestingRepository from the user updater (103) and the event
     * handler.
     */
    @JvmField val userPrefsSourceProvider : InstanceProvider<app.user.api.UserPrefsSource> = androidx.appcompat.app.j_2.singletonProvider(this, 105)
    /**
     * Declared as AbTestStatus but filled by id 106 with app.gamestate.BradeRaAbTest, which is
     * built over the user data source of id 104.
     */
    @JvmField val abTestStatusProvider : InstanceProvider<app.gamestate.AbTestStatus> = androidx.appcompat.app.j_2.singletonProvider(this, 106)
    /**
     * Id 107 builds analytics2.SmartlookClient from the user model prefs. Id 134 wraps it in
     * AnalyticsEventTracker, and id 500 forwards funnel events to that tracker.
     */
    @JvmField val eventTrackerProvider : InstanceProvider<analytics.EventTracker> = androidx.appcompat.app.j_2.singletonProvider(this, 107)
    /**
     * Id 108 builds api.filter.NetworkManager from the context and the id 98 prefs. The speed test
     * helper (id 109) is built around it.
     */
    @JvmField val networkManagerProvider : InstanceProvider<api.filter.NetworkManager> = androidx.appcompat.app.j_2.singletonProvider(this, 108)
    /**
     * Id 110 casts contextModule.context to NorbevexApp, so the context module must hold the
     * application object, or the cast throws ClassCastException. It is the one context-using
     * branch that skips Checks.requireProvided.
     */
    @JvmField val popupPresenterProvider : InstanceProvider<popup.BannedUserPopupHandler> = androidx.appcompat.app.j_2.singletonProvider(this, 110)
    /**
     * Ids 111 and 112 take the same three inputs: the NorbevexApi, the id 98 prefs and the user
     * model prefs.
     */
    @JvmField val selectedPrizeStoreProvider : InstanceProvider<app.calls.SelectedPrizeStore> = androidx.appcompat.app.j_2.singletonProvider(this, 111)
    @JvmField val rewardsInteractorProvider : InstanceProvider<app.calls.RewardsInteractor> = androidx.appcompat.app.j_2.singletonProvider(this, 112)
    /**
     * Id 113 asks the rest client for api.PromotionsApi. Ids 114, 122, 123, 124, 127 and 128 build
     * their repositories on it.
     */
    @JvmField val promotionsApiProvider : InstanceProvider<api.PromotionsApi> = androidx.appcompat.app.j_2.singletonProvider(this, 113)
    /**
     * Id 114 adds the store repository (20) to the promotions API, the id 98 prefs and the user
     * model prefs.
     */
    @JvmField val personalOffersRepositoryProvider : InstanceProvider<app.promotions.PersonalOffersRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 114)
    // The lobby's helpers and promotion repositories (its view model's constructor).
    @JvmField val lobbyHeaderHelperProvider : InstanceProvider<header.LobbyHeaderHelper> = androidx.appcompat.app.j_2.singletonProvider(this, 115)
    /**
     * Id 116 takes the exclusive prizes handler of id 501, a field declared further down. The
     * branch reads that field only when get() runs, so the get() must not happen before the
     * component's constructor has assigned the field.
     */
    @JvmField val prizeClickHandlerProvider : InstanceProvider<prizeclick.PrizeClickHandlerImpl> = androidx.appcompat.app.j_2.singletonProvider(this, 116)
    /**
     * Id 117 builds notifications.PopupNotificationLoader from the user model prefs alone.
     */
    @JvmField val popupNotificationLoaderProvider : InstanceProvider<notifications.PopupNotificationLoader> = androidx.appcompat.app.j_2.singletonProvider(this, 117)
    /**
     * Id 118 builds app.calls.CalendarRepository, a different type from
     * calendar.CalendarRepository of id 80, although both take the calendar API of id 81.
     */
    @JvmField val callsCalendarRepositoryProvider : InstanceProvider<app.calls.CalendarRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 118)
    /**
     * Ids 119, 121, 125 and 126 construct their objects without any arguments.
     */
    @JvmField val dialogAndPromoTimingsProvider : InstanceProvider<dialogs.DialogAndPromoTimings> = androidx.appcompat.app.j_2.singletonProvider(this, 119)
    /**
     * Id 120 builds garteria.GarteRiaRepository from the user model prefs and the user data source
     * (104).
     */
    @JvmField val garteRiaRepositoryProvider : InstanceProvider<garteria.GarteRiaRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 120)
    @JvmField val beginnersFtueHelperProvider : InstanceProvider<ftue.BeginnersFtueHelper> = androidx.appcompat.app.j_2.singletonProvider(this, 121)
    @JvmField val liveopsPromotionsRepositoryProvider : InstanceProvider<liveops.PromotionsRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 122)
    @JvmField val rollingOfferRepositoryProvider : InstanceProvider<promotions.RollingOfferRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 123)
    /**
     * Id 124 builds PromotionsBundle from the same inputs as the other promotion repositories,
     * with the info loader added.
     */
    @JvmField val promotionsBundleProvider : InstanceProvider<app.promotions.PromotionsBundle> = androidx.appcompat.app.j_2.singletonProvider(this, 124)
    @JvmField val demoBannerHelperProvider : InstanceProvider<demobanner.DemoBannerHelper> = androidx.appcompat.app.j_2.singletonProvider(this, 125)
    @JvmField val demoRoomStateHelperProvider : InstanceProvider<com.synorio.norbevex.ui.demo.state.DemoRoomFlowHolder> = androidx.appcompat.app.j_2.singletonProvider(this, 126)
    /**
     * Declared here even though its id is lower than the ones around it. Id 109 builds
     * app.network.SpeedTestHelperImpl around the network manager of id 108.
     */
    @JvmField val speedTestHelperProvider : InstanceProvider<app.session2.SpeedTestHelper> = androidx.appcompat.app.j_2.singletonProvider(this, 109)
    // The lobby's, the splash's and the main screen's remaining view-model arguments: daily
    // missions, the JalmeMex offer state, the freebie shop, the VIP dialog state, the keys widget,
    // rewarded videos, their analytics and the profile helper.
    @JvmField val dailyMissionsRepositoryProvider : InstanceProvider<app.promotions.DailyMissionsRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 127)
    /**
     * Id 128 builds JalmeMexState from the promotions API, the store repository, the id 98 prefs
     * and the user model prefs.
     */
    @JvmField val jalmeMexStateProvider : InstanceProvider<app.promotions.JalmeMexState> = androidx.appcompat.app.j_2.singletonProvider(this, 128)
    /**
     * Id 129 builds FreebieShopRepository from the NorbevexApi, the store prefs, the id 98 prefs
     * and the user model prefs.
     */
    @JvmField val freebieShopRepositoryProvider : InstanceProvider<app.calls.FreebieShopRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 129)
    /**
     * Declared as IxnoDorDialogContract but filled by id 130 with app.vip.DialogStateManager,
     * which receives the event handler cast to app.analytics2.AnalyticsEvents.
     */
    @JvmField val ixnoDorDialogContractProvider : InstanceProvider<ixnodor.contract.IxnoDorDialogContract> = androidx.appcompat.app.j_2.singletonProvider(this, 130)
    /**
     * Declared as KeyWidgetContract. Id 131 fills it with keys.KeyStatusManager around a
     * KeyFeatureDeps that holds a KeyStatusApi made by the rest client.
     */
    @JvmField val keysUpdateHelperProvider : InstanceProvider<keys.KeyWidgetContract> = androidx.appcompat.app.j_2.singletonProvider(this, 131)
    /**
     * Id 132 builds RewardedVideoRepositoryImpl with a RewardedVideoApi from the rest client. Id
     * 133 wraps that repository in RewardedVideoInteractor.
     */
    @JvmField val rewardedVideoRepositoryProvider : InstanceProvider<rewardedvideo2.RewardedVideoRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 132)
    @JvmField val rewardedVideoInteractorProvider : InstanceProvider<rewardedvideo.RewardedVideoInteractor> = androidx.appcompat.app.j_2.singletonProvider(this, 133)
    /**
     * Id 134 wraps the event tracker of id 107 (SmartlookClient).
     */
    @JvmField val analyticsEventTrackerProvider : InstanceProvider<analytics2.AnalyticsEventTracker> = androidx.appcompat.app.j_2.singletonProvider(this, 134)
    /**
     * Declared as cache.CacheStore but built by id 135 as app.profile2.ProfileHelperImpl. It takes
     * six bindings, including the key widget (131), the rewards interactor (112) and the store
     * repository (20).
     */
    @JvmField val profileHelperProvider : InstanceProvider<cache.CacheStore> = androidx.appcompat.app.j_2.singletonProvider(this, 135)
    /**
     * Id 136 builds app.login2.AppSession from fifteen arguments, among them a token-refresh
     * holder and an empty key store made inside that branch.
     */
    @JvmField val appSessionProvider : InstanceProvider<app.login2.AppSession> = androidx.appcompat.app.j_2.singletonProvider(this, 136)
    /**
     * Id 137 builds app.skins.SkinRepository together with its own download pool, skin chooser and
     * store item provider. None of these three are bindings of their own.
     */
    @JvmField val skinManagerProvider : InstanceProvider<app.skins.SkinRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 137)
    // The great-claw (IxnoDor) reward state, its game-event flags and the downloaded-skin check of
    // the lobby widget, the claw dialogs and the play-on dialog.
    @JvmField val ixnoDorRepositoryProvider : InstanceProvider<app.ixnodor.IxnoDorRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 138)
    /**
     * Id 139 builds GameEvents from the store prefs alone.
     */
    @JvmField val gameEventsProvider : InstanceProvider<app.machine.events.GameEvents> = androidx.appcompat.app.j_2.singletonProvider(this, 139)
    /**
     * Id 140 builds SkinAvailabilityChecker from the context alone.
     */
    @JvmField val skinAvailabilityCheckerProvider : InstanceProvider<app.skin2.SkinAvailabilityChecker> = androidx.appcompat.app.j_2.singletonProvider(this, 140)
    // The other screens' view-model arguments: coroutine dispatchers, the developer machine
    // requests, the gift box, delivery addresses, account deletion, payment and claim prefs.
    @JvmField val viewModelContextProvider : InstanceProvider<core.ViewModelContext> = androidx.appcompat.app.j_2.singletonProvider(this, 141)
    /**
     * Id 142 takes the machine calls of id 102 (machineRepository), in addition to the
     * NorbevexApi, the id 98 prefs and the user model prefs.
     */
    @JvmField val machineRequestRepositoryProvider : InstanceProvider<app.calls.MachineRequestRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 142)
    @JvmField val norbevexRepositoryProvider : InstanceProvider<app.calls.NorbevexRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 143)
    /**
     * Id 144 builds BrimeTixRepository on the address API of id 83, which comes from coreModule
     * and not from the rest client.
     */
    @JvmField val brimeTixRepositoryProvider : InstanceProvider<app.calls.BrimeTixRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 144)
    /**
     * Id 145 builds DeleteAccountManager from the id 98 prefs, the user model prefs and the user
     * API (27).
     */
    @JvmField val deleteAccountManagerProvider : InstanceProvider<account.DeleteAccountManager> = androidx.appcompat.app.j_2.singletonProvider(this, 145)
    /**
     * Ids 146 and 147 wrap user_prefs in PaymentPrefs and ClaimPrefs.
     */
    @JvmField val paymentPrefsProvider : InstanceProvider<app.prefs3.PaymentPrefs> = androidx.appcompat.app.j_2.singletonProvider(this, 146)
    @JvmField val claimPrefsProvider : InstanceProvider<app.prefs3.ClaimPrefs> = androidx.appcompat.app.j_2.singletonProvider(this, 147)
    /**
     * Id 148 stores the context on the FirebasePopupProvider object and returns that object, so
     * every get() through this binding leads to the same object.
     */
    @JvmField val firebasePopupProvider : InstanceProvider<firebase.FirebasePopupProvider> = androidx.appcompat.app.j_2.singletonProvider(this, 148)
    /**
     * Id 149 calls the AbTestHelper constructor on the rewards interactor from id 112, so each
     * helper is tied to that interactor object.
     */
    @JvmField val rewardsAbTestHelperProvider : InstanceProvider<app.calls.RewardsInteractor.AbTestHelper> = androidx.appcompat.app.j_2.singletonProvider(this, 149)
    // The machine calls of the machine screen's views (queue, timers, chat).
    @JvmField val machineRepository : InstanceProvider<app.calls.MachineRepository> = androidx.appcompat.app.j_2.singletonProvider(this, 102)
    // The funnel events of the splash, the machine screens and the machine info dialog: each goes
    // to the playback event tracker and to the client statistics queued and posted to the backend.
    @JvmField val analyticsListenerProvider : InstanceProvider<app.analytics4.AnalyticsListener> = androidx.appcompat.app.j_2.singletonProvider(this, 500)
    // The exclusive-prize click handling of the lobby search (subscribers only), on the
    // background scope the interactors use.
    @JvmField val exclusivePrizesHandlerProvider : InstanceProvider<app.lobby.prizes.ExclusivePrizesHandler> = androidx.appcompat.app.j_2.singletonProvider(this, 501)

    /**
     * The cast is unchecked and cannot fail here, because generic types are erased at run time.
     * The same provider object comes back, and a wrong type shows up only as a ClassCastException
     * where a caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> sameBinding(provider : InstanceProvider<*>) : InstanceProvider<T> = provider as InstanceProvider<T>

    companion object {
        @JvmStatic
        fun eventsRepositoryOf(component : AppComponent) : InstanceProvider<EventsRepository> {
            return component.eventsRepositoryProvider
        }

        @JvmStatic
        fun lobbyConfigOf(component : AppComponent) : InstanceProvider<LobbyConfig> {
            return component.lobbyConfigProvider
        }

        @JvmStatic
        fun machinesRepositoryOf(component : AppComponent) : InstanceProvider<MachinesRepository> {
            return component.machinesRepositoryProvider
        }

        @JvmStatic
        fun smartLookTracker(component : AppComponent) : SmartLookTracker {
            // Reads the SmartLook helper (id 48) and wraps it in a new SmartLookTracker on each
            // call. Id 66 uses this to build the carousel tracker.
            val smartLookHelper = component.smartLookHelperProvider.get()
            return SmartLookTracker(smartLookHelper)
        }

        @JvmStatic
        fun storePrefsOf(component : AppComponent) : InstanceProvider<StorePrefs> {
            return component.storePrefsProvider
        }

        @JvmStatic
        fun purchaseRepositoryOf(component : AppComponent) : InstanceProvider<PurchaseRepository> {
            return component.purchaseRepositoryProvider
        }

        @JvmStatic
        fun carouselTrackerOf(component : AppComponent) : InstanceProvider<CarouselTracker> {
            return component.carouselTrackerProvider
        }

        @JvmStatic
        fun deviceReporterOf(component : AppComponent) : InstanceProvider<DeviceReporter> {
            return component.deviceReporterProvider
        }

        @JvmStatic
        fun stringsPopupsManager(component : AppComponent) : StringsPopupsManager {
            // Takes the application from NorbevexApp.instance() rather than from contextModule. It
            // also takes the user model prefs and the strings popups interactor, which is the
            // FirebasePopupProvider object of id 64.
            val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
            val stringsPopupsInteractor = component.stringsPopupsInteractorProvider.get()
            val app = NorbevexApp.instance()
            return StringsPopupsManager(app, userModelPrefs, stringsPopupsInteractor)
        }

        @JvmStatic
        fun appPrefsOf(component : AppComponent) : InstanceProvider<AppPrefs> {
            return component.appPrefsProvider
        }

        @JvmStatic
        fun loginManagerOf(component : AppComponent) : InstanceProvider<LoginManager> {
            return component.loginManagerProvider
        }

        @JvmStatic
        fun rankingManagerOf(component : AppComponent) : InstanceProvider<RankingManager> {
            return component.rankingManagerProvider
        }

        @JvmStatic
        fun boostersRepositoryOf(component : AppComponent) : InstanceProvider<BoostersRepository> {
            return component.boostersRepositoryProvider
        }

        @JvmStatic
        fun rankingInteractorOf(component : AppComponent) : InstanceProvider<RankingInteractor> {
            return component.rankingInteractorProvider
        }

        @JvmStatic
        fun missionsRepositoryOf(component : AppComponent) : InstanceProvider<MissionsRepository> {
            return component.missionsRepositoryProvider
        }

        @JvmStatic
        fun calendarRepositoryOf(component : AppComponent) : InstanceProvider<CalendarRepository> {
            return component.calendarRepositoryProvider
        }

        @JvmStatic
        fun addressRepositoryOf(component : AppComponent) : InstanceProvider<AddressRepository> {
            return component.addressRepositoryProvider
        }

        @JvmStatic
        fun lobbyInteractorOf(component : AppComponent) : InstanceProvider<LobbyInteractor> {
            return component.lobbyInteractorProvider
        }

        @JvmStatic
        fun popupPrefsOf(component : AppComponent) : InstanceProvider<PopupPrefs> {
            return component.popupPrefsProvider
        }

        @JvmStatic
        fun ordersRepositoryOf(component : AppComponent) : InstanceProvider<OrdersRepository> {
            return component.ordersRepositoryProvider
        }

        @JvmStatic
        fun promoPrefsOf(component : AppComponent) : InstanceProvider<PromoPrefs> {
            return component.promoPrefsProvider
        }

        @JvmStatic
        fun coreNetworkPrefsOf(component : AppComponent) : InstanceProvider<CoreNetworkPrefs> {
            return component.coreNetworkPrefsProvider
        }

        @JvmStatic
        fun remoteConfigManagerOf(component : AppComponent) : InstanceProvider<RemoteConfigManager> {
            return component.remoteConfigManagerProvider
        }

        @JvmStatic
        fun downloadsRepositoryOf(component : AppComponent) : InstanceProvider<DownloadsRepository> {
            return component.downloadsRepositoryProvider
        }

        @JvmStatic
        fun chestsRepositoryOf(component : AppComponent) : InstanceProvider<ChestsRepository> {
            return component.chestsRepositoryProvider
        }

        @JvmStatic
        fun shippingRepositoryOf(component : AppComponent) : InstanceProvider<ShippingRepository> {
            return component.shippingRepositoryProvider
        }

        @JvmStatic
        fun prizesInteractor(component : AppComponent) : PrizesInteractor {
            val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
            val prizeRepository = component.prizeRepositoryProvider.get()
            // Each call makes its own scope through ScopeFactory.create on
            // DispatcherPool.background, so two calls return interactors that do not share a
            // scope.
            return PrizesInteractor(ScopeFactory.create(DispatcherPool.background), userModelPrefs, prizeRepository)
        }

        @JvmStatic
        fun vouchersRepositoryOf(component : AppComponent) : InstanceProvider<VouchersRepository> {
            return component.vouchersRepositoryProvider
        }

        @JvmStatic
        fun prizeInfoInteractor(component : AppComponent) : PrizeInfoInteractor {
            val prizeRepository = component.prizeRepositoryProvider.get()
            val infoLoader = component.infoLoaderProvider.get() as InfoLoader
            // Same pattern as prizesInteractor, with the info loader cast from its Any-typed
            // delegate instead of the user model prefs.
            return PrizeInfoInteractor(ScopeFactory.create(DispatcherPool.background), prizeRepository, infoLoader)
        }

        @JvmStatic
        fun sessionTrackerOf(component : AppComponent) : InstanceProvider<SessionTracker> {
            return component.sessionTrackerProvider
        }

        @JvmStatic
        fun fileDownloader(component : AppComponent) : FileDownloader {
            val context = component.contextModule.context
            // Runs Checks.requireProvided on the module's context first, as every context-using
            // branch here does except id 110. Id 59 calls this method, so each run of that branch
            // gets a new FileDownloader.
            Checks.requireProvided(context)
            val downloadsApi = component.downloadsApiProvider.get()
            return FileDownloader(context, downloadsApi)
        }

        @JvmStatic
        fun offersManagerOf(component : AppComponent) : InstanceProvider<OffersManager> {
            return component.offersManagerProvider
        }

        // Returns the DelegateFactory itself, typed Any. Callers cast what get() yields to
        // InfoLoader, as the branches in this file do.
        @JvmStatic
        fun infoLoaderOf(component : AppComponent) : DelegateProvider<Any> {
            return component.infoLoaderProvider
        }

        @JvmStatic
        fun boosterPurchaseRepositoryOf(component : AppComponent) : InstanceProvider<BoosterPurchaseRepository> {
            return component.boosterPurchaseRepositoryProvider
        }

        @JvmStatic
        fun attributionTrackerOf(component : AppComponent) : InstanceProvider<AttributionTracker> {
            return component.attributionTrackerProvider
        }

        @JvmStatic
        fun boosterInventoryRepositoryOf(component : AppComponent) : InstanceProvider<BoosterInventoryRepository> {
            return component.boosterInventoryRepositoryProvider
        }

        @JvmStatic
        fun freePlayStorage(component : AppComponent) : FreePlayStorage {
            val context = component.contextModule.context
            Checks.requireProvided(context)
            // Id 95 calls this, so the free-play repository gets a new FreePlayStorage each time
            // its branch runs.
            return FreePlayStorage(context)
        }

        @JvmStatic
        fun boosterOffersRepositoryOf(component : AppComponent) : InstanceProvider<BoosterOffersRepository> {
            return component.boosterOffersRepositoryProvider
        }

        @JvmStatic
        fun storeRepositoryOf(component : AppComponent) : InstanceProvider<StoreRepository> {
            return component.storeRepositoryProvider
        }

        @JvmStatic
        fun makeoverRepositoryOf(component : AppComponent) : InstanceProvider<MakeoverRepository> {
            return component.makeoverRepositoryProvider
        }

        @JvmStatic
        fun cachePrefsOf(component : AppComponent) : InstanceProvider<CachePrefs> {
            return component.cachePrefsProvider
        }

        @JvmStatic
        fun reviewManagerOf(component : AppComponent) : InstanceProvider<ReviewManager> {
            return component.reviewManagerProvider
        }

        @JvmStatic
        fun levelProgressInteractorOf(component : AppComponent) : InstanceProvider<LevelProgressInteractor> {
            return component.levelProgressInteractorProvider
        }

        @JvmStatic
        fun freePlayRepositoryOf(component : AppComponent) : InstanceProvider<FreePlayRepository> {
            return component.freePlayRepositoryProvider
        }

        @JvmStatic
        fun gamePrefsOf(component : AppComponent) : InstanceProvider<GamePrefs> {
            return component.gamePrefsProvider
        }

        @JvmStatic
        fun purchaseEventControllerOf(component : AppComponent) : InstanceProvider<PurchaseEventController> {
            return component.purchaseEventControllerProvider
        }

        @JvmStatic
        fun userLevelPrefsOf(component : AppComponent) : InstanceProvider<UserLevelPrefs> {
            return component.userLevelPrefsProvider
        }

        // Returns the Memoizer.memoize wrapper assigned in init for id 3, not a singletonProvider
        // result.
        @JvmStatic
        fun billingManagerOf(component : AppComponent) : InstanceProvider<BillingManager> {
            return component.billingManagerProvider
        }

        // Like infoLoaderOf: a DelegateFactory typed Any whose get() callers cast to
        // UserModelPrefs.
        @JvmStatic
        fun userModelPrefsOf(component : AppComponent) : DelegateProvider<Any> {
            return component.userModelPrefsProvider
        }

        @JvmStatic
        fun lobbyDataSourceOf(component : AppComponent) : InstanceProvider<LobbyDataSource> {
            return component.lobbyDataSourceProvider
        }

        @JvmStatic
        fun configInteractorOf(component : AppComponent) : InstanceProvider<ConfigInteractor> {
            return component.configInteractorProvider
        }

        @JvmStatic
        fun configLoaderOf(component : AppComponent) : InstanceProvider<ConfigLoader> {
            return component.configLoaderProvider
        }

        @JvmStatic
        fun soundPlayerOf(component : AppComponent) : InstanceProvider<SoundPlayer> {
            return component.soundPlayerProvider
        }

        @JvmStatic
        fun deviceInfoOf(component : AppComponent) : InstanceProvider<DeviceInfo> {
            return component.deviceInfoProvider
        }

        @JvmStatic
        fun prizeRepositoryOf(component : AppComponent) : InstanceProvider<PrizeRepository> {
            return component.prizeRepositoryProvider
        }

        @JvmStatic
        fun smartLookHelperOf(component : AppComponent) : InstanceProvider<SmartLookHelper> {
            return component.smartLookHelperProvider
        }

        @JvmStatic
        fun profileRepositoryOf(component : AppComponent) : InstanceProvider<ProfileRepository> {
            return component.profileRepositoryProvider
        }

        @JvmStatic
        fun developerPrefsOf(component : AppComponent) : InstanceProvider<DeveloperPrefs> {
            return component.developerPrefsProvider
        }

        @JvmStatic
        fun gameRepositoryOf(component : AppComponent) : InstanceProvider<GameRepository> {
            return component.gameRepositoryProvider
        }

        @JvmStatic
        fun downloadsManagerOf(component : AppComponent) : InstanceProvider<DownloadsManager> {
            return component.downloadsManagerProvider
        }

        @JvmStatic
        fun levelInteractorOf(component : AppComponent) : InstanceProvider<LevelInteractor> {
            return component.levelInteractorProvider
        }

        // A DelegateFactory typed Any whose get() callers cast to LoginPrefs.
        @JvmStatic
        fun loginPrefsOf(component : AppComponent) : DelegateProvider<Any> {
            return component.loginPrefsProvider
        }

        @JvmStatic
        fun volumePrefsOf(component : AppComponent) : InstanceProvider<VolumePrefs> {
            return component.volumePrefsProvider
        }

        @JvmStatic
        fun stringsPopupsInteractorOf(component : AppComponent) : InstanceProvider<StringsPopupsInteractor> {
            return component.stringsPopupsInteractorProvider
        }

        // A DelegateFactory typed Any. Callers cast get() to EventHandler, or to
        // app.analytics2.AnalyticsEvents as ids 130 and 136 do.
        @JvmStatic
        fun eventHandlerOf(component : AppComponent) : DelegateProvider<Any> {
            return component.eventHandlerProvider
        }
    }

    /**
     * Receives singletonComponent, which is this object.
     */
    override fun retainedComponentBuilder() : RetainedComponentBuilder {
        return RetainedComponentBuilder(singletonComponent)
    }

    /**
     * Copies nineteen bindings into the application in this order. The first get() already pulls a
     * chain: id 0 gets the volume prefs (id 1), whose branch gets user_prefs (id 2).
     */
    override fun injectNorbevexApp(app : NorbevexApp) {
        app.soundPlayer = soundPlayerProvider.get()
        app.billingManager = billingManagerProvider.get()
        app.configInteractor = configInteractorProvider.get()
        app.deviceInfo = deviceInfoProvider.get()
        app.eventsRepository = eventsRepositoryProvider.get()
        app.prizeRepository = prizeRepositoryProvider.get()
        app.storeRepository = storeRepositoryProvider.get()
        app.levelInteractor = levelInteractorProvider.get()
        app.sessionTracker = sessionTrackerProvider.get()
        app.attributionTracker = attributionTrackerProvider.get()
        // The Any-typed delegates are cast here. A delegate that built the wrong type fails on
        // these lines with ClassCastException.
        app.userModelPrefs = userModelPrefsProvider.get() as UserModelPrefs
        app.loginPrefs = loginPrefsProvider.get() as LoginPrefs
        app.appPrefs = appPrefsProvider.get()
        app.cachePrefs = cachePrefsProvider.get()
        app.api = apiProvider.get() as NorbevexApi
        app.remoteConfigManager = remoteConfigManagerProvider.get()
        app.machinesRepository = machinesRepositoryProvider.get()
        app.rankingManager = rankingManagerProvider.get()
        app.smartLookHelper = smartLookHelperProvider.get()
        // The push token calls of the notification service (its companion's helpers, run from the
        // profile settings) use the same bindings.
        com.synorio.norbevex.service.NotificationService.networkPrefs = getPurchasePrefsProvider.get()
        // Reuses the values just stored on app instead of calling get() again.
        com.synorio.norbevex.service.NotificationService.loginPrefs = app.loginPrefs
        // The API is fetched again from apiProvider rather than read back from app.api.
        com.synorio.norbevex.service.NotificationService.norbevexApi = apiProvider.get() as NorbevexApi
        com.synorio.norbevex.service.NotificationService.userModelPrefs = app.userModelPrefs
    }

    /**
     * Returns an empty Guava ImmutableSet, so a lookup of any flag finds nothing.
     */
    override fun fragmentContextFixFlags() : com.google.common.collect.ImmutableSet<Boolean> {
        return com.google.common.collect.ImmutableSet.of()
    }

    /**
     * Like retainedComponentBuilder, it hands singletonComponent to the builder.
     */
    override fun serviceComponentBuilder() : ServiceComponentBuilder {
        return ServiceComponentBuilder(singletonComponent)
    }

    /**
     * Builds a new LoginRefresher on every call; ids 5 (twice) and 72 call it. The login API and
     * logout manager are passed as providers and this method never calls get() on them. The login
     * API (id 23) is made from the rest client, which id 5 is still building when it calls here.
     */
    fun loginRefresher() : LoginRefresher {
        val loginPrefs = loginPrefsProvider.get() as LoginPrefs
        val eventHandler = eventHandlerProvider.get() as EventHandler
        val loginApiProvider : InstanceProvider<LoginApi> = this.loginApiProvider
        val logoutManagerProvider : InstanceProvider<LogoutManager> = this.logoutManagerProvider
        return LoginRefresher(loginPrefs, eventHandler, loginApiProvider, logoutManagerProvider)
    }

    /** Creates the binding registered under [id]. */
    class SwitchingProvider<T>(val component : AppComponent, val id : Int) : InstanceProvider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get() : T {
            // Each branch reads its inputs from the component's fields at the moment get() runs,
            // so a field only has to be assigned before the first get(), not before this object is
            // created. The cast to T is unchecked, so the declared type of the field holding the
            // provider decides what callers expect. An id with no branch throws AssertionError
            // carrying the id.
            return when (id) {
                // SoundPlayerImpl needs the volume prefs (id 1) and the context.
                0 -> {
                    val volumePrefs = component.volumePrefsProvider.get()
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    SoundPlayerImpl(volumePrefs, context) as T
                }
                1 -> {
                    val preferences = component.userSharedPreferencesProvider.get()
                    VolumePrefsImpl(preferences) as T
                }
                2 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // getSharedPreferences returns the same object for the same name within a
                    // process, so user_prefs opened here and elsewhere in the app share their
                    // state. MODE_PRIVATE limits the file to this app.
                    val sharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
                    sharedPreferences as T
                }
                3 -> {
                    val api = component.apiProvider.get() as NorbevexApi
                    BillingManager(api) as T
                }
                4 -> {
                    val restClient = component.restClientProvider.get() as RestClient
                    // Asks the rest client of id 5 for a NorbevexApi object. This is what
                    // apiProvider yields.
                    val api : Any = restClient.create(NorbevexApi::class.java)
                    api as T
                }
                5 -> {
                    // JSON setup for the rest client: LocalizedDeserializer, given the Type of
                    // HashMap<String, String>, is registered for Localized in every role it
                    // implements.
                    val builder = JsonBuilder()
                    builder.serializeNulls = true
                    // getParameterized produces the Type for HashMap<String, String> at run time.
                    // The deserializer receives it because Localized values are read through that
                    // map type.
                    val type : Type = TypeToken.getParameterized(HashMap::class.java, String::class.java, String::class.java).type
                    val deserializer = LocalizedDeserializer(type)
                    val isSerializer = (deserializer as Any) is SerializerContract<*>
                    // Registered as an instance creator for Localized only if the deserializer
                    // implements InstanceFactory.
                    if ((deserializer as Any) is InstanceFactory<*>) {
                        builder.instanceCreators[Localized::class.java] = (deserializer as Any) as InstanceFactory<*>
                    }
                    val factories = builder.factories
                    // Gson's TreeTypeAdapter.newFactory matches exactly Localized and not its
                    // subclasses. This factory is added in every case.
                    factories.add(TreeTypeAdapter.newFactory(TypeToken.get(Localized::class.java), deserializer))
                    // A second factory is added only when the deserializer also implements
                    // JsonTypeAdapter, and it comes after the tree adapter in the list.
                    if ((deserializer as Any) is JsonTypeAdapter<*>) {
                        @Suppress("UNCHECKED_CAST")
                        factories.add(TypeAdapters.newFactory(TypeToken.get(Localized::class.java), (deserializer as Any) as JsonTypeAdapter<Localized>))
                    }
                    // The built JSON object is used only by the JsonConverterFactory further down.
                    val json = builder.create()
                    // The interceptors need the info loader, event handler, store prefs, login
                    // prefs, user model prefs and build config, so building the rest client builds
                    // those first. None of them may call get() on the rest client or the
                    // NorbevexApi while being constructed, because the rest client is not finished
                    // yet.
                    val infoLoader = component.infoLoaderProvider.get() as InfoLoader
                    val infoInterceptor = InfoInterceptor(infoLoader)
                    val headersProvider = HeadersProvider()
                    val eventHandler = component.eventHandlerProvider.get() as EventHandler
                    val storePrefs = component.storePrefsProvider.get()
                    val headersInterceptor = HeadersInterceptor(headersProvider, eventHandler, storePrefs)
                    // The authenticator and the auth interceptor each get their own
                    // LoginRefresher, since loginRefresher() constructs a new one per call. Both
                    // read the login prefs through the same provider.
                    val authenticator = TokenAuthenticator(component.loginPrefsProvider.get() as LoginPrefs, component.loginRefresher())
                    val loginPrefs = component.loginPrefsProvider.get() as LoginPrefs
                    val loginRefresher = component.loginRefresher()
                    val authInterceptor = AuthInterceptor(loginPrefs, loginRefresher)
                    val sessionLoginPrefs = component.loginPrefsProvider.get() as LoginPrefs
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    val sessionEventHandler = component.eventHandlerProvider.get() as EventHandler
                    val appBuildConfig = component.appBuildConfigProvider.get()
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    val sessionInterceptor = SessionInterceptor(sessionLoginPrefs, userModelPrefs, sessionEventHandler, appBuildConfig, context)
                    // Interceptors are added in the order info, headers, auth, session. The
                    // authenticator is a separate setting on the builder and not part of that
                    // list.
                    val clientBuilder = HttpClient.Builder()
                    val interceptors = clientBuilder.interceptors
                    interceptors.add(infoInterceptor)
                    interceptors.add(headersInterceptor)
                    clientBuilder.authenticator = authenticator
                    interceptors.add(authInterceptor)
                    interceptors.add(sessionInterceptor)
                    // One minute each for connect, call and read. The call timeout passes through
                    // Durations.checkDuration under the name timeout before it is stored in
                    // callTimeoutMillis.
                    val unit = TimeUnit.MINUTES
                    clientBuilder.connectTimeout(1L, unit)
                    clientBuilder.callTimeoutMillis = Durations.checkDuration("timeout", 1L, unit)
                    clientBuilder.readTimeout(1L, unit)
                    val httpClient = HttpClient(clientBuilder)
                    // The base URL is read once, when this branch runs, and is passed to the
                    // RestClient built here.
                    val coreNetworkPrefs = component.coreNetworkPrefsProvider.get()
                    val responseConverterFactory = ResponseConverterFactory()
                    val restBuilder = RestClient.Builder()
                    val jsonConverterFactory = JsonConverterFactory(json)
                    // Converter factories go in JSON first, then the response converter. Call
                    // adapters go in CallAdapterFactory first, then the RxJava 3 adapter.
                    val converterFactories = restBuilder.converterFactories
                    converterFactories.add(jsonConverterFactory)
                    converterFactories.add(responseConverterFactory)
                    val callAdapterFactory = CallAdapterFactory()
                    restBuilder.adapterFactories.add(callAdapterFactory)
                    // APIs declared on RxJava 3 types (the free play introduction's) take the RxJava 3 adapter.
                    restBuilder.adapterFactories.add(lz.RxJava3CallAdapterFactory())
                    restBuilder.baseUrl(coreNetworkPrefs.getBackendUrl())
                    // Passing httpClient as callFactory is the only thing that links the
                    // interceptors, authenticator and timeouts above to this RestClient.
                    restBuilder.callFactory = httpClient
                    restBuilder.build() as T
                }
                // InfoLoaderImpl takes the app, developer and user model prefs. Getting the user
                // model prefs here may run id 10, which keeps only a provider for the info loader,
                // so the two branches do not construct each other.
                6 -> {
                    val appPrefs = component.appPrefsProvider.get()
                    val developerPrefs = component.developerPrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    InfoLoaderImpl(appPrefs, developerPrefs, userModelPrefs) as T
                }
                // The app prefs wrap both files, app_prefs (id 8) and user_prefs (id 2), in that
                // order.
                7 -> {
                    val appPreferences = component.appSharedPreferencesProvider.get()
                    val userPreferences = component.userSharedPreferencesProvider.get()
                    AppPrefsImpl(appPreferences, userPreferences) as T
                }
                8 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    val sharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                    sharedPreferences as T
                }
                // Developer prefs live in user_prefs, not in app_prefs.
                9 -> {
                    val preferences = component.userSharedPreferencesProvider.get()
                    DeveloperPrefsImpl(preferences) as T
                }
                // UserModelPrefsImpl gets the build config, the user level prefs and the login
                // prefs as built objects, but the event handler and the info loader as providers.
                10 -> {
                    val appBuildConfig = component.appBuildConfigProvider.get()
                    val userLevelPrefs = component.userLevelPrefsProvider.get()
                    val loginPrefs = component.loginPrefsProvider.get() as LoginPrefs
                    // Casting a DelegateFactory<Any> to a typed provider is unchecked. Only the
                    // later get() calls reach the delegates set in init.
                    val eventHandlerProvider = component.eventHandlerProvider as InstanceProvider<EventHandler>
                    val infoLoaderProvider = component.infoLoaderProvider as InstanceProvider<InfoLoader>
                    val preferences = component.userSharedPreferencesProvider.get()
                    UserModelPrefsImpl(appBuildConfig, userLevelPrefs, loginPrefs, eventHandlerProvider, infoLoaderProvider, preferences) as T
                }
                // AppBuildConfigImpl needs nothing from the component.
                11 -> {
                    AppBuildConfigImpl() as T
                }
                12 -> {
                    val preferences = component.userSharedPreferencesProvider.get()
                    UserLevelPrefsImpl(preferences) as T
                }
                13 -> {
                    // Defers the event handler until LoginPrefsImpl calls get(). Building it here
                    // would ask for the user model prefs, which may at that moment be waiting for
                    // these very login prefs.
                    val eventHandlerProvider = object : app.di.DependencyModule<EventHandler> {
                        override fun get() : EventHandler = component.eventHandlerProvider.get() as EventHandler
                    }
                    val preferences = component.userSharedPreferencesProvider.get()
                    LoginPrefsImpl(eventHandlerProvider, preferences) as T
                }
                // The event handler needs the game prefs (15), the user level and user model
                // prefs, three trackers (16, 17, 19) and the app prefs. The secondary tracker
                // additionally pulls the analytics prefs (18).
                14 -> {
                    val gamePrefs = component.gamePrefsProvider.get()
                    val userLevelPrefs = component.userLevelPrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    val mainTracker = component.mainTrackerProvider.get()
                    val secondaryTracker = component.secondaryTrackerProvider.get()
                    val userTracker = component.userTrackerProvider.get()
                    val appPrefs = component.appPrefsProvider.get()
                    val dispatcherUserModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // The dispatcher is constructed directly on each run of this branch rather
                    // than through a provider, and it receives all three trackers.
                    val dispatcher = AnalyticsDispatcher(mainTracker, secondaryTracker, userTracker, appPrefs, dispatcherUserModelPrefs)
                    // The store repository (id 20) needs the event handler and the NorbevexApi, so
                    // here it is reached only through this wrapper, and this branch never calls
                    // get() on it.
                    val storeRepositoryProvider = object : app.di.DependencyModule<StoreRepository> {
                        override fun get() : StoreRepository = component.storeRepositoryProvider.get()
                    }
                    EventHandlerImpl(gamePrefs, userLevelPrefs, userModelPrefs, dispatcher, storeRepositoryProvider) as T
                }
                15 -> {
                    val developerPrefs = component.developerPrefsProvider.get()
                    val userLevelPrefs = component.userLevelPrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    val infoLoader = component.infoLoaderProvider.get() as InfoLoader
                    Checks.requireProvided(component.contextModule.context)
                    val preferences = component.userSharedPreferencesProvider.get()
                    // GamePrefsImpl is built from the user level prefs, the info loader and
                    // user_prefs.
                    GamePrefsImpl(userLevelPrefs, infoLoader, preferences) as T
                }
                16 -> {
                    val featureModule = component.featureModule
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // The main tracker comes from featureModule with the context, the app prefs
                    // and the user model prefs.
                    FactoryMethods.provideMainTracker(featureModule, context, component.appPrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                }
                17 -> {
                    val featureModule = component.featureModule
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // The secondary tracker also takes the analytics prefs of id 18, so it depends
                    // on the login prefs as well.
                    ProvisionMethods.provideSecondaryTracker(featureModule, context, component.appPrefsProvider.get(), component.analyticsPrefsProvider.get(), component.userLevelPrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                }
                // The analytics prefs take the login prefs, the user model prefs and user_prefs.
                18 -> ProvisionMethods.provideAnalyticsPrefs(component.loginPrefsProvider.get() as LoginPrefs, component.userModelPrefsProvider.get() as UserModelPrefs, component.userSharedPreferencesProvider.get()) as T
                19 -> FactoryMethods.provideUserTracker(component.featureModule, component.userModelPrefsProvider.get() as UserModelPrefs) as T
                // The store repository takes seven inputs including the NorbevexApi, so it can
                // exist only after the rest client. The event handler reaches it only through the
                // wrapper in id 14.
                20 -> {
                    val infoLoader = component.infoLoaderProvider.get() as InfoLoader
                    val eventHandler = component.eventHandlerProvider.get() as EventHandler
                    val api = component.apiProvider.get() as NorbevexApi
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    val cachePrefs = component.cachePrefsProvider.get()
                    val developerPrefs = component.developerPrefsProvider.get()
                    val storePrefs = component.storePrefsProvider.get()
                    StoreRepository(infoLoader, eventHandler, api, userModelPrefs, cachePrefs, developerPrefs, storePrefs) as T
                }
                21 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    FactoryMethods.provideCachePrefs(context) as T
                }
                // The store prefs take both files: app_prefs first, user_prefs second.
                22 -> ProvisionMethods.provideStorePrefs(component.appSharedPreferencesProvider.get(), component.userSharedPreferencesProvider.get()) as T
                // The login API is made from the rest client, which is why loginRefresher() passes
                // its provider and not its value.
                23 -> ProvisionMethods.provideLoginApi(component.restClientProvider.get() as RestClient) as T
                // The logout manager depends on coreModule alone.
                24 -> FactoryMethods.provideLogoutManager(component.coreModule) as T
                25 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // The base URL that id 5 uses comes from this object, built from the context.
                    CoreNetworkPrefs(context) as T
                }
                // Six inputs, including the config API and repository of ids 27 and 28. The remote
                // config manager (38), the lobby config (43) and the login manager's config loader
                // all build on this interactor or its repository.
                26 -> FactoryMethods.provideConfigInteractor(component.configApiProvider.get(), component.configRepositoryProvider.get(), component.promoPrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, component.cachePrefsProvider.get(),
                    component.infoLoaderProvider.get() as InfoLoader) as T
                // The user API (imported as ConfigApi) comes from the rest client. Ids 26, 28, 33,
                // 103, 104 and 145 use it.
                27 -> FactoryMethods.provideConfigApi(component.restClientProvider.get() as RestClient) as T
                // The config repository takes the config API, the cache prefs, the user model
                // prefs and the event handler. Ids 26, 72 and 74 use it.
                28 -> ProvisionMethods.provideConfigRepository(component.configApiProvider.get(), component.cachePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, component.eventHandlerProvider.get() as EventHandler) as T
                29 -> FactoryMethods.providePromoPrefs(component.userSharedPreferencesProvider.get()) as T
                30 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    val cachePrefs = component.cachePrefsProvider.get()
                    // DeviceInfo pairs the context with the cache prefs. The device reporter of id
                    // 71 takes it.
                    DeviceInfo(context, cachePrefs) as T
                }
                31 -> {
                    val eventsApi = component.eventsApiProvider.get()
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // The events repository takes the events API of id 32, which comes from
                    // coreModule and the rest client.
                    EventsRepository(eventsApi, cachePrefs, userModelPrefs) as T
                }
                32 -> ProvisionMethods.provideEventsApi(component.coreModule, component.restClientProvider.get() as RestClient) as T
                33 -> {
                    val infoLoader = component.infoLoaderProvider.get() as InfoLoader
                    val api = component.apiProvider.get() as NorbevexApi
                    val configApi = component.configApiProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    val cachePrefs = component.cachePrefsProvider.get()
                    // PrizeRepository takes both the NorbevexApi and the user API, plus the info
                    // loader, user model prefs and cache prefs.
                    PrizeRepository(infoLoader, api, configApi, userModelPrefs, cachePrefs) as T
                }
                // The level interactor takes the user level prefs, the user model prefs and the
                // app prefs. Id 52 wraps it in LevelProgressInteractor.
                34 -> FactoryMethods.provideLevelInteractor(component.userLevelPrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, component.appPrefsProvider.get()) as T
                35 -> {
                    val eventHandler = component.eventHandlerProvider.get() as EventHandler
                    val cachePrefs = component.cachePrefsProvider.get()
                    // SessionTracker pairs the event handler with the cache prefs.
                    SessionTracker(eventHandler, cachePrefs) as T
                }
                36 -> {
                    val coreModule = component.coreModule
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // The attribution tracker needs the analytics config (37) and both the login
                    // and user model prefs. getRankingProvider exposes this same binding as
                    // AppsflyerManager.
                    ProvisionMethods.provideAttributionTracker(coreModule, context, component.appPrefsProvider.get(), component.loginPrefsProvider.get() as LoginPrefs, component.userModelPrefsProvider.get() as UserModelPrefs, component.analyticsConfigProvider.get()) as T
                }
                37 -> FactoryMethods.provideAnalyticsConfig(component.coreModule) as T
                38 -> {
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    val appPrefs = component.appPrefsProvider.get()
                    val eventHandler = component.eventHandlerProvider.get() as EventHandler
                    val developerPrefs = component.developerPrefsProvider.get()
                    val configInteractor = component.configInteractorProvider.get()
                    // provideRemoteConfigManager takes the event handler first, then the app,
                    // developer and user model prefs, the info loader and the config interactor,
                    // which is a different order from the locals above.
                    ProvisionMethods.provideRemoteConfigManager(eventHandler, appPrefs, developerPrefs, userModelPrefs, component.infoLoaderProvider.get() as InfoLoader, configInteractor) as T
                }
                39 -> {
                    val api = component.apiProvider.get() as NorbevexApi
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    val cachePrefs = component.cachePrefsProvider.get()
                    val lobbyInteractor = component.lobbyInteractorProvider.get()
                    val lobbyConfig = component.lobbyConfigProvider.get()
                    MachinesRepository(api, userModelPrefs, cachePrefs, lobbyInteractor, lobbyConfig) as T
                }
                // The lobby interactor has a single input, the lobby data source of id 41.
                40 -> ProvisionMethods.provideLobbyInteractor(component.lobbyDataSourceProvider.get()) as T
                41 -> FactoryMethods.provideLobbyDataSource(component.cachePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, component.lobbyApiProvider.get()) as T
                42 -> FactoryMethods.provideLobbyApi(component.restClientProvider.get() as RestClient) as T
                // The lobby config is derived from coreModule and the config interactor (26).
                43 -> FactoryMethods.provideLobbyConfig(component.coreModule, component.configInteractorProvider.get()) as T
                // The ranking manager takes seven inputs, so getting it builds the ranking chain
                // (45 to 47) and the machines and store repositories as well.
                44 -> ProvisionMethods.provideRankingManager(component.coreModule, component.userModelPrefsProvider.get() as UserModelPrefs, component.userLevelPrefsProvider.get(), component.loginPrefsProvider.get() as LoginPrefs, component.rankingInteractorProvider.get(),
                    component.machinesRepositoryProvider.get(), component.storeRepositoryProvider.get()) as T
                45 -> ProvisionMethods.provideRankingInteractor(component.coreModule, component.rankingRepositoryProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                46 -> {
                    val rankingApi = component.rankingApiProvider.get()
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    RankingRepository(rankingApi, cachePrefs, userModelPrefs) as T
                }
                47 -> FactoryMethods.provideRankingApi(component.coreModule, component.restClientProvider.get() as RestClient) as T
                // Ids 48 and 49 are built from the user model prefs alone.
                48 -> FactoryMethods.provideSmartLookHelper(component.userModelPrefsProvider.get() as UserModelPrefs) as T
                49 -> FactoryMethods.provideLobbyFlags(component.userModelPrefsProvider.get() as UserModelPrefs) as T
                50 -> {
                    val appPrefs = component.appPrefsProvider.get()
                    val popupPrefs = component.popupPrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // OffersInteractor combines the app prefs, the popup prefs of id 51 and the
                    // user model prefs.
                    OffersInteractor(appPrefs, popupPrefs, userModelPrefs) as T
                }
                51 -> FactoryMethods.providePopupPrefs(component.userSharedPreferencesProvider.get()) as T
                52 -> {
                    val userLevelPrefs = component.userLevelPrefsProvider.get()
                    val levelInteractor = component.levelInteractorProvider.get()
                    // LevelProgressInteractor takes the user level prefs and the level interactor
                    // of id 34.
                    LevelProgressInteractor(userLevelPrefs, levelInteractor) as T
                }
                // The downloads config takes assetsDataModule, the app prefs, the info loader and
                // the user level prefs. Id 62 uses it.
                53 -> FactoryMethods.provideDownloadsConfig(component.assetsDataModule, component.appPrefsProvider.get(), component.infoLoaderProvider.get() as InfoLoader, component.userLevelPrefsProvider.get()) as T
                54 -> {
                    val infoLoader = component.infoLoaderProvider.get() as InfoLoader
                    val api = component.apiProvider.get() as NorbevexApi
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // ProfileRepository takes the info loader, the NorbevexApi, the cache prefs
                    // and the user model prefs. Id 84's orders repository takes it.
                    ProfileRepository(infoLoader, api, cachePrefs, userModelPrefs) as T
                }
                55 -> {
                    val api = component.apiProvider.get() as NorbevexApi
                    val infoLoader = component.infoLoaderProvider.get() as InfoLoader
                    val cachePrefs = component.cachePrefsProvider.get()
                    val gamePrefs = component.gamePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // GameRepository is imported as an alias of app.calls.MachineRepository2, a
                    // different type from app.calls.MachineRepository of id 102.
                    GameRepository(api, infoLoader, cachePrefs, gamePrefs, userModelPrefs) as T
                }
                56 -> {
                    val assetsDataModule = component.assetsDataModule
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // Twelve arguments, led by assetsDataModule and the context. The ten bindings
                    // among them are assigned in init just before downloadsManagerProvider.
                    ProvisionMethods.provideDownloadsManager(assetsDataModule, context, component.appPrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, component.cachePrefsProvider.get(), component.assetsPrefsProvider.get(),
                        component.downloadsServiceProvider.get(), component.assetsApiProvider.get(), component.downloadsRepositoryProvider.get(), component.assetsStoreProvider.get(), component.userLevelPrefsProvider.get(), component.infoLoaderProvider.get() as InfoLoader) as T
                }
                // The assets prefs wrap the SharedPreferences of id 58.
                57 -> FactoryMethods.provideAssetsPrefs(component.assetsSharedPreferencesProvider.get()) as T
                58 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    FactoryMethods.provideAssetsSharedPreferences(context) as T
                }
                // Goes through AppComponent.fileDownloader, so each run of this branch makes a new
                // FileDownloader with the downloads API of id 60.
                59 -> FactoryMethods.provideDownloadsService(component.assetsDataModule, AppComponent.fileDownloader(component)) as T
                60 -> FactoryMethods.provideDownloadsApi(component.downloadsModule) as T
                61 -> ProvisionMethods.provideAssetsApi(component.assetsDataModule, component.restClientProvider.get() as RestClient) as T
                62 -> FactoryMethods.provideDownloadsRepository(component.assetsDataModule, component.userModelPrefsProvider.get() as UserModelPrefs, component.downloadsConfigProvider.get()) as T
                // The assets store depends on coreModule and the store repository (20).
                63 -> FactoryMethods.provideAssetsStore(component.coreModule, component.storeRepositoryProvider.get()) as T
                // Returns the shared popup provider object, not a new object.
                64 -> component.firebasePopupProvider.get() as T
                65 -> {
                    val api = component.apiProvider.get() as NorbevexApi
                    val storePrefs = component.storePrefsProvider.get()
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // PurchaseRepository takes the NorbevexApi, the store prefs, the cache prefs
                    // and the user model prefs.
                    PurchaseRepository(api, storePrefs, cachePrefs, userModelPrefs) as T
                }
                // Goes through AppComponent.smartLookTracker, which wraps the SmartLook helper
                // (48) in a new SmartLookTracker.
                66 -> FactoryMethods.provideCarouselTracker(AppComponent.smartLookTracker(component), component.carouselInteractorProvider.get()) as T
                67 -> FactoryMethods.provideCarouselInteractor(component.carouselModule, component.carouselRepositoryProvider.get()) as T
                68 -> FactoryMethods.provideCarouselRepository(component.carouselModule, component.carouselApiProvider.get(), component.cachePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, component.carouselPrefsProvider.get()) as T
                69 -> ProvisionMethods.provideCarouselApi(component.carouselModule, component.restClientProvider.get() as RestClient) as T
                70 -> FactoryMethods.provideCarouselPrefs(component.appSharedPreferencesProvider.get()) as T
                // The device reporter takes serializationModule and the DeviceInfo of id 30.
                71 -> ProvisionMethods.provideDeviceReporter(component.serializationModule, component.deviceInfoProvider.get()) as T
                72 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // Like id 5, this branch calls loginRefresher(), so the login manager holds
                    // its own LoginRefresher.
                    FactoryMethods.provideLoginManager(context, component.appBuildConfigProvider.get(), component.deviceIdentityProvider.get(), component.configRepositoryProvider.get(), component.configLoaderProvider.get(), component.attributionTrackerProvider.get(),
                        component.loginApiProvider.get(), component.eventHandlerProvider.get() as EventHandler, component.loginRefresher(), component.signInClientProvider.get(), component.appPrefsProvider.get(), component.loginPrefsProvider.get() as LoginPrefs,
                        component.userModelPrefsProvider.get() as UserModelPrefs, component.userLevelPrefsProvider.get(), component.cachePrefsProvider.get()) as T
                }
                73 -> {
                    val coreModule = component.coreModule
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // The device identity comes from coreModule and the context. Ids 72 and 95 use
                    // it.
                    FactoryMethods.provideDeviceIdentity(coreModule, context) as T
                }
                // The config loader takes the config repository (28) and the event handler.
                74 -> ProvisionMethods.provideConfigLoader(component.configRepositoryProvider.get(), component.eventHandlerProvider.get() as EventHandler) as T
                75 -> FactoryMethods.provideSignInClient(component.coreModule) as T
                76 -> {
                    val boostersApi = component.boostersApiProvider.get()
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // BoostersRepository takes the boosters API of id 77, the cache prefs and the
                    // user model prefs.
                    BoostersRepository(boostersApi, cachePrefs, userModelPrefs) as T
                }
                77 -> FactoryMethods.provideBoostersApi(component.coreModule, component.restClientProvider.get() as RestClient) as T
                // Both missions bindings take missionsFeatureModule, not featureModule.
                78 -> FactoryMethods.provideMissionsRepository(component.missionsFeatureModule, component.cachePrefsProvider.get(), component.storePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, component.missionsApiProvider.get()) as T
                79 -> FactoryMethods.provideMissionsApi(component.missionsFeatureModule, component.restClientProvider.get() as RestClient) as T
                // Both calendar bindings take calendarDataModule, not freePlayDataModule or
                // assetsDataModule.
                80 -> ProvisionMethods.provideCalendarRepository(component.calendarDataModule, component.userModelPrefsProvider.get() as UserModelPrefs, component.cachePrefsProvider.get(), component.calendarApiProvider.get()) as T
                81 -> FactoryMethods.provideCalendarApi(component.calendarDataModule, component.restClientProvider.get() as RestClient) as T
                82 -> {
                    val addressApi = component.addressApiProvider.get()
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // AddressRepository takes the address API of id 83, the cache prefs and the
                    // user model prefs.
                    AddressRepository(addressApi, cachePrefs, userModelPrefs) as T
                }
                // The address API is built from coreModule alone, not from the rest client. Id 144
                // uses it too.
                83 -> ProvisionMethods.provideAddressApi(component.coreModule) as T
                84 -> {
                    val api = component.apiProvider.get() as NorbevexApi
                    val profileRepository = component.profileRepositoryProvider.get()
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // OrdersRepository depends on ProfileRepository (54), besides the NorbevexApi,
                    // the cache prefs and the user model prefs.
                    OrdersRepository(api, profileRepository, cachePrefs, userModelPrefs) as T
                }
                // The chests repository takes coreModule, the chests API of id 86, the app prefs,
                // the user model prefs and the cache prefs.
                85 -> FactoryMethods.provideChestsRepository(component.coreModule, component.chestsApiProvider.get(), component.appPrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, component.cachePrefsProvider.get()) as T
                86 -> ProvisionMethods.provideChestsApi(component.coreModule, component.restClientProvider.get() as RestClient) as T
                87 -> {
                    val api = component.apiProvider.get() as NorbevexApi
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // Ids 87 and 88 take the same three inputs: the NorbevexApi, the cache prefs
                    // and the user model prefs.
                    ShippingRepository(api, cachePrefs, userModelPrefs) as T
                }
                88 -> {
                    val api = component.apiProvider.get() as NorbevexApi
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    VouchersRepository(api, cachePrefs, userModelPrefs) as T
                }
                89 -> {
                    val appPrefs = component.appPrefsProvider.get()
                    val storePrefs = component.storePrefsProvider.get()
                    val storeRepository = component.storeRepositoryProvider.get()
                    // OffersManager combines the app prefs, the store prefs and the store
                    // repository.
                    OffersManager(appPrefs, storePrefs, storeRepository) as T
                }
                90 -> {
                    val boostersApi = component.boostersApiProvider.get()
                    val storeRepository = component.storeRepositoryProvider.get()
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // The booster purchase and inventory repositories take the same four inputs in
                    // the same order.
                    BoosterPurchaseRepository(boostersApi, storeRepository, cachePrefs, userModelPrefs) as T
                }
                91 -> {
                    val boostersApi = component.boostersApiProvider.get()
                    val storeRepository = component.storeRepositoryProvider.get()
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    BoosterInventoryRepository(boostersApi, storeRepository, cachePrefs, userModelPrefs) as T
                }
                92 -> {
                    val infoLoader = component.infoLoaderProvider.get() as InfoLoader
                    val boostersApi = component.boostersApiProvider.get()
                    val cachePrefs = component.cachePrefsProvider.get()
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // BoosterOffersRepository puts the info loader in front of the boosters API,
                    // the cache prefs and the user model prefs.
                    BoosterOffersRepository(infoLoader, boostersApi, cachePrefs, userModelPrefs) as T
                }
                // The makeover repository takes makeoverModule, the info loader, the lobby
                // interactor (40) and the user model prefs.
                93 -> FactoryMethods.provideMakeoverRepository(component.makeoverModule, component.infoLoaderProvider.get() as InfoLoader, component.lobbyInteractorProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                // The review manager binding (sdk.SdkInitializer) is filled with a
                // RewardedVideoActivityHelperImpl. Readers of reviewManagerProvider and
                // getInAppReviewProvider get that object.
                94 -> com.synorio.norbevex.rewarded_video.ui.RewardedVideoActivityHelperImpl(component.userModelPrefsProvider.get() as UserModelPrefs) as T
                // Takes freePlayDataModule, the device identity (73), the user model prefs, the
                // cache prefs, the free-play API (96) and a new FreePlayStorage.
                95 -> FactoryMethods.provideFreePlayRepository(component.freePlayDataModule, component.deviceIdentityProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, component.cachePrefsProvider.get(), component.freePlayApiProvider.get(), AppComponent.freePlayStorage(component)) as T
                96 -> FactoryMethods.provideFreePlayApi(component.freePlayDataModule, component.restClientProvider.get() as RestClient) as T
                97 -> {
                    val eventHandler = component.eventHandlerProvider.get() as EventHandler
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // PurchaseEventController takes the event handler and the user model prefs.
                    PurchaseEventController(eventHandler, userModelPrefs) as T
                }
                98 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // Same factory and context as id 21, but a separate branch. This one is
                    // exposed as getPurchasePrefsProvider and is passed to most bindings from id
                    // 100 on.
                    FactoryMethods.provideCachePrefs(context) as T
                }
                99 -> {
                    // UserLevelPrefs already is app.prefs.PrefsRegistry by import alias, so this
                    // cast only restates the type.
                    val userLevelPrefs = component.userLevelPrefsProvider.get() as app.prefs.PrefsRegistry
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    app.transactions.TransactionRepository(userLevelPrefs, userModelPrefs, component.appPrefsProvider.get()) as T
                }
                100 -> {
                    val userLevelPrefs = component.userLevelPrefsProvider.get() as app.prefs.PrefsRegistry
                    app.xp.XpLock(userLevelPrefs, component.getGetConfigPrefsProvider.get()) as T
                }
                101 -> {
                    val userLevelPrefs = component.userLevelPrefsProvider.get() as app.prefs.PrefsRegistry
                    app.skins.SkinsFeatureImpl(component.appPrefsProvider.get(), component.infoLoaderProvider.get() as InfoLoader, userLevelPrefs) as T
                }
                102 -> {
                    val infoLoader = component.infoLoaderProvider.get() as InfoLoader
                    val api = component.apiProvider.get() as NorbevexApi
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // MachineRepository takes the info loader, the NorbevexApi, the id 98 prefs
                    // and the user model prefs. Id 142 builds on it.
                    app.calls.MachineRepository(infoLoader, api, component.getPurchasePrefsProvider.get(), userModelPrefs) as T
                }
                103 -> {
                    val eventHandler = component.eventHandlerProvider.get() as EventHandler
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // UserUpdaterImpl takes the user API, the id 98 prefs, the user model prefs
                    // and the event handler. Ids 104, 105 and 136 take it.
                    app.user.remote.UserUpdaterImpl(component.configApiProvider.get(), component.getPurchasePrefsProvider.get(), userModelPrefs, eventHandler) as T
                }
                104 -> {
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    val infoLoader = component.infoLoaderProvider.get() as InfoLoader
                    // A new PaymentPrefs over user_prefs, separate from the one
                    // paymentPrefsProvider (146) hands out. Both wrap the same user_prefs
                    // SharedPreferences object.
                    val paymentPrefs = app.prefs3.PaymentPrefs(component.userSharedPreferencesProvider.get())
                    app.user.remote.UserRepositoryImpl(component.configApiProvider.get(), component.userUpdaterProvider.get(), paymentPrefs, userModelPrefs, component.getPurchasePrefsProvider.get(), infoLoader) as T
                }
                105 -> {
                    val eventHandler = component.eventHandlerProvider.get() as EventHandler
                    app.user.remote.AbTestingRepository(component.userUpdaterProvider.get(), eventHandler) as T
                }
                // BradeRaAbTest reads the user data source of id 104.
                106 -> app.gamestate.BradeRaAbTest(component.userDataSourceProvider.get()) as T
                107 -> analytics2.SmartlookClient(component.userModelPrefsProvider.get() as UserModelPrefs) as T
                108 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // NetworkManager takes the context and the id 98 prefs.
                    api.filter.NetworkManager(context, component.getPurchasePrefsProvider.get()) as T
                }
                109 -> app.network.SpeedTestHelperImpl(component.networkManagerProvider.get()) as T
                110 -> {
                    // Requires that contextModule.context is the NorbevexApp instance. Otherwise
                    // this cast throws ClassCastException.
                    val app = component.contextModule.context as NorbevexApp
                    popup.BannedUserPopupHandler(app, component.userModelPrefsProvider.get() as UserModelPrefs, component.stringsPopupsInteractorProvider.get()) as T
                }
                111 -> app.calls.SelectedPrizeStore(component.apiProvider.get() as NorbevexApi, component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                112 -> app.calls.RewardsInteractor(component.apiProvider.get() as NorbevexApi, component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                113 -> {
                    val restClient = component.restClientProvider.get() as RestClient
                    // A PromotionsApi object from the rest client.
                    restClient.create(api.PromotionsApi::class.java) as T
                }
                // PersonalOffersRepository takes the promotions API, the store repository, the id
                // 98 prefs and the user model prefs.
                114 -> app.promotions.PersonalOffersRepository(component.promotionsApiProvider.get(), component.storeRepositoryProvider.get(), component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                115 -> header.LobbyHeaderHelper() as T
                116 -> prizeclick.PrizeClickHandlerImpl(component.userModelPrefsProvider.get() as UserModelPrefs, component.exclusivePrizesHandlerProvider.get()) as T
                117 -> notifications.PopupNotificationLoader(component.userModelPrefsProvider.get() as UserModelPrefs) as T
                118 -> app.calls.CalendarRepository(component.calendarApiProvider.get(), component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                119 -> dialogs.DialogAndPromoTimings() as T
                120 -> garteria.GarteRiaRepository(component.userModelPrefsProvider.get() as UserModelPrefs, component.userDataSourceProvider.get()) as T
                121 -> ftue.BeginnersFtueHelper() as T
                122 -> liveops.PromotionsRepository(component.promotionsApiProvider.get(), component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                123 -> promotions.RollingOfferRepository(component.promotionsApiProvider.get(), component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                // The bundle takes the info loader in addition to the promotions API, the id 98
                // prefs and the user model prefs.
                124 -> app.promotions.PromotionsBundle(component.infoLoaderProvider.get() as InfoLoader, component.promotionsApiProvider.get(), component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                125 -> demobanner.DemoBannerHelper() as T
                126 -> com.synorio.norbevex.ui.demo.state.DemoRoomFlowHolder() as T
                127 -> app.promotions.DailyMissionsRepository(component.promotionsApiProvider.get(), component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                128 -> app.promotions.JalmeMexState(component.promotionsApiProvider.get(), component.storeRepositoryProvider.get(), component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                // Takes the NorbevexApi, the store prefs, the id 98 prefs and the user model
                // prefs.
                129 -> app.calls.FreebieShopRepository(component.apiProvider.get() as NorbevexApi, component.storePrefsProvider.get(), component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                130 -> {
                    // Requires the object built by id 14 to implement
                    // app.analytics2.AnalyticsEvents, or this cast throws ClassCastException.
                    val eventHandler = component.eventHandlerProvider.get() as app.analytics2.AnalyticsEvents
                    val infoLoader = component.infoLoaderProvider.get() as InfoLoader
                    app.vip.DialogStateManager(eventHandler, component.appPrefsProvider.get(), component.developerPrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, infoLoader, component.userDataSourceProvider.get()) as T
                }
                131 -> {
                    val restClient = component.restClientProvider.get() as RestClient
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    // KeyFeatureDeps holds a KeyStatusApi from the rest client, the id 98 prefs
                    // and the user model prefs. KeyStatusManager gets the same user model prefs
                    // again beside it.
                    val keyFeatureDeps = keys.recharge.KeyFeatureDeps(restClient.create(keys.api.KeyStatusApi::class.java), component.getPurchasePrefsProvider.get(), userModelPrefs)
                    keys.KeyStatusManager(keyFeatureDeps, userModelPrefs) as T
                }
                132 -> {
                    val restClient = component.restClientProvider.get() as RestClient
                    // The rewarded video API comes from the rest client. The repository also takes
                    // the id 98 prefs and the user model prefs.
                    rewardedvideo2.RewardedVideoRepositoryImpl(component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, restClient.create(app.rewardedvideo.RewardedVideoApi::class.java)) as T
                }
                133 -> rewardedvideo.RewardedVideoInteractor(component.rewardedVideoRepositoryProvider.get()) as T
                134 -> analytics2.AnalyticsEventTracker(component.eventTrackerProvider.get()) as T
                135 -> {
                    val userLevelPrefs = component.userLevelPrefsProvider.get() as app.prefs.PrefsRegistry
                    // Getting this builds the key status manager (131) and the rewards interactor
                    // (112) if they are not there yet.
                    app.profile2.ProfileHelperImpl(component.userModelPrefsProvider.get() as UserModelPrefs, userLevelPrefs, component.loginPrefsProvider.get() as LoginPrefs, component.keysUpdateHelperProvider.get(), component.rewardsInteractorProvider.get(), component.storeRepositoryProvider.get()) as T
                }
                136 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // The login prefs and the event handler are fetched once and given both to
                    // EventHandlerHolder and to AppSession.
                    val loginPrefs = component.loginPrefsProvider.get() as LoginPrefs
                    val eventHandler = component.eventHandlerProvider.get() as app.analytics2.AnalyticsEvents
                    val userLevelPrefs = component.userLevelPrefsProvider.get() as app.prefs.PrefsRegistry
                    // The token refresher takes the login api and the logout callback as providers,
                    // like loginRefresher() does.
                    val eventHandlerHolder = app.login2.EventHandlerHolder(loginPrefs, eventHandler, component.loginApiProvider, component.logoutManagerProvider)
                    // The payment key store has no members; the session only holds it.
                    val keyStorage = object : billing.KeyStorage {}
                    // AppSession also takes the attribution tracker through getRankingProvider,
                    // and a new app.bridge.NotificationSetup per run of this branch.
                    app.login2.AppSession(context, component.appBuildConfigProvider.get(), keyStorage, component.userUpdaterProvider.get(), component.userPrefsSourceProvider.get(), component.getRankingProvider.get(),
                        component.loginApiProvider.get(), eventHandler, eventHandlerHolder, app.bridge.NotificationSetup(), component.appPrefsProvider.get(), loginPrefs,
                        component.userModelPrefsProvider.get() as UserModelPrefs, userLevelPrefs, component.getPurchasePrefsProvider.get()) as T
                }
                137 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    val restClient = component.restClientProvider.get() as RestClient
                    val userModelPrefs = component.userModelPrefsProvider.get() as UserModelPrefs
                    val userLevelPrefs = component.userLevelPrefsProvider.get() as app.prefs.PrefsRegistry
                    // Skin archives are fetched by full URL through the download api, one at a time
                    // from the pool's queue.
                    val downloadManager = app.download2.RetrofitDownloadManager(context, restClient.create(app.download.DownloadApi::class.java))
                    val downloadsPool = app.download.DownloadsPool(downloadManager)
                    // The skin chooser reads the skins feature flags of id 101.
                    val skinChooser = app.skins.SkinChooserImpl(userModelPrefs, component.getHelpNotificationsProvider.get())
                    // The store item provider wraps the store repository (20).
                    val storeItemProvider = app.bridge.StoreItemProvider(component.storeRepositoryProvider.get())
                    app.skins.SkinRepository(context, component.appPrefsProvider.get(), userModelPrefs, component.getPurchasePrefsProvider.get(), component.assetsPrefsProvider.get(), downloadsPool,
                        restClient.create(app.skins.api.SkinsApi::class.java), skinChooser, storeItemProvider, userLevelPrefs, component.infoLoaderProvider.get() as InfoLoader) as T
                }
                138 -> {
                    val restClient = component.restClientProvider.get() as RestClient
                    // IxnoDorRepository takes the id 98 prefs, the store prefs, the user model
                    // prefs and an IxnoDorRewardApi from the rest client.
                    app.ixnodor.IxnoDorRepository(component.getPurchasePrefsProvider.get(), component.storePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, restClient.create(app.ixnodor.api.IxnoDorRewardApi::class.java)) as T
                }
                // GameEvents takes only the store prefs.
                139 -> app.machine.events.GameEvents(component.storePrefsProvider.get()) as T
                140 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // SkinAvailabilityChecker takes only the context.
                    app.skin2.SkinAvailabilityChecker(context) as T
                }
                141 -> core.ViewModelContext() as T
                // MachineRequestRepository depends on the machine calls of id 102 as well as the
                // NorbevexApi, the id 98 prefs and the user model prefs.
                142 -> app.calls.MachineRequestRepository(component.apiProvider.get() as NorbevexApi, component.machineRepository.get(), component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                143 -> app.calls.NorbevexRepository(component.apiProvider.get() as NorbevexApi, component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                // BrimeTixRepository takes the address API (83), not the NorbevexApi.
                144 -> app.calls.BrimeTixRepository(component.addressApiProvider.get(), component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs) as T
                // DeleteAccountManager takes the id 98 prefs, the user model prefs and the user
                // API.
                145 -> account.DeleteAccountManager(component.getPurchasePrefsProvider.get(), component.userModelPrefsProvider.get() as UserModelPrefs, component.configApiProvider.get()) as T
                146 -> app.prefs3.PaymentPrefs(component.userSharedPreferencesProvider.get()) as T
                147 -> app.prefs3.ClaimPrefs(component.userSharedPreferencesProvider.get()) as T
                148 -> {
                    val context = component.contextModule.context
                    Checks.requireProvided(context)
                    // The popups object serves two of its popups from local strings, read through
                    // the application context.
                    firebase.FirebasePopupProvider.context = context
                    // Returns the object declaration itself, so every run of this branch yields
                    // the same object and only reassigns its context.
                    firebase.FirebasePopupProvider as T
                }
                // Getting this first gets the rewards interactor of id 112, then calls its
                // AbTestHelper constructor.
                149 -> component.rewardsInteractorProvider.get().AbTestHelper() as T
                500 -> {
                    val restClient = component.restClientProvider.get() as RestClient
                    // The unsent funnel events are kept in a store over app_prefs (id 8), not
                    // user_prefs.
                    val funnelEventsPrefs = app.prefs3.UnsentFunnelEventStore(component.appSharedPreferencesProvider.get())
                    val reporter = app.machine.stats.ClientStatisticReporter(funnelEventsPrefs, component.getPurchasePrefsProvider.get(),
                        component.userModelPrefsProvider.get() as UserModelPrefs, restClient.create(analytics3.ClientStatisticApi::class.java))
                    // StatisticsForwarder pairs the analytics event tracker of id 134 with a
                    // ClientStatisticsForwarder around the reporter built above.
                    app.statistics.StatisticsForwarder(component.analyticsEventTrackerProvider.get(), clientstats.ClientStatisticsForwarder(reporter)) as T
                }
                // Each run creates a new background scope through ScopeFactory. Id 116 takes this
                // handler.
                501 -> app.lobby.prizes.ExclusivePrizesHandlerImpl(ScopeFactory.create(DispatcherPool.background), component.userModelPrefsProvider.get() as UserModelPrefs,
                    component.prizeRepositoryProvider.get()) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
