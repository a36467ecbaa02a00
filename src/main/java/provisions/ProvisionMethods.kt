/*
 * Static factories for the app component, each returning the type the component binds. Some build
 * a concrete class behind an interface or prefs type. The service factories ask the shared
 * RestClient to create an implementation of a service interface. The rest construct a plain object
 * over the collaborators they are given. Each call builds a new object.
 */
package provisions

import android.content.Context
import android.content.SharedPreferences
import app.address.AddressApi
import app.address.AddressClientHolder
import app.calls.CalendarRepository
import app.prefs.AppPrefs
import app.prefs.FlagPrefs
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.SettingsPrefs
import app.prefs.SkinStore
import app.prefs.TimerPrefs
import app.prefs.UserStore
import app.prefs3.GameStatePrefs
import app.prefs3.PreviousUserPrefs
import analytics.AnalyticsConfig
import analytics.AnalyticsTracker
import analytics.EventHandler
import assets.AssetsStore
import assetsapi.AssetsApi
import carousel.CarouselApi
import chestsapi.ChestsApi
import app.user.api.UserApi as ConfigApi
import config.ConfigInteractor
import config.ConfigLoader
import config.ConfigRepository
import core.CoreModule
import data.DataModule
import devicereport.DeviceReporter
import downloads.DownloadsManager
import downloads.DownloadsRepository
import downloadsapi.DownloadsService
import events.EventsApi
import features.FeatureModule
import info.InfoLoader
import lobby.LobbyInteractor
import lobbydata.LobbyDataSource
import login.api.LoginApi
import network.DeviceInfo
import ranking.RankingManager
import rankingdata.RankingRepository
import rankingui.RankingInteractor
import remote.RemoteConfigManager
import repository.MachinesRepository
import restclient.RestClient
import review.ReviewManager
import serialization.SerializationModule
import tracking.AttributionTracker

/**
 * The app component's bindings that are built by a method rather than a constructor call. The
 * module arguments say which module a binding belongs to; the services are made by the rest
 * client.
 */
object ProvisionMethods {

    /**
     * The binding is typed as AnalyticsTracker but built as BrazeUserSync, so anything asking for
     * the tracker gets that class. The module argument is not passed on.
     */
    @JvmStatic
    fun provideSecondaryTracker(module: FeatureModule, context: Context, appPrefs: AppPrefs, analyticsPrefs: SettingsPrefs, userLevelPrefs: PrefsRegistry, userModelPrefs: UserStore): AnalyticsTracker =
        app.braze2.BrazeUserSync(context, appPrefs, analyticsPrefs, userLevelPrefs, userModelPrefs)

    /**
     * SettingsPrefs is backed by PreviousUserPrefs, which takes the session store, the user store
     * and the shared preferences, in that order.
     */
    @JvmStatic
    fun provideAnalyticsPrefs(loginPrefs: SessionStore, userModelPrefs: UserStore, preferences: SharedPreferences): SettingsPrefs =
        PreviousUserPrefs(loginPrefs, userModelPrefs, preferences)

    /**
     * Both arguments are SharedPreferences, so swapping them would still compile. The app
     * preferences must come first and the user preferences second, matching the GameStatePrefs
     * constructor.
     */
    @JvmStatic
    fun provideStorePrefs(appPreferences: SharedPreferences, userPreferences: SharedPreferences): TimerPrefs =
        GameStatePrefs(appPreferences, userPreferences)

    /**
     * The rest client creates the LoginApi implementation from its interface class. The events,
     * assets, carousel and chests services are built the same way.
     */
    @JvmStatic
    fun provideLoginApi(restClient: RestClient): LoginApi = restClient.create(LoginApi::class.java)

    /**
     * The four collaborators are passed to ConfigRepository in the order they arrive.
     */
    @JvmStatic
    fun provideConfigRepository(configApi: ConfigApi, cachePrefs: PrefsProvider, userModelPrefs: UserStore, eventHandler: EventHandler): ConfigRepository =
        ConfigRepository(configApi, cachePrefs, userModelPrefs, eventHandler)

    @JvmStatic
    fun provideEventsApi(module: CoreModule, restClient: RestClient): EventsApi = restClient.create(EventsApi::class.java)

    @JvmStatic
    fun provideAttributionTracker(module: CoreModule, context: Context, appPrefs: AppPrefs, loginPrefs: SessionStore, userModelPrefs: UserStore, analyticsConfig: AnalyticsConfig): AttributionTracker =
        AttributionTracker(context, appPrefs, loginPrefs, userModelPrefs, analyticsConfig)

    /**
     * All six arguments go to RemoteConfigManager in the same order, config interactor last.
     */
    @JvmStatic
    fun provideRemoteConfigManager(eventHandler: EventHandler, appPrefs: AppPrefs, developerPrefs: FlagPrefs, userModelPrefs: UserStore, infoLoader: InfoLoader, configInteractor: ConfigInteractor): RemoteConfigManager =
        RemoteConfigManager(eventHandler, appPrefs, developerPrefs, userModelPrefs, infoLoader, configInteractor)

    @JvmStatic
    fun provideLobbyInteractor(dataSource: LobbyDataSource): LobbyInteractor = LobbyInteractor(dataSource)

    /**
     * Only the six collaborators after the module reach RankingManager. The store repository is
     * named by its full package because it is not imported.
     */
    @JvmStatic
    fun provideRankingManager(module: CoreModule, userModelPrefs: UserStore, userLevelPrefs: PrefsRegistry, loginPrefs: SessionStore, rankingInteractor: RankingInteractor, machinesRepository: MachinesRepository, storeRepository: app.calls.StoreRepository): RankingManager =
        RankingManager(userModelPrefs, userLevelPrefs, loginPrefs, rankingInteractor, machinesRepository, storeRepository)

    /**
     * The ranking repository and the user store pass through as given. Only the module is dropped.
     */
    @JvmStatic
    fun provideRankingInteractor(module: CoreModule, rankingRepository: RankingRepository, userModelPrefs: UserStore): RankingInteractor =
        RankingInteractor(rankingRepository, userModelPrefs)

    /**
     * All eleven arguments after the module go to DownloadsManager in the same order. Several
     * share a prefs type with other bindings, so the order is what keeps them apart.
     */
    @JvmStatic
    fun provideDownloadsManager(module: DataModule, context: Context, appPrefs: AppPrefs, userModelPrefs: UserStore, cachePrefs: PrefsProvider, assetsPrefs: SkinStore, downloadsService: DownloadsService, assetsApi: AssetsApi, downloadsRepository: DownloadsRepository, assetsStore: AssetsStore, userLevelPrefs: PrefsRegistry, infoLoader: InfoLoader): DownloadsManager =
        DownloadsManager(context, appPrefs, userModelPrefs, cachePrefs, assetsPrefs, downloadsService, assetsApi, downloadsRepository, assetsStore, userLevelPrefs, infoLoader)

    @JvmStatic
    fun provideAssetsApi(module: DataModule, restClient: RestClient): AssetsApi = restClient.create(AssetsApi::class.java)

    /**
     * The carousel service is tied to the carousel module named by its full package, not to one of
     * the imported modules.
     */
    @JvmStatic
    fun provideCarouselApi(module: com.synorio.norbevex.skins_makeover_carousel.layout.CarouselModule, restClient: RestClient): CarouselApi = restClient.create(CarouselApi::class.java)

    /**
     * The device reporter only needs the device info. The module is not passed on.
     */
    @JvmStatic
    fun provideDeviceReporter(module: SerializationModule, deviceInfo: DeviceInfo): DeviceReporter = DeviceReporter(deviceInfo)

    /**
     * ConfigLoader is built over the ConfigRepository that provideConfigRepository supplies, so
     * the component resolves the repository first.
     */
    @JvmStatic
    fun provideConfigLoader(configRepository: ConfigRepository, eventHandler: EventHandler): ConfigLoader = ConfigLoader(configRepository, eventHandler)

    /**
     * The order differs from the parameters here: calendarApi goes first, then cachePrefs and
     * userModelPrefs. Any change must follow the CalendarRepository constructor, not this
     * signature.
     */
    @JvmStatic
    fun provideCalendarRepository(module: DataModule, userModelPrefs: UserStore, cachePrefs: PrefsProvider, calendarApi: app.calendar.api.CalendarApi): CalendarRepository =
        CalendarRepository(calendarApi, cachePrefs, userModelPrefs)

    /** The address service has a client of its own (another host), shared by every call. */
    @JvmStatic
    fun provideAddressApi(module: CoreModule): AddressApi = AddressClientHolder.apiClient.create(AddressApi::class.java)

    /**
     * The chests service comes from the same shared rest client as the other services, unlike the
     * address service.
     */
    @JvmStatic
    fun provideChestsApi(module: CoreModule, restClient: RestClient): ChestsApi = restClient.create(ChestsApi::class.java)

    /**
     * ReviewManager takes no dependencies, so each call simply constructs a new one.
     */
    @JvmStatic
    fun provideReviewManager(module: CoreModule): ReviewManager = ReviewManager()
}
