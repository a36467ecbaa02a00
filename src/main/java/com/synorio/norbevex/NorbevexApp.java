package com.synorio.norbevex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.SharedPreferences;

import api.ServerApi;
import app.calls.CheckoutController;
import app.injection.HiltBaseApplication;
import com.synorio.norbevex.ui.main.SplashScreenActivity;
import com.synorio.norbevex.util.purchase.billing.PurchaseRepository;
import config.ConfigInteractor;
import info.LevelInteractor;
import infoimpl.SessionTracker;
import network.DeviceInfo;
import app.prefs.AppPrefs;
import app.prefs.PrefsProvider;
import app.prefs.SessionStore;
import app.prefs.UserStore;
import ranking.RankingManager;
import remote.RemoteConfigManager;
import repository.EventsRepository;
import repository.MachinesRepository;
import app.calls.PrizeRepository;
import smartlook.SmartLookHelper;
import common.SoundManager;
import app.analytics3.AppsFlyerManager;
import app.glide.ImageLoader;
import com.facebook.FacebookSdk;
import com.synorio.norbevex.firebasesettings.FirebaseInitializer;

/**
 * The application: the AppComponent fills its fields once, before super.onCreate() (see
 * HiltBaseApplication), and the rest of the code reaches it through the static accessors.
 */
public class NorbevexApp extends HiltBaseApplication {

    /** The running application; set as soon as the base context is attached. */
    public static NorbevexApp instance;

    public SoundManager soundPlayer;
    public PurchaseRepository billingManager;
    public ConfigInteractor configInteractor;
    public DeviceInfo deviceInfo;
    public EventsRepository eventsRepository;
    public PrizeRepository prizeRepository;
    public CheckoutController storeRepository;
    public LevelInteractor levelInteractor;
    public SessionTracker sessionTracker;
    public AppsFlyerManager attributionTracker;
    public UserStore userModelPrefs;
    public SessionStore loginPrefs;
    public AppPrefs appPrefs;
    public PrefsProvider cachePrefs;
    public ServerApi api;
    public RemoteConfigManager remoteConfigManager;
    public MachinesRepository machinesRepository;
    public RankingManager rankingManager;
    public SmartLookHelper smartLookHelper;

    public static NorbevexApp instance() {
        return instance;
    }

    public static NorbevexApp getInstance() {
        return instance;
    }

    public static Context context() {
        return instance.getApplicationContext();
    }

    public static Context appContext() {
        return instance.getApplicationContext();
    }

    /** Set when the user's session was ended (a banned user's popup), cleared when the ban is lifted. */
    public boolean sessionEnded;

    /** The activity last resumed and not yet destroyed; null while none is. */
    private Activity currentActivity;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        // What the manifest's content providers capture before onCreate on a device, set here too:
        // not every host creates them (Robolectric creates none).
        FirebaseInitializer.Companion.setApplicationContext(this);
        ImageLoader.INSTANCE.setGlideApp(this);
    }

    /**
     * The Facebook SDK starts first (its init provider, merged from the library, does so on a device).
     * Each start is counted in the app prefs' launch counter (the lobby's pre-rating prompt reads it).
     * RxJava's errors that no subscriber can take go to the first commit's RxErrorHandler.
     */
    @Override
    public void onCreate() {
        FacebookSdk.sdkInitialize(this);
        super.onCreate();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(app.norbevex.RxErrorHandler.INSTANCE::invoke);
        appPrefs.setRetryCount(appPrefs.getVersionCode() + 1);
    }

    /** Keeps currentActivity: the resumed activity, cleared when that activity is destroyed. */
    private final class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }

    /**
     * The account is gone on the server: the user's local data ("user_prefs", the file the user
     * level, login and popup prefs share) is dropped and the program starts over from the splash.
     */
    public void onAccountDeleted() {
        SharedPreferences userPrefs = getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        userPrefs.edit().clear().apply();
        ServiceLocator.getInstance().start();
    }

    /**
     * The logout was confirmed (the menu's logout popup, button 3): as on a deleted account, the
     * user's local data is dropped and the program starts over from the splash.
     */
    public void onTrigger() {
        onAccountDeleted();
    }

    /** The billing repository, under the name the purchase code reads. */
    public PurchaseRepository getBillingRepository() {
        return billingManager;
    }

    /**
     * One per process; start() (re)starts the program from its launcher screen.
     */
    public static final class ServiceLocator {
        private static final ServiceLocator INSTANCE = new ServiceLocator();

        private ServiceLocator() {
        }

        public static ServiceLocator getInstance() {
            return INSTANCE;
        }

        public void start() {
            SplashScreenActivity.Launcher.launch();
        }
    }
}
