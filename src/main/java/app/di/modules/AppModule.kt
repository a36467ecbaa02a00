/*
 * Supplies the objects the app's dependency graph needs: each function in the companion object
 * takes already-built collaborators and returns one object. That object is a network API interface
 * obtained by calling b on an injected y_2 or on RetrofitHolder.retrofit.value, a preferences
 * wrapper around a SharedPreferences or DataStore, or a repository, interactor or helper built
 * from those. Outputs feed one another by type: the RewardedVideoApi from provideAdApi is an input
 * of provideRewardedVideoRepository, and the UserApi from provideUserApi feeds
 * provideUserRepository, so a consumer can only be built once its API binding resolves. No
 * function keeps state of its own, but UserStore, PrefsProvider and AppPrefs are handed to many
 * constructors, so whatever they hold is shared by the objects built here.
 */
package app.di.modules

import android.content.Context
import android.content.SharedPreferences
import analytics2.AnalyticsEventTracker
import analytics2.SmartlookClient
import analytics.AppsflyerManager
import auth.LoginInteractor
import billing.BillingClient
import billing.KeyStorage
import fenvivia.FenviviaRepository
import app.bridge.ApkStoreSource
import app.bridge.AppStarter
import app.bridge.DeepLinkRedirector
import app.bridge.InAppModuleHolder
import app.bridge.NotificationSetup
import app.bridge.PlayStoreSource
import bridge.StoreItemProvider
import clientstats.ClientStatisticsForwarder
import com.synorio.norbevex.rewarded_video.ui.RewardedVideoActivityHelperImpl
import com.synorio.norbevex.skins_makeover_carousel.layout.SkinsMakeoverComponent
import com.synorio.norbevex.skins_makeover_carousel.layout.SkinsMakeoverModule
import core.ModuleOwner
import app.download.DownloadApi
import app.download.DownloadsPool
import app.analytics2.AnalyticsEvents
import features.FeatureModule
import skins.StateFlags
import freeplay.FreePlayApi
import gamestate.GameStateStore
import app.callbacks.GooglePayHelperImpl
import gpay.GPayOrderApi
import app.ixnodor.IxnoDorRepository
import app.ixnodor.api.IxnoDorRewardApi
import inapp.InAppApi
import app.callbacks3.SettingsProvider
import inject.DependencyModule
import rewardedvideo.RewardedVideoInteractor
import app.freeplay.intro.IntroAssetsRepository
import keys.api.KeyStatusApi
import kz.y_2
import login.LoginApi
import app.machine.stats.ClientStatisticReporter
import modules.ModuleHolder
import network.RetrofitHolder
import notifications.NotificationApi
import payments.UserPaymentRepository
import app.prefs3.ClaimPrefs
import app.prefs3.DownloadedSkinsPrefs
import app.prefs3.NetworkStatePrefs
import app.prefs3.PaymentPrefs
import app.prefs3.UnsentFunnelEventStore
import app.prefs.AppPrefs
import app.prefs.ClientStatisticQueue
import app.prefs.ItemMetadata
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.TimerPrefs
import app.prefs.UserStore
import profile.UserInteractor
import rewardedvideo.RewardedVideoApi
import rewardedvideo2.RewardedVideoRepositoryImpl
import sdk.RewardedVideoRepository
import app.login2.AppSession
import app.login2.EventHandlerHolder
import app.settings.AppDataStores
import setup.AppSetupCallback
import app.skins.SkinChooserImpl
import app.skins.SkinsFeatureImpl
import app.statistics.StatisticsForwarder
import statsapi.AnalyticsTracker
import analytics3.ClientStatisticApi
import statsdata.ClientStatisticRepository
import app.calls.StoreRepository
import app.transactions.TransactionRepository
import app.download2.RetrofitDownloadManager
import app.view.callbacks.ViewCallbacks
import app.user.api.UserApi
import app.user.api.UserPrefsSource
import app.user.api.UserDataSource as UserRepository
import app.user.api.UserUpdater
import app.user.remote.UserRepositoryImpl

class AppModule: DependencyModule {

    // The module parameters only identify the owning module; the providers do not use them.
    companion object {

        /**
         * Builds a NotificationSetup with no constructor arguments, so each call yields a new
         * object unless the container caches the result.
         */
        @JvmStatic
        fun provideInAppCache(
            module: InAppModuleHolder,
        ): NotificationSetup {
            return NotificationSetup()
        }

        /**
         * The result is an InAppApi: its Class object is handed to b on the injected y_2, and
         * whatever b returns is passed back unchanged.
         */
        @JvmStatic
        fun provideRewardedVideoApi(module: InAppModuleHolder, retrofit: y_2): InAppApi {
            return retrofit.b(InAppApi::class.java)
        }

        /**
         * The activity helper depends only on the user store.
         */
        @JvmStatic
        fun provideRewardedVideoHelper(
            userModelPrefs: UserStore,
        ): RewardedVideoActivityHelperImpl {
            return RewardedVideoActivityHelperImpl(
                userModelPrefs = userModelPrefs,
            )
        }

        /**
         * This RewardedVideoApi is the rewardedVideoApi argument that
         * provideRewardedVideoRepository consumes, so that repository can only be built once this
         * binding resolves.
         */
        @JvmStatic
        fun provideAdApi(retrofit: y_2): RewardedVideoApi {
            return retrofit.b(RewardedVideoApi::class.java)
        }

        @JvmStatic
        fun provideRewardedVideoRepository(
            networkPrefs: PrefsProvider,
            userModelPrefs: UserStore,
            rewardedVideoApi: RewardedVideoApi,
        ): RewardedVideoRepositoryImpl {
            // Arguments are passed by name, so their order here need not match the constructor's
            // parameter order.
            return RewardedVideoRepositoryImpl(
                networkPrefs = networkPrefs,
                userModelPrefs = userModelPrefs,
                rewardedVideoApi = rewardedVideoApi,
            )
        }

        /**
         * SkinChooserImpl receives the StateFlags value under the name skinsFeature, beside the
         * user store.
         */
        @JvmStatic
        fun provideSkinsFeature(
            module: ModuleHolder,
            userModelPrefs: UserStore,
            skinsFeature: StateFlags,
        ): SkinChooserImpl {
            return SkinChooserImpl(
                userModelPrefs = userModelPrefs,
                skinsFeature = skinsFeature,
            )
        }

        /**
         * Opens the preferences file named skin_prefs. Android hands back the same
         * SharedPreferences object for the same name within a process, so repeated calls share one
         * in-memory copy, and MODE_PRIVATE limits the file to this app.
         */
        @JvmStatic
        fun provideSkinPrefsPreferences(
            context: Context,
        ): SharedPreferences {
            return context.getSharedPreferences("skin_prefs", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun provideSkinsState(
            module: ModuleHolder,
            appPrefs: AppPrefs,
            infoLoader: SettingsProvider,
            userLevelPrefs: PrefsRegistry,
        ): SkinsFeatureImpl {
            // SkinsFeatureImpl reads from app prefs, the settings provider and the PrefsRegistry
            // passed here as userLevelPrefs.
            return SkinsFeatureImpl(
                appPrefs = appPrefs,
                infoLoader = infoLoader,
                userLevelPrefs = userLevelPrefs,
            )
        }

        @JvmStatic
        fun provideUserUpdateHelper(
            userModelPrefs: UserStore,
        ): SmartlookClient {
            // The SmartlookClient is built from the user store alone.
            return SmartlookClient(
                userModelPrefs = userModelPrefs,
            )
        }

        @JvmStatic
        fun provideStoreInteractor(
            module: InAppModuleHolder,
            storeRepository: StoreRepository,
        ): StoreItemProvider {
            // StoreItemProvider wraps the injected StoreRepository and nothing else.
            return StoreItemProvider(
                storeRepository = storeRepository,
            )
        }

        @JvmStatic
        fun provideUserApi(retrofit: y_2): UserApi {
            return retrofit.b(UserApi::class.java)
        }

        @JvmStatic
        fun provideUserRepository(
            userApi: UserApi,
            userUpdater: UserUpdater,
            paymentPrefs: ItemMetadata,
            userModelPrefs: UserStore,
            networkPrefs: PrefsProvider,
            infoLoader: SettingsProvider,
        ): UserRepositoryImpl {
            // UserRepositoryImpl takes six collaborators: the UserApi from provideUserApi, the
            // updater, the ItemMetadata passed as paymentPrefs, the user store, network prefs and
            // the settings provider.
            return UserRepositoryImpl(
                userApi = userApi,
                userUpdater = userUpdater,
                paymentPrefs = paymentPrefs,
                userModelPrefs = userModelPrefs,
                networkPrefs = networkPrefs,
                infoLoader = infoLoader,
            )
        }

        @JvmStatic
        fun provideUserLevelInteractor(
            userLevelPrefs: PrefsRegistry,
            userModelPrefs: UserStore,
            appPrefs: AppPrefs,
        ): TransactionRepository {
            // The TransactionRepository is built from the same three preference holders that most
            // providers here use.
            return TransactionRepository(
                userLevelPrefs = userLevelPrefs,
                userModelPrefs = userModelPrefs,
                appPrefs = appPrefs,
            )
        }

        /**
         * UnsentFunnelEventStore, PaymentPrefs, ClaimPrefs and DownloadedSkinsPrefs each wrap
         * whichever SharedPreferences the container passes. If two of them receive the same
         * instance, they read and write one file and share its keys.
         */
        @JvmStatic
        fun provideAppPrefs(
            appPrefs: SharedPreferences,
        ): UnsentFunnelEventStore {
            return UnsentFunnelEventStore(
                preferences = appPrefs,
            )
        }

        @JvmStatic
        fun provideHomePrefs(
            prefs: SharedPreferences,
        ): PaymentPrefs {
            return PaymentPrefs(
                preferences = prefs,
            )
        }

        @JvmStatic
        fun provideDeviceInfoPrefs(prefs: SharedPreferences): ClaimPrefs {
            return ClaimPrefs(prefs)
        }

        @JvmStatic
        fun provideSkinPreferences(
            skinPrefs: SharedPreferences,
        ): DownloadedSkinsPrefs {
            return DownloadedSkinsPrefs(skinPrefs)
        }

        @JvmStatic
        fun provideGameStateStore(
            module: FeatureModule,
            context: Context,
            appPrefs: AppPrefs,
            userModelPrefs: UserStore,
        ): GameStateStore {
            // Arguments are passed by position, so they follow the constructor's order: context,
            // app prefs, user store.
            return GameStateStore(context, appPrefs, userModelPrefs)
        }

        @JvmStatic
        fun provideLoginInteractor(
            userModelPrefs: UserStore,
            appPrefs: AppPrefs,
            infoLoader: SettingsProvider,
        ): LoginInteractor {
            // LoginInteractor gets the user store, app prefs and settings provider by name.
            return LoginInteractor(
                userModelPrefs = userModelPrefs,
                appPrefs = appPrefs,
                infoLoader = infoLoader,
            )
        }

        @JvmStatic
        fun provideClientStatisticHandler(
            module: SkinsMakeoverComponent,
            clientStatisticRepository: ClientStatisticRepository,
        ): ClientStatisticsForwarder {
            // The forwarder wraps the ClientStatisticRepository; it is bound under
            // SkinsMakeoverComponent.
            return ClientStatisticsForwarder(
                clientStatisticRepository = clientStatisticRepository
            )
        }

        @JvmStatic
        fun provideFunnelEventsRepository(
            module: SkinsMakeoverComponent,
            clientStatisticApi: ClientStatisticApi,
            networkPrefs: PrefsProvider,
            userModelPrefs: UserStore,
            funnelEventsPrefs: ClientStatisticQueue,
        ): ClientStatisticReporter {
            // Returns a ClientStatisticReporter. The ClientStatisticQueue enters as
            // funnelEventsPrefs, alongside the ClientStatisticApi, network prefs and user store.
            return ClientStatisticReporter(
                funnelEventsPrefs = funnelEventsPrefs,
                networkPrefs = networkPrefs,
                userModelPrefs = userModelPrefs,
                clientStatisticApi = clientStatisticApi,
            )
        }

        @JvmStatic
        fun provideInAppModule(module: InAppModuleHolder): DeepLinkRedirector {
            // DeepLinkRedirector takes no constructor arguments.
            return DeepLinkRedirector()
        }

        @JvmStatic
        fun provideNotificationApi(module: ModuleHolder, retrofit: y_2): NotificationApi {
            // The object b returns is passed to a0.a_2.A before being returned. Because also
            // returns its receiver, the caller gets exactly the object b produced.
            return retrofit.b(NotificationApi::class.java).also { a0.a_2.A(it) }
        }

        @JvmStatic
        fun provideRewardedVideoInteractor(
            module: SkinsMakeoverModule,
            infoLoader: SettingsProvider,
            rewardedVideoInteractor: RewardedVideoRepository,
            userModelPrefs: UserStore,
        ): RewardedVideoInteractor {
            // The repository is declared as sdk.RewardedVideoRepository rather than the
            // RewardedVideoRepositoryImpl returned above, so it resolves through whatever binding
            // supplies that type. It arrives under the name rewardedVideoInteractor.
            return RewardedVideoInteractor(
                infoLoader = infoLoader,
                rewardedVideoInteractor = rewardedVideoInteractor,
                userModelPrefs = userModelPrefs,
            )
        }

        @JvmStatic
        fun provideRewardedVideoStore(
            module: ModuleOwner,
        ): DownloadApi {
            // Unlike the other API providers, this one takes no y_2 parameter. It reads
            // RetrofitHolder.retrofit.value at call time, so the DownloadApi is built from
            // whatever that holder exposes then.
            return RetrofitHolder.retrofit.value.b(DownloadApi::class.java)
        }

        @JvmStatic
        fun provideSkinsFeatureService(
            module: ModuleHolder,
            downloadManager: RetrofitDownloadManager,
        ): DownloadsPool {
            // DownloadsPool is given the RetrofitDownloadManager to run its downloads through.
            return DownloadsPool(
                downloadManager = downloadManager,
            )
        }

        @JvmStatic
        fun provideUserPaymentRepository(
            module: FeatureModule,
            userModelPrefs: UserStore,
        ): UserPaymentRepository {
            // UserPaymentRepository depends only on the user store.
            return UserPaymentRepository(
                userModelPrefs = userModelPrefs,
            )
        }

        @JvmStatic
        fun provideFreePlayRepository(
            module: InAppModuleHolder,
            freePlayApi: FreePlayApi,
            appPrefs: AppPrefs,
            userModelPrefs: UserStore,
            networkPrefs: PrefsProvider,
        ): IntroAssetsRepository {
            // IntroAssetsRepository gets the FreePlayApi plus app prefs, network prefs and user
            // store. Named arguments make the reordering against the parameter list harmless.
            return IntroAssetsRepository(
                freePlayApi = freePlayApi,
                appPrefs = appPrefs,
                networkPrefs = networkPrefs,
                userModelPrefs = userModelPrefs,
            )
        }

        @JvmStatic
        fun provideStatisticsTracker(
            analyticsEventTracker: AnalyticsEventTracker,
            clientStatisticEventHandler: AnalyticsTracker,
        ): StatisticsForwarder {
            // StatisticsForwarder receives both trackers, the AnalyticsEventTracker and the
            // AnalyticsTracker passed as clientStatisticEventHandler.
            return StatisticsForwarder(
                analyticsEventTracker = analyticsEventTracker,
                clientStatisticEventHandler = clientStatisticEventHandler,
            )
        }

        @JvmStatic
        fun provideAnalyticsApi(module: ModuleHolder, retrofit: y_2): GPayOrderApi {
            // The GPayOrderApi built here is the gPayFenviviaApi input of
            // provideFenviviaRepository.
            return retrofit.b(GPayOrderApi::class.java)
        }

        /**
         * Builds the repository from the key storage, user store, network prefs, the GPayOrderApi
         * from provideAnalyticsApi and the GooglePayHelperImpl.
         */
        @JvmStatic
        fun provideFenviviaRepository(
            module: ModuleHolder,
            keyStorage: KeyStorage,
            userModelPrefs: UserStore,
            networkPrefs: PrefsProvider,
            gPayFenviviaApi: GPayOrderApi,
            googlePayHelper: GooglePayHelperImpl,
        ): FenviviaRepository {
            // The GPayOrderApi parameter is passed as gpayFenviviaApi, with a lower-case p, so the
            // names differ in case only.
            return FenviviaRepository(
                keyStorage = keyStorage,
                userModelPrefs = userModelPrefs,
                networkPrefs = networkPrefs,
                gpayFenviviaApi = gPayFenviviaApi,
                googlePayHelper = googlePayHelper,
            )
        }

        @JvmStatic
        fun provideUserRepositoryImpl(
            module: InAppModuleHolder,
            userRepository: UserRepository,
        ): UserInteractor {
            // UserRepository here is the import alias of app.user.api.UserDataSource, so this
            // parameter has that type, not UserRepositoryImpl.
            return UserInteractor(
                userRepository = userRepository,
            )
        }

        @JvmStatic
        fun provideAbTestApi(module: FeatureModule, retrofit: y_2): IxnoDorRewardApi {
            // As with NotificationApi, the object from b goes through a0.a_2.A and is then
            // returned as is.
            return retrofit.b(IxnoDorRewardApi::class.java).also { a0.a_2.A(it) }
        }

        @JvmStatic
        fun provideIxnoDorRepository(
            module: FeatureModule,
            networkPrefs: PrefsProvider,
            promotionPrefs: TimerPrefs,
            userModelPrefs: UserStore,
            ixnoDorApi: IxnoDorRewardApi,
        ): IxnoDorRepository {
            // IxnoDorRepository takes the TimerPrefs as promotionPrefs, together with the
            // IxnoDorRewardApi from provideAbTestApi.
            return IxnoDorRepository(
                networkPrefs = networkPrefs,
                promotionPrefs = promotionPrefs,
                userModelPrefs = userModelPrefs,
                ixnoDorApi = ixnoDorApi,
            )
        }

        @JvmStatic
        fun provideBillingClient(
            module: InAppModuleHolder,
            context: Context,
        ): BillingClient {
            val inapp = PlayStoreSource
            val fenvivia = ApkStoreSource
            // Only the in-app flavour's branch runs; the Fenvivia one is never invoked.
            inapp.invoke()
            // storeType is fixed to PLAY_STORE, so every BillingClient from this provider targets
            // that store whatever context is passed.
            return BillingClient(
                context = context,
                storeType = BillingClient.StoreType.PLAY_STORE,
            )
        }

        @JvmStatic
        fun provideAppApi(module: InAppModuleHolder, retrofit: y_2): KeyStatusApi {
            // KeyStatusApi comes from b on the injected y_2, like the other injected-y_2 APIs.
            return retrofit.b(KeyStatusApi::class.java)
        }

        @JvmStatic
        fun provideAppSession(
            context: Context,
            appBuildConfig: ViewCallbacks,
            keyStorage: KeyStorage,
            userUpdater: UserUpdater,
            abTestUpdater: UserPrefsSource,
            appsflyerManager: AppsflyerManager,
            loginApi: LoginApi,
            eventHandler: AnalyticsEvents,
            eventHandlerHolder: EventHandlerHolder,
            notificationServiceRefresher: AppSetupCallback,
            appPrefs: AppPrefs,
            loginPrefs: SessionStore,
            userModelPrefs: UserStore,
            userLevelPrefs: PrefsRegistry,
            networkPrefs: PrefsProvider,
        ): AppSession {
            // AppSession takes fifteen collaborators, all passed by name. ViewCallbacks arrives as
            // appBuildConfig, UserPrefsSource as abTestUpdater, AnalyticsEvents as eventHandler
            // and AppSetupCallback as notificationServiceRefresher.
            return AppSession(
                context = context,
                appBuildConfig = appBuildConfig,
                keyStorage = keyStorage,
                userUpdater = userUpdater,
                abTestUpdater = abTestUpdater,
                appsflyerManager = appsflyerManager,
                loginApi = loginApi,
                eventHandler = eventHandler,
                eventHandlerHolder = eventHandlerHolder,
                notificationServiceRefresher = notificationServiceRefresher,
                appPrefs = appPrefs,
                loginPrefs = loginPrefs,
                userModelPrefs = userModelPrefs,
                userLevelPrefs = userLevelPrefs,
                networkPrefs = networkPrefs,
            )
        }

        @JvmStatic
        fun provideGameModule(module: InAppModuleHolder): AppStarter {
            // AppStarter takes no constructor arguments.
            return AppStarter()
        }

        // The shared preferences DataStore is created on first access and reused afterwards.
        @JvmStatic
        fun provideSkinsDatabaseStore(
            context: Context,
        ): NetworkStatePrefs {
            // The with block puts AppDataStores in scope as a receiver while context.dataStore is
            // resolved. The resulting DataStore is the only thing NetworkStatePrefs is given.
            return NetworkStatePrefs(with(AppDataStores) { context.dataStore })
        }
    }

}
