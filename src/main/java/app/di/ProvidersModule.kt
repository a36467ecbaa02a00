/*
 * Builds the app's shared services and network API objects for a DependencyModule container. Each
 * method is a stateless factory. It receives what it needs as parameters and either calls a
 * constructor or asks a Retrofit instance to create an API interface. Nothing is cached in this
 * object, so how often an instance is made depends on how often the caller invokes a provider.
 * Every provider is marked @JvmStatic, so Java callers see it as a static method on the object.
 */
package app.di

import account.DeleteAccountManager
import app.address.AddressApi
import app.address.AddressClientHolder
import ads.AdsApi
import app.analytics2.AnalyticsEvents
import app.analytics2.EventTracker
import android.content.Context
import android.content.SharedPreferences
import braze.BrazeHelper
import app.bridge.InAppModuleHolder
import app.calendar.api.CalendarApi
import skins.ModelSource
import com.synorio.norbevex.skins_makeover_carousel.layout.SkinsMakeoverComponent
import com.synorio.norbevex.ui.demo.state.DemoRoomFlowHolder
import api.filter.NetworkManager
import app.analytics3.AppsFlyerManager
import app.vip.DialogStateManager
import app.download.DownloadsPool
import features.ModuleHolder
import freeplayapi.FreePlayApi
import retrofit2.Retrofit as RetrofitClient
import app.callbacks3.SettingsProvider
import inject.DependencyModule
import json.JsonHolder
import keys.KeyStatusManager
import keys.KeyWidgetContract
import marketing.BrazeModule
import monitor.NetworkMonitor
import notifications.NotificationApi
import app.prefs.AppPrefs
import app.prefs.FlagPrefs
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.SettingsPrefs
import app.prefs.SkinStore
import app.prefs.UserStore
import app.profile2.ProfileHelperImpl
import keys.recharge.KeyFeatureDeps
import app.user.remote.AbTestingRepository
import app.user.remote.UserUpdaterImpl
import rewardedvideo.RewardedVideoInteractor
import app.skins.SkinRepository
import app.skins.api.SkinsApi
import analytics3.ClientStatisticApi
import app.prefs3.GameStatePrefs
import app.prefs3.PreviousUserPrefs
import app.calls.RewardsInteractor
import app.calls.StoreRepository
import storeapi.StoreItemProvider
import app.user.api.UserApi
import app.user.api.UserDataSource
import app.user.api.UserUpdater
import video.RewardedVideoRepository

/**
 * Providers for application dependencies.
 */
object ProvidersModule : DependencyModule {

    /**
     * The two stores and the raw SharedPreferences are passed to PreviousUserPrefs positionally,
     * in the same order as the parameters.
     */
    @JvmStatic
    fun provideLoginStore(
        loginPrefs: SessionStore,
        userModelPrefs: UserStore,
        prefs: SharedPreferences
    ): PreviousUserPrefs {
        return PreviousUserPrefs(loginPrefs, userModelPrefs, prefs)
    }

    /**
     * Both parameters are SharedPreferences, so swapping them at the call site still compiles. The
     * first always goes into GameStatePrefs' first slot and the second into its second slot, so a
     * swap would mix up the two stores.
     */
    @JvmStatic
    fun provideAppUserStore(
        appPrefs: SharedPreferences,
        userPrefs: SharedPreferences
    ): GameStatePrefs {
        return GameStatePrefs(appPrefs, userPrefs)
    }

    @JvmStatic
    fun provideEventBinding(userUpdater: UserUpdater, eventHandler: AnalyticsEvents): AbTestingRepository {
        return AbTestingRepository(userUpdater, eventHandler)
    }

    /**
     * The API is created from the Retrofit client held in AddressClientHolder, not from an
     * injected RetrofitClient. Its base URL, converters and interceptors therefore come from that
     * client, and apiClient.value is read on every call.
     */
    @JvmStatic
    fun provideLinkApi(holder: InAppModuleHolder): AddressApi {
        return AddressClientHolder.apiClient.value.create(AddressApi::class.java)
    }

    @JvmStatic
    fun provideDeeplinkManager(
        holder: InAppModuleHolder,
        context: Context,
        appPrefs: AppPrefs,
        loginPrefs: SessionStore,
        userModelPrefs: UserStore,
        deeplinkHandler: EventTracker,
    ): AppsFlyerManager {
        // The context, the three prefs stores and the EventTracker go to AppsFlyerManager in
        // parameter order.
        return AppsFlyerManager(context, appPrefs, loginPrefs, userModelPrefs, deeplinkHandler)
    }

    @JvmStatic
    fun provideBrazeHelper(
        flowFoundation: BrazeModule,
        context: Context,
        appPrefs: AppPrefs,
        brazePrefs: SettingsPrefs,
        userLevelPrefs: PrefsRegistry,
        userModelPrefs: UserStore,
    ): BrazeHelper {
        return BrazeHelper(context, appPrefs, brazePrefs, userLevelPrefs, userModelPrefs)
    }

    /**
     * Retrofit.create returns a runtime proxy for the interface. Every API built this way in this
     * object shares the base URL, converters and call adapters of the RetrofitClient passed in.
     */
    @JvmStatic
    fun provideMakeoverService(holder: InAppModuleHolder, retrofit: RetrofitClient): CalendarApi {
        return retrofit.create(CalendarApi::class.java)
    }

    @JvmStatic
    fun provideSkinsMakeoverApi(component: SkinsMakeoverComponent, retrofit: RetrofitClient): ClientStatisticApi {
        return retrofit.create(ClientStatisticApi::class.java)
    }

    @JvmStatic
    fun provideDeleteAccountManager(
        moduleHolder: ModuleHolder,
        userModelPrefs: UserStore,
        networkPrefs: PrefsProvider,
        deleteAccountApi: NotificationApi,
    ): DeleteAccountManager {
        // The constructor takes the network prefs first and the user store second, the reverse of
        // this method's parameter list. Keep that mapping if either signature changes.
        return DeleteAccountManager(
            networkPrefs,
            userModelPrefs,
            deleteAccountApi
        )
    }

    /**
     * Each call constructs a new DemoRoomFlowHolder with no arguments. Demo-room state is shared
     * only where the same returned instance is reused.
     */
    @JvmStatic
    fun provideDemoState(holder: InAppModuleHolder): DemoRoomFlowHolder {
        return DemoRoomFlowHolder()
    }

    @JvmStatic
    fun provideFreePlayApi(holder: InAppModuleHolder, retrofit: RetrofitClient): FreePlayApi {
        return retrofit.create(FreePlayApi::class.java)
    }

    @JvmStatic
    fun provideUserInfoManager(
        eventHandler: AnalyticsEvents,
        appPrefs: AppPrefs,
        developerPrefs: FlagPrefs,
        userModelPrefs: UserStore,
        infoLoader: SettingsProvider,
        userRepository: UserDataSource,
    ): DialogStateManager {
        // All six dependencies are forwarded in parameter order.
        return DialogStateManager(
            eventHandler,
            appPrefs,
            developerPrefs,
            userModelPrefs,
            infoLoader,
            userRepository,
        )
    }

    @JvmStatic
    fun provideKeyManager(
        moduleHolder: InAppModuleHolder,
        keyRepository: KeyFeatureDeps,
        userModelPrefs: UserStore,
    ): KeyStatusManager {
        // Only the key feature dependencies and the user store reach KeyStatusManager, in that
        // order.
        return KeyStatusManager(
            keyRepository,
            userModelPrefs
        )
    }

    @JvmStatic
    fun provideAdsApi(retrofit: RetrofitClient): AdsApi {
        return retrofit.create(AdsApi::class.java)
    }

    @JvmStatic
    fun provideKeysBonusManager(
        moduleHolder: InAppModuleHolder,
        userModelPrefs: UserStore,
        userLevelPrefs: PrefsRegistry,
        loginPrefs: SessionStore,
        keysUpdateHelper: KeyWidgetContract,
        bonusRepository: RewardsInteractor,
        storeRepository: StoreRepository
    ): ProfileHelperImpl {
        // Builds a ProfileHelperImpl from the user, level and session stores, the key widget
        // contract, and the rewards and store repositories. They are passed in that order.
        return ProfileHelperImpl(
            userModelPrefs,
            userLevelPrefs,
            loginPrefs,
            keysUpdateHelper,
            bonusRepository,
            storeRepository
        )
    }

    @JvmStatic
    fun provideRewardedVideoManager(rewardedVideoRepository: RewardedVideoRepository): RewardedVideoInteractor {
        return RewardedVideoInteractor(rewardedVideoRepository)
    }

    @JvmStatic
    fun provideSkinsApi(moduleHolder: ModuleHolder, retrofit: RetrofitClient): SkinsApi {
        return retrofit.create(SkinsApi::class.java)
    }

    @JvmStatic
    fun provideItemsProvider(
        moduleHolder: ModuleHolder,
        context: Context,
        appPrefs: AppPrefs,
        userModelPrefs: UserStore,
        networkPrefs: PrefsProvider,
        skinPrefs: SkinStore,
        downloadsPool: DownloadsPool,
        skinsMakeoverApi: SkinsApi,
        skinChooser: ModelSource,
        storeItemProvider: StoreItemProvider,
        userLevelPrefs: PrefsRegistry,
        infoLoader: SettingsProvider,
    ): SkinRepository {
        // Eleven arguments are passed positionally, matching the parameter order. Most are
        // distinct prefs and repository types, so a reordered constructor will usually fail to
        // compile here rather than silently swap values.
        return SkinRepository(
            context,
            appPrefs,
            userModelPrefs,
            networkPrefs,
            skinPrefs,
            downloadsPool,
            skinsMakeoverApi,
            skinChooser,
            storeItemProvider,
            userLevelPrefs,
            infoLoader,
        )
    }

    @JvmStatic
    fun provideNetworkMonitor(jsonHelper: JsonHolder, networkManager: NetworkManager): NetworkMonitor {
        return NetworkMonitor(networkManager)
    }

    /**
     * The return type is the concrete UserUpdaterImpl rather than an interface. The API, network
     * prefs, user store and events are forwarded in parameter order.
     */
    @JvmStatic
    fun provideUserRepository(
        userApi: UserApi,
        networkPrefs: PrefsProvider,
        userModelPrefs: UserStore,
        eventHandler: AnalyticsEvents,
    ): UserUpdaterImpl {
        return UserUpdaterImpl(userApi, networkPrefs, userModelPrefs, eventHandler)
    }
}
