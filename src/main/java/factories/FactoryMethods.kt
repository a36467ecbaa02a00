/*
 * Builds each dependency of the app component from ones already built: the rest client turns
 * service interfaces into API objects, repositories combine those with prefs stores, and
 * interactors and trackers wrap the repositories in turn. The methods that call a constructor make
 * a new object on every call, so keeping a single instance is up to the component that calls them.
 * The only mutable state is logoutRequested, one flag shared by every LogoutManager these methods
 * return. Some chains have to be built in order, such as DownloadsConfig before
 * DownloadsRepository, and CarouselRepository before CarouselInteractor before CarouselTracker.
 */
package factories

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import analytics.AnalyticsConfig
import analytics.AnalyticsTracker
import analytics.EventHandler
import app.braze2.UserPaymentRepository
import app.calendar.api.CalendarApi
import app.callbacks3.SettingsProvider
import app.firebase2.AnalyticsHolder
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.SkinStore
import app.prefs.TimerPrefs
import app.prefs.UserStore
import app.prefs3.AppPrefs as AppPrefsImpl
import app.prefs3.DownloadedSkinsPrefs
import app.prefs3.NetworkStatePrefs
import app.settings.AppDataStores
import assets.AssetsStore
import async.DownloadsModule
import boostersapi.BoostersApi
import buildconfig.AppBuildConfig
import carousel.CarouselApi
import carousel.CarouselInteractor
import carouselanalytics.CarouselTracker
import carouseldata.CarouselRepository
import chests.ChestsRepository
import chestsapi.ChestsApi
import com.synorio.norbevex.skins_makeover_carousel.layout.CarouselModule
import com.synorio.norbevex.skins_makeover_carousel.layout.MakeoverModule
import app.user.api.UserApi as ConfigApi
import config.ConfigInteractor
import config.ConfigLoader
import config.ConfigRepository
import core.CoreModule
import data.DataModule
import device.DeviceIdentity
import downloads.DownloadsConfig
import downloads.DownloadsRepository
import downloadsapi.DownloadsApi
import downloadsapi.DownloadsService
import features.FeatureModule
import filedownload.FileDownloader
import freeplay.FreePlayApi
import freeplay.FreePlayRepository
import freeplaystorage.FreePlayStorage
import info.LevelInteractor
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
import prefs.CarouselPrefs
import prefs.PopupPrefs
import prefs.PromoPrefs
import rankingapi.RankingApi
import restclient.RestClient
import signin.SignInClient
import smartlook.SmartLookHelper
import smartlookimpl.SmartLookTracker
import tracking.AttributionTracker

/**
 * The app component's bindings that are built by a factory method (the others are in
 * ProvisionMethods). The module arguments say which module a binding belongs to; the API services
 * are made by the rest client.
 */
object FactoryMethods {

    /**
     * The main tracker is the AppsFlyer one, given the context and the app and user prefs;
     * provideUserTracker returns another AnalyticsTracker, built differently.
     */
    @JvmStatic
    fun provideMainTracker(module: FeatureModule, context: Context, appPrefs: AppPrefs, userModelPrefs: UserStore): AnalyticsTracker =
        app.analytics3.AppsFlyerTracker(context, appPrefs, userModelPrefs)

    /**
     * The user tracker is UserPaymentRepository, built from the user store alone.
     */
    @JvmStatic
    fun provideUserTracker(module: FeatureModule, userModelPrefs: UserStore): AnalyticsTracker =
        UserPaymentRepository(userModelPrefs)

    /** The network-state prefs, kept in the app's preferences DataStore. */
    @JvmStatic
    fun provideCachePrefs(context: Context): PrefsProvider =
        NetworkStatePrefs(with(AppDataStores) { context.dataStore })

    /**
     * Records that the server ended the session; whoever shows the login screen reads and clears
     * [logoutRequested].
     */
    @JvmStatic
    fun provideLogoutManager(module: CoreModule): LogoutManager = object : LogoutManager {
        // Only raises the flag and neither navigates nor clears anything; calling it again while
        // the flag is up changes nothing.
        override fun sendLogout() {
            logoutRequested = true
        }
    }

    @Volatile
    @JvmStatic
    var logoutRequested: Boolean = false

    /**
     * The six dependencies reach ConfigInteractor in the order they are declared; LobbyConfig is
     * built on top of the result.
     */
    @JvmStatic
    fun provideConfigInteractor(configApi: ConfigApi, configRepository: ConfigRepository, promoPrefs: PromoPrefs, userModelPrefs: UserStore, cachePrefs: PrefsProvider, infoLoader: SettingsProvider): ConfigInteractor =
        ConfigInteractor(configApi, configRepository, promoPrefs, userModelPrefs, cachePrefs, infoLoader)

    /**
     * ConfigApi is the import alias of app.user.api.UserApi, so this creates that interface's
     * service.
     */
    @JvmStatic
    fun provideConfigApi(restClient: RestClient): ConfigApi = restClient.create(ConfigApi::class.java)

    /**
     * PromoPrefs, PopupPrefs, CarouselPrefs and the assets prefs each take a SharedPreferences
     * argument; the only file opened in this object is assets_prefs.
     */
    @JvmStatic
    fun providePromoPrefs(preferences: SharedPreferences): PromoPrefs = PromoPrefs(preferences)

    /**
     * LevelInteractor gets the user's level prefs together with the user and app prefs, and no
     * network service.
     */
    @JvmStatic
    fun provideLevelInteractor(userLevelPrefs: PrefsRegistry, userModelPrefs: UserStore, appPrefs: AppPrefs): LevelInteractor =
        LevelInteractor(userLevelPrefs, userModelPrefs, appPrefs)

    /** Each key/value event goes to Firebase Analytics as an event named by the key with one "value" parameter. */
    @JvmStatic
    fun provideAnalyticsConfig(module: CoreModule): AnalyticsConfig = object : AnalyticsConfig {
        // For example, logEvent("level_up", "12") logs an event named level_up whose bundle holds
        // value = "12".
        override fun logEvent(key: String, value: String) {
            // The analytics instance is read through .value on each call, so it is fetched when an
            // event is logged, not when this config is made.
            AnalyticsHolder.analytics.value.logEvent(key, Bundle().apply { putString("value", value) })
        }
    }

    /**
     * The lobby service is combined with the network-state prefs and the user store.
     */
    @JvmStatic
    fun provideLobbyDataSource(cachePrefs: PrefsProvider, userModelPrefs: UserStore, lobbyApi: LobbyApi): LobbyDataSource =
        LobbyDataSource(cachePrefs, userModelPrefs, lobbyApi)

    /**
     * Creates the LobbyApi service, which provideLobbyDataSource then takes.
     */
    @JvmStatic
    fun provideLobbyApi(restClient: RestClient): LobbyApi = restClient.create(LobbyApi::class.java)

    /**
     * LobbyConfig depends on the whole ConfigInteractor chain: ConfigApi, ConfigRepository, the
     * promo, user and cache prefs, and the remote settings.
     */
    @JvmStatic
    fun provideLobbyConfig(module: CoreModule, configInteractor: ConfigInteractor): LobbyConfig = LobbyConfig(configInteractor)

    /**
     * Creates the RankingApi service through the rest client.
     */
    @JvmStatic
    fun provideRankingApi(module: CoreModule, restClient: RestClient): RankingApi = restClient.create(RankingApi::class.java)

    /**
     * SmartLookHelper is given the user store only.
     */
    @JvmStatic
    fun provideSmartLookHelper(userModelPrefs: UserStore): SmartLookHelper = SmartLookHelper(userModelPrefs)

    /**
     * LobbyFlags is built from the user store alone.
     */
    @JvmStatic
    fun provideLobbyFlags(userModelPrefs: UserStore): LobbyFlags = LobbyFlags(userModelPrefs)

    /**
     * PopupPrefs wraps the SharedPreferences it is given.
     */
    @JvmStatic
    fun providePopupPrefs(preferences: SharedPreferences): PopupPrefs = PopupPrefs(preferences)

    /**
     * The three values go straight into DownloadsConfig, which provideDownloadsRepository needs as
     * an argument.
     */
    @JvmStatic
    fun provideDownloadsConfig(module: DataModule, appPrefs: AppPrefs, infoLoader: SettingsProvider, userLevelPrefs: PrefsRegistry): DownloadsConfig =
        DownloadsConfig(appPrefs, infoLoader, userLevelPrefs)

    /**
     * The assets store is DownloadedSkinsPrefs over the SharedPreferences passed in;
     * provideAssetsSharedPreferences makes one for the assets_prefs file.
     */
    @JvmStatic
    fun provideAssetsPrefs(preferences: SharedPreferences): SkinStore = DownloadedSkinsPrefs(preferences)

    /** The downloaded-assets store: its own private file. */
    @JvmStatic
    fun provideAssetsSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("assets_prefs", Context.MODE_PRIVATE)

    /**
     * DownloadsApi holds the HTTP client, FileDownloader pairs it with the context, and
     * DownloadsService wraps the FileDownloader.
     */
    @JvmStatic
    fun provideDownloadsService(module: DataModule, fileDownloader: FileDownloader): DownloadsService = DownloadsService(fileDownloader)

    /**
     * Each call returns a new DownloadsApi with its own lazily built OkHttpClient, so sharing one
     * client means keeping one DownloadsApi.
     */
    @JvmStatic
    fun provideDownloadsApi(module: DownloadsModule): DownloadsApi = DownloadsApi()

    /**
     * The repository takes the DownloadsConfig from provideDownloadsConfig along with the user
     * store.
     */
    @JvmStatic
    fun provideDownloadsRepository(module: DataModule, userModelPrefs: UserStore, downloadsConfig: DownloadsConfig): DownloadsRepository =
        DownloadsRepository(userModelPrefs, downloadsConfig)

    /**
     * The storeRepository parameter is named by its full type, app.calls.StoreRepository, since
     * that type is not imported.
     */
    @JvmStatic
    fun provideAssetsStore(module: CoreModule, storeRepository: app.calls.StoreRepository): AssetsStore = AssetsStore(storeRepository)

    /**
     * This is the last step of the carousel chain: it pairs the SmartLook tracker with the
     * interactor that provideCarouselInteractor builds.
     */
    @JvmStatic
    fun provideCarouselTracker(smartLookTracker: SmartLookTracker, carouselInteractor: CarouselInteractor): CarouselTracker =
        CarouselTracker(smartLookTracker, carouselInteractor)

    /**
     * The interactor wraps the repository from provideCarouselRepository.
     */
    @JvmStatic
    fun provideCarouselInteractor(module: CarouselModule, carouselRepository: CarouselRepository): CarouselInteractor =
        CarouselInteractor(carouselRepository)

    /**
     * The repository joins the carousel service, the network-state prefs, the user store and the
     * carousel prefs.
     */
    @JvmStatic
    fun provideCarouselRepository(module: CarouselModule, carouselApi: CarouselApi, cachePrefs: PrefsProvider, userModelPrefs: UserStore, carouselPrefs: CarouselPrefs): CarouselRepository =
        CarouselRepository(carouselApi, cachePrefs, userModelPrefs, carouselPrefs)

    /**
     * CarouselPrefs wraps the SharedPreferences it is given, and provideCarouselRepository needs
     * it.
     */
    @JvmStatic
    fun provideCarouselPrefs(preferences: SharedPreferences): CarouselPrefs = CarouselPrefs(preferences)

    /**
     * The fifteen dependencies go to LoginManager by position, in the order declared, so adding or
     * removing one means editing both lists in step.
     */
    @JvmStatic
    fun provideLoginManager(
        context: Context, appBuildConfig: AppBuildConfig, deviceIdentity: DeviceIdentity, configRepository: ConfigRepository,
        configLoader: ConfigLoader, attributionTracker: AttributionTracker, loginApi: LoginApi, eventHandler: EventHandler,
        loginRefresher: LoginRefresher, signInClient: SignInClient, appPrefs: AppPrefs, loginPrefs: SessionStore,
        userModelPrefs: UserStore, userLevelPrefs: PrefsRegistry, cachePrefs: PrefsProvider,
    ): LoginManager = LoginManager(
        context, appBuildConfig, deviceIdentity, configRepository, configLoader, attributionTracker, loginApi, eventHandler,
        loginRefresher, signInClient, appPrefs, loginPrefs, userModelPrefs, userLevelPrefs, cachePrefs,
    )

    /**
     * DeviceIdentity is built from the context only; both LoginManager and FreePlayRepository's
     * provider take it.
     */
    @JvmStatic
    fun provideDeviceIdentity(module: CoreModule, context: Context): DeviceIdentity = DeviceIdentity(context)

    /**
     * SignInClient needs no arguments.
     */
    @JvmStatic
    fun provideSignInClient(module: CoreModule): SignInClient = SignInClient()

    /**
     * Creates the BoostersApi service through the rest client.
     */
    @JvmStatic
    fun provideBoostersApi(module: CoreModule, restClient: RestClient): BoostersApi = restClient.create(BoostersApi::class.java)

    /**
     * storePrefs is the TimerPrefs store, passed second, after the network-state prefs.
     */
    @JvmStatic
    fun provideMissionsRepository(module: FeatureModule, cachePrefs: PrefsProvider, storePrefs: TimerPrefs, userModelPrefs: UserStore, missionsApi: MissionsApi): MissionsRepository =
        MissionsRepository(cachePrefs, storePrefs, userModelPrefs, missionsApi)

    /**
     * Creates the MissionsApi service that provideMissionsRepository takes.
     */
    @JvmStatic
    fun provideMissionsApi(module: FeatureModule, restClient: RestClient): MissionsApi = restClient.create(MissionsApi::class.java)

    /**
     * Creates the CalendarApi service through the rest client.
     */
    @JvmStatic
    fun provideCalendarApi(module: DataModule, restClient: RestClient): CalendarApi = restClient.create(CalendarApi::class.java)

    /**
     * The chests service comes first here, ahead of the app, user and cache prefs.
     */
    @JvmStatic
    fun provideChestsRepository(module: CoreModule, chestsApi: ChestsApi, appPrefs: AppPrefs, userModelPrefs: UserStore, cachePrefs: PrefsProvider): ChestsRepository =
        ChestsRepository(chestsApi, appPrefs, userModelPrefs, cachePrefs)

    /**
     * Needs a LobbyInteractor, so the lobby bindings must be buildable before the makeover
     * repository.
     */
    @JvmStatic
    fun provideMakeoverRepository(module: MakeoverModule, infoLoader: SettingsProvider, lobbyInteractor: LobbyInteractor, userModelPrefs: UserStore): MakeoverRepository =
        MakeoverRepository(infoLoader, lobbyInteractor, userModelPrefs)

    /** The free-play intro assets come through the free-play API and are cached in the free-play storage file. */
    @JvmStatic
    fun provideFreePlayRepository(module: DataModule, deviceIdentity: DeviceIdentity, userModelPrefs: UserStore, cachePrefs: PrefsProvider, freePlayApi: FreePlayApi, freePlayStorage: FreePlayStorage): FreePlayRepository =
        FreePlayRepository(freePlayApi, AppPrefsImpl(freePlayStorage.preferences, freePlayStorage.preferences), cachePrefs, userModelPrefs)

    /**
     * FreePlayApi aliases freeplayapi.FreePlayApi, whose one GET call returns the intro assets as
     * an Rx Single; FreePlayRepository reads these and caches them in an AppPrefs over the
     * free_play file.
     */
    @JvmStatic
    fun provideFreePlayApi(module: DataModule, restClient: RestClient): FreePlayApi = restClient.create(FreePlayApi::class.java)
}
