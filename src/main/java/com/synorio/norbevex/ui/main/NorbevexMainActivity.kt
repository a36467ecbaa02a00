/*
 * Hosts the app's main navigation graph and wires the toolbar and profile drawer clicks to small
 * action objects that call back into the activity. In onCreate it subscribes to the popup, share,
 * animation, toolbar and loading streams of both view models. It also starts Google and Facebook
 * sign-in: the keepSession and isNewUser flags are stored before a login screen is launched and
 * read again when the result comes back, through onActivityResult or loginCallback, and passed to
 * the view model's login calls. Navigation state is saved under "NAVIGATION_STATE_KEY" and
 * restored on recreation. Deep links reach the activity through DeepLinkRouter, which feeds a
 * built intent to onNewIntent, and onNewIntent then routes to the lobby.
 */
package com.synorio.norbevex.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.synorio.norbevex.R
import com.synorio.norbevex.core_arch.NorbevexNavigationViewModel
import com.synorio.norbevex.core_arch.NavigationAction
import com.synorio.norbevex.ui.main.deeplinks.Redirect
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import sdk.SdkInitializer
import application.AppContext as AppHolder
import analytics.AppsflyerManager
import app.dialog.BaseActivity
import config.AppConfig
import app.ui.binding2.ActivityMainBinding
import ui.drawer.DrawerController
import ui.drawer.DrawerLockListener
import extensions.ActivityExtensions
import app.dialog.BaseObservingActivity
import mainui.MainNavigationListener
import mainui.ObserveLiveDataCoroutine
import pelberia.SubscriptionOfferController
import app.purchase.dialog.SubscriptionOfferLauncher as LegacySubscriptionOfferController
import app.purchase.dialog.SubscriptionOfferLauncher as NewSubscriptionOfferController
import notification.PermissionRequester
import viewutils.Dimensions
import java.lang.ref.WeakReference
import javax.inject.Inject
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.injection.ActivityInjection
import app.injection.ToStoreContainerFragment
import app.norbevex.viewmodel.ShareContent
import app.norbevex.viewmodel.ToolbarAnimationData
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import common.util.ConsumableValue
import tooltip.TooltipConfig
import kotlinx.coroutines.launch
import mainui.DrawerLayoutUpdater
import mainui.MainBackPressAction
import mainui.MainPopupDialogHandler
import mainui.MainQueueAdapterUpdater
import mainui.MainQueueListHandler
import mainui.MainResetAction
import mainui.MainShareActionHandler
import mainui.MainBannerHandler
import mainui.MainToolbarTypeHandler
import mainui.MainVisibilityUpdater
import mainui.NavigationClickLambda
import mainui.NavigationEventLambda
import mainui.PopupDialogDisplayer
import mainui.PrizesRouteLambda
import mainui.ShippingRouteLambda
import mainui.ToolbarAnimationReference
import mainui.showPopupDialog

/**
 * The generic argument ties the overridden viewModel below to NorbevexMainViewModel.
 */
class NorbevexMainActivity : BaseObservingActivity<NorbevexMainViewModel>() {

    //region Views

    lateinit var binding: ActivityMainBinding
    /**
     * Stays null until onCreate picks a controller according to AppConfig.isNewOfferFlowEnabled;
     * onDestroy clears it through a null-safe call.
     */
    var helper: SubscriptionOfferController? = null

    //endregion

    //region ViewModels

    internal val navViewModel: NorbevexNavigationViewModel by viewModels()

    /**
     * Built lazily through defaultViewModelProviderFactory below, so the first access gets the
     * injected factory rather than the plain default one.
     */
    override val viewModel: NorbevexMainViewModel by viewModels()

    //endregion

    //region Fields

    private val permissionRequester: PermissionRequester by lazy { ActivityExtensions.createPermissionRequester(this) }
    /**
     * Every onActivityResult is forwarded here, so the login manager can pass its result to
     * loginCallback, which onCreate registers with it.
     */
    private val callbackManager = CallbackManagerImpl()
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Written by loginWithFacebook and signInWithGoogle just before a login screen opens, and read
     * only when its result arrives; a second login started before the first returns overwrites
     * both flags.
     */
    private var keepSession: Boolean = false
    private var isNewUser: Boolean = false
    /**
     * Assigned in onCreate; onStart and onDestroy use it, so neither may run before onCreate has
     * finished.
     */
    lateinit var drawerLayoutsHelper: DrawerController
    /**
     * Kept so that onStart can remove the listener it added on an earlier start before adding a
     * new one, instead of stacking one more listener on every restart.
     */
    private var drawerListener: DrawerLayout.DrawerListener? = null

    /**
     * Filled by ActivityInjection.inject at the top of onCreate; it is tied to the activity
     * lifecycle only for users who are not guests.
     */
    @Inject
    lateinit var rewardedVideoHelper: SdkInitializer

    @Inject
    lateinit var appsflyerManager: AppsflyerManager


    /**
     * Cancel and error only clear the no-connection state. Success hands the access token,
     * together with the flags stored when the login started, to the view model.
     */
    private val loginCallback = object : FacebookCallback<LoginResult> {

        override fun onCancel() {
            viewModel.hideNoConnection()
        }

        override fun onError(error: FacebookException) {
            viewModel.hideNoConnection()
        }

        override fun onSuccess(result: LoginResult) {
            viewModel.loginWithFacebook(result.accessToken, isNewUser, keepSession,
                FacebookLoginResultHandler(this@NorbevexMainActivity))
        }
    }

    //endregion

    //region Initialization

    fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The JvmName keeps this getter from compiling to the same JVM name as the explicit
     * getNavController() function above; both return the same controller.
     */
    @get:JvmName("navControllerOf")
    val navController: NavController
        get() = getNavController()

    /**
     * With canDismiss false the popup stays until one of its buttons is pressed.
     */
    fun showPopup(model: PopupModel?, canDismiss: Boolean = true, onClick: (Any?) -> Unit = {}) {
        // canDismiss and onClick are passed through unchanged, and the defaults give a dismissable
        // popup with a no-op click.
        showPopupDialog(this, model, canDismiss, onClick)
    }

    /** The main and navigation view models are built from the application's component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ActivityInjection.viewModelFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The injection, view binding, drawer, navigation and observers are set up in this order; the
     * later steps rely on the fields that the earlier steps fill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, because that call can recreate fragments, and the
        // injected fields and view model factory must already be set by then.
        ActivityInjection.inject(this)
        super.onCreate(savedInstanceState)
        appsflyerManager.sendPushNotificationData(this)
        // The result callback is registered here, before requestPermission below can be called, so
        // every permission answer reaches onPermissionsAllowedStateUpdated.
        permissionRequester.registerLauncher { hasPermissions: Boolean ->
            viewModel.onPermissionsAllowedStateUpdated(hasPermissions)
        }
        val inflatedBinding = ActivityMainBinding.inflate(layoutInflater)
        // The binding is adjusted before it becomes the content view, and the binding field is
        // assigned only afterwards.
        setupGarteRiaBlock(inflatedBinding)
        setContentView(inflatedBinding.root)
        binding = inflatedBinding
        // The controller holds the binding through a WeakReference, so it does not keep the views
        // alive on its own.
        drawerLayoutsHelper = DrawerController(WeakReference(binding))

        // Callbacks of the profile drawer
        drawerLayoutsHelper.findProfileView()?.let { profileView ->
            profileView.onCoinsClick = NavigateToStoreAction(this)
            profileView.onKeysClick = NavigateToFreebieStoreAction(this)
            profileView.onTicketsClick = FreePlaysBalanceClickedAction(this)
            profileView.onRewardsClick = NavigateToBonusAction(this)
            profileView.onFreeShippingClick = PurchaseFreeShippingClickedAction(this)
            profileView.onEditShippingClick = NavigateToDeliveryDetailsAction(this)
            profileView.onAdditionalInfoClick = CopyUserIdToClipboardAction(this)
            profileView.onSupportClick = NavigateToSupportDialogAction(this)
            profileView.onTermsClick = NavigateToTermsAction(this)
            profileView.onPrivacyClick = NavigateToPrivacyPolicyAction(this)
            profileView.onLogoutClick = LogoutClickAction(this)
            profileView.onSettingsClick = NavigateToSettingsDialogAction(this)
            profileView.onDeveloperMenuClick = NavigateToDeveloperMenuAction(this)
            profileView.onGoogleAuthClick = GoogleAuthClickedAction(this)
            profileView.onFacebookAuthClick = FacebookAuthClickedAction(this)
            profileView.onCloseClick = CloseDrawerAction(this)
        }

        // The navigation state is restored only when an earlier onSaveInstanceState stored it; on
        // a first launch the graph starts at its default destination.
        if (savedInstanceState != null && savedInstanceState.containsKey("NAVIGATION_STATE_KEY")) {
            getNavController().restoreState(savedInstanceState.getBundle("NAVIGATION_STATE_KEY"))
        }
        // Each destination change is reported to MainNavigationListener for the lifetime of the
        // controller.
        getNavController().addOnDestinationChangedListener(MainNavigationListener(this))
        // Both branches build the same launcher type around a weak reference to the activity, so
        // the activity is not retained by it.
        if (AppConfig.isNewOfferFlowEnabled) {
            helper = NewSubscriptionOfferController(WeakReference(this))
        } else {
            helper = LegacySubscriptionOfferController(WeakReference(this))
        }

        // Each toolbar click is handled by an object that is given the activity, so the handlers
        // can call back into it.
        val toolbarView = binding.toolbar
        toolbarView.setBackPressedClickListener(MainBackPressAction(this))
        toolbarView.profileClick = DrawerLayoutUpdater(this)
        toolbarView.coinsClick = NavigateToStoreActionAlt(this)
        toolbarView.claimClick = ShippingRouteLambda(this)
        toolbarView.bearClick = PrizesRouteLambda(this)
        toolbarView.machineClick = MainResetAction(this)
        val xpTooltipClick = NavigationEventLambda(this)
        // The XP view is reached through the toolbar's nullable binding; when that binding or the
        // view is absent, no tooltip listener is set.
        toolbarView.binding?.xpView?.setShowTooltipClickListener(xpTooltipClick)
        toolbarView.setOnTierClickListener(NavigationClickLambda(this))

        // The popups of both view models, the share requests, level animations and a machine's
        // players and watchers (the queue drawer) of the navigation view model, the toolbar type
        // that follows the machine state, and the loading overlay.
        viewModel.popupQueue.observe(this, Observer(MainPopupDialogHandler(this)))
        navViewModel.popupQueue.observe(this, Observer(PopupDialogDisplayer(this)))
        navViewModel.tooltipEvents.observe(this, Observer(MainQueueListHandler(this)))
        navViewModel.balanceEvents.observe(this, Observer(MainQueueAdapterUpdater(this)))
        // The as? cast checks only for ConsumableValue at runtime, because the type argument is
        // erased; any other value is ignored, and the payload type is assumed.
        navViewModel.popupEvents.observe(this) { value ->
            @Suppress("UNCHECKED_CAST")
            (value as? ConsumableValue<ShareContent>)?.let(MainShareActionHandler(this))
        }
        navViewModel.levelAnimationEvents.observe(this) { value ->
            @Suppress("UNCHECKED_CAST")
            (value as? ConsumableValue<ToolbarAnimationData>)?.let(ToolbarAnimationReference(this))
        }
        navViewModel.eventFlow.observe(this) { value ->
            @Suppress("UNCHECKED_CAST")
            (value as? ConsumableValue<TooltipConfig>)?.let(MainBannerHandler(this))
        }
        navViewModel.promotionState.observe(this, Observer(MainToolbarTypeHandler(this)))
        viewModel.noConnectionState.observe(this, Observer(MainVisibilityUpdater(this)))
        // The navigation events and the toolbar badges are collected while the activity is
        // started (see ObserveLiveDataCoroutine).
        lifecycleScope.launch {
            with(ObserveLiveDataCoroutine(this@NorbevexMainActivity)) { observeLiveData() }
        }

        // The account email and an ID token for the given web client are requested, so the view
        // model's loginWithGoogle can use them.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, options)
        // The registration pairs loginCallback with the callbackManager that onActivityResult
        // feeds.
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback)

        // Guest users get neither the rewarded video lifecycle binding nor the permission request.
        if (!viewModel.userRepository.isGuestUser()) {
            rewardedVideoHelper.observeLifecycle(this, this)
            // The request is made only on API 33 and above; on lower versions it is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionRequester.requestPermission { viewModel.onPermissionsAllowedStateUpdated(true) }
            }
        }
    }

    /**
     * The drawer is locked closed on every start, and a fresh DrawerLockListener replaces the one
     * added on an earlier start.
     */
    override fun onStart() {
        super.onStart()

        viewModel.onArrived()
        val drawerLayout = drawerLayoutsHelper.findDrawer()
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerListener?.let { drawerLayout.removeDrawerListener(it) }
            drawerListener = DrawerLockListener(drawerLayout).also { drawerLayout.addDrawerListener(it) }
        }
    }

    override fun onStop() {
        super.onStop()

        // This pairs with the check in onPause: up to API 23 the sounds stop in onPause, and from
        // API 24 they stop here, so each version stops them in exactly one place.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            viewModel.stopAllSounds()
        viewModel.preferences.sessionId = ""
    }

    /**
     * The bottom part is made visible, and the top part's height is set from the
     * keys_ftue_top_block_height dimension. The cast expects topPart's layout params to be
     * FrameLayout params.
     */
    internal fun setupGarteRiaBlock(binding: ActivityMainBinding) {
        val bottomPart = binding.frameDualView.bottomPart
        bottomPart.isVisible = true
        val topPart = binding.frameDualView.topPart
        val layoutParams: FrameLayout.LayoutParams = topPart.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = Dimensions.getPixelSize(R.dimen.keys_ftue_top_block_height, this)
        topPart.layoutParams = layoutParams
    }

    /**
     * Only an intent carrying a Redirect extra replaces the activity's intent and leads to the
     * lobby; any other intent is passed to super and otherwise ignored.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent?.extras?.getParcelable<Redirect>("REDIRECT") != null) {
            // setIntent makes later reads of the activity's intent see the redirect.
            setIntent(intent)
            navigateToLobby()
        }
    }

    /**
     * In a machine screen or in the lobby, the open-lobby request goes to the current screen over
     * actionChannel. Elsewhere the back stack is popped to the lobby, and only if no lobby entry
     * exists is the lobby navigated to, with shouldNavigateToGGBCategory set to false.
     */
    fun navigateToLobby() {
        val isInMachine = getNavController().currentBackStackEntry?.destination?.id == R.id.regularMachineFragment || getNavController().currentBackStackEntry?.destination?.id == R.id.boundedMachineFragment
        if (isInMachine) {
            navViewModel.sendEvent(navViewModel.actionChannel, NavigationAction.OpenLobby)
        } else {
            val isInLounge = getNavController().currentBackStackEntry?.destination?.id == R.id.lobbyFragment
            if (isInLounge) {
                navViewModel.sendEvent(navViewModel.actionChannel, NavigationAction.OpenLobby)
            } else
                if (!getNavController().popBackStack(R.id.lobbyFragment, false)) {
                    val bundle = Bundle()
                    bundle.putBoolean("shouldNavigateToGGBCategory", false)
                    getNavController().navigate(R.id.to_lobbyFragment, bundle, null)
                }
        }
    }

    /**
     * Lets the store or machine screen handle the request when it is already shown,
     * otherwise navigates to the store.
     */
    fun openStore() {
        // For example, on storeContainerFragment the OpenStore action is sent; on lobbyFragment a
        // new store container is navigated to instead.
        val destinationId = getNavController().currentBackStackEntry?.destination?.id
        if (destinationId == R.id.storeContainerFragment || destinationId == R.id.regularMachineFragment || destinationId == R.id.boundedMachineFragment) {
            navViewModel.sendEvent(navViewModel.actionChannel, NavigationAction.OpenStore)
        } else {
            getNavController().navigate(ToStoreContainerFragment())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The graph state is written before super, so it is part of the bundle the system keeps.
        outState.putBundle("NAVIGATION_STATE_KEY", getNavController().saveState())
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This is the second restore path; onCreate restores the same key when the bundle contains
        // it.
        getNavController().restoreState(savedInstanceState.getBundle("NAVIGATION_STATE_KEY"))
    }

    /**
     * The helpers are released before super, while binding is still usable; the XP view cancels
     * its own animation when it is detached.
     */
    override fun onDestroy() {
        drawerLayoutsHelper.clear()
        helper?.clear()
        super.onDestroy()
    }

    /**
     * Only the Google result is matched by request code; every result, including that one, is then
     * forwarded to callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SOCIAL_AUTH_REQUEST_CODE) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            viewModel.loginWithGoogle(task, isNewUser, keepSession, GoogleLoginResultHandler(this))
        }
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The refresh always runs after the given function, so a change that the function makes is
     * picked up by navViewModel.
     */
    fun runAndRefresh(function0: () -> Unit) {
        function0()
        navViewModel.refresh()
    }

    //endregion

    //region Deeplinks Handling

    class DeepLinkRouter {

        companion object {

            /**
             * A deep link is handled only while NorbevexMainActivity is the current activity;
             * otherwise it is dropped. The route is written into a fresh intent and fed through
             * onNewIntent. That intent still needs a Redirect extra for navigation to happen.
             */
            fun openDeepLink(data: Uri) {
                // The application's current activity is checked, so no new activity is ever
                // started from here.
                val activity = AppHolder.getApp().currentActivity
                if (activity is NorbevexMainActivity) {
                    val mainIntent = Intent(AppHolder.getApp(), NorbevexMainActivity::class.java)
                    com.synorio.norbevex.ui.main.deeplinks.DeeplinkRouter.handleDeepLink(mainIntent, data)
                    activity.onNewIntent(mainIntent)
                }
            }
        }
    }

    //endregion

    //region Login Management

    override fun onPause() {
        super.onPause()
        // Covers API 23 and below; see onStop for the later versions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
            viewModel.stopAllSounds()
    }

    /**
     * Only the public_profile and email read permissions are requested, and the result reaches
     * loginCallback through callbackManager.
     */
    fun loginWithFacebook(
        keepSession: Boolean,
        isNewUser: Boolean
    ) {
        this.keepSession = keepSession
        this.isNewUser = isNewUser
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    fun signInWithGoogle(
        keepSession: Boolean,
        isNewUser: Boolean
    ) {
        this.keepSession = keepSession
        this.isNewUser = isNewUser
        // The sound manager is paused before the sign-in screen covers the activity.
        val soundManager = viewModel.soundManager
        val signInIntent: Intent = googleSignInClient.getSignInIntent()
        soundManager.pause()
        startActivityForResult(signInIntent, SOCIAL_AUTH_REQUEST_CODE)
    }

    //endregion

    companion object {
        /**
         * onActivityResult compares against this code to tell the Google sign-in result apart from
         * others.
         */
        private const val SOCIAL_AUTH_REQUEST_CODE = 65534

        /** Read by the main screen's handlers; no handler changes it. */
        val defaultFlag: Boolean = false

        /** The back press of [activity], as the system back button gives it. */
        fun handleBackPress(activity: NorbevexMainActivity) {
            // The dispatcher runs the enabled back callbacks that are registered on it, or falls
            // back to the activity's default back handling when none is enabled.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
