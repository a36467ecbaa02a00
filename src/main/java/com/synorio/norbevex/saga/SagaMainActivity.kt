/*
 * Hosts the saga screens in one activity: it inflates a view binding, takes the navigation
 * controller from the nav host fragment in that layout, and wires toolbar and drawer clicks to
 * navigation, web pages and popups. Events arrive through LiveData on three sources: a child
 * navigation view model scoped to the main graph's back-stack entry, a saga view model created
 * lazily from the activity's own store, and the global app event stream. Each stream is passed to
 * a handler object that is given the activity. The drawer handler holds the binding weakly, and
 * that reference is cleared in onDestroy.
 */
package com.synorio.norbevex.saga

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.p_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import appevents.AppEvents
import childnavigation.ChildNavigationViewModel
import com.synorio.norbevex.R
import com.synorio.norbevex.firebasesettings.models.PopupFirebaseApiModel
import com.synorio.norbevex.saga.api.model.SagaStoreAPIItemModel
import com.synorio.norbevex.saga.common.ui.view.DrawerClickExtra
import com.synorio.norbevex.saga.store.models.FlowTypes
import com.synorio.norbevex.saga.store.ui.SagaStorePage
import com.synorio.norbevex.saga.webview.WebViewActivity
import databinding.SagaActivityBinding
import drawers.DrawerLayoutsHandler
import ui.drawer.DrawerLockListener
import kotlinx.coroutines.launch
import popupconfig.LocalizedStrings
import popupconfig.PopupDefaults
import popupmodels.PopupModels
import popups.Builder
import popups.wrap
import sagamain.AppEventHandler
import sagamain.BalanceEventHandler
import sagamain.ChatEventHandler
import sagamain.CoinsBalanceEventHandler
import sagamain.CoinsEventHandler
import sagamain.FriendsEventHandler
import sagamain.HeartsBalanceEventHandler
import sagamain.HeartsEventHandler
import sagamain.InventoryEventHandler
import sagamain.LevelEventHandler
import sagamain.MachineEventHandler
import sagamain.OpenStoreDirections
import sagamain.PopupAction
import sagamain.ProfileEventHandler
import sagamain.RewardEventHandler
import sagamain.SagaDestinationListener
import sagamain.SagaInitializer
import sagamain.SagaViewModel
import sagamain.SettingsEventHandler
import sagamain.ShopEventHandler
import sagamain.SoundEventHandler
import settings.ActivityGuard
import tracking.ReviewReminder
import tracking.ReviewRequest
import tracking.Tracker
import usersession.UserSession
import java.lang.ref.WeakReference

class SagaMainActivity : AppCompatActivity() {

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  /**
   * ViewModelLazy calls the two providers only when value is first read, so handing them this
   * while the activity is still being constructed is harmless; the view model then comes from the
   * activity's store and default factory.
   */
  @Suppress("LeakingThis")
  private val sagaViewModel: Lazy<SagaViewModel> =
      ViewModelLazy(SagaViewModel::class, ViewModelStoreProvider(this), DefaultFactoryProvider(this))

  lateinit var binding: SagaActivityBinding
  lateinit var childNavigationViewModel: ChildNavigationViewModel
  lateinit var drawerLayoutsHandler: DrawerLayoutsHandler
  /**
   * Kept so that onStart can remove the previous listener before adding a new one.
   */
  private var drawerListener: DrawerLayout.DrawerListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // When the guard asks for a redirect, MainActivity is looked up by class name at runtime. If
    // that class is missing, the stack trace is printed and the back press path runs. The setup
    // below runs in either case.
    if (ActivityGuard.shouldRedirect()) {
      try {
        val activityClass = Class.forName("com.synorio.norbevex.ui.main.MainActivity")
        val activity = Intent(this, activityClass)
        startActivity(activity)
      } catch (e: ClassNotFoundException) {
        e.printStackTrace()
        onBackPressed()
      }
    }

    // The content has to be set before getNavController is called, because the nav host fragment
    // is looked up inside this layout.
    binding = SagaActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
    // Scoping the provider to the main_graph back-stack entry shares this view model with every
    // fragment in that graph, and it lives as long as that entry does.
    childNavigationViewModel =
        ViewModelProvider(getNavController().getBackStackEntry(R.id.main_graph))
            .get(ChildNavigationViewModel::class.java)

    // The handler holds the binding weakly; onDestroy clears the reference before the activity
    // goes away.
    val drawerLayoutsWeak = WeakReference(binding)
    drawerLayoutsHandler = DrawerLayoutsHandler(drawerLayoutsWeak)

    binding.toolbar.run {
      onBackClick = { onBackPressed() }
      onHomeClick = { onBackPressed() }
      // A profile click shows the drawer container, hides the machine drawer and then opens the
      // drawers.
      onProfileClick = {
        drawerLayoutsHandler.run {
          drawerContainer?.visibility = View.VISIBLE
          machineDrawer?.visibility = View.GONE
          openDrawers()
        }
      }
      // Hearts clicks get the shared no-op function object, so tapping them does nothing.
      onHeartsClick = NoOpAction
      onCoinsClick = { openSagaStore() }
    }

    getNavController().addOnDestinationChangedListener(SagaDestinationListener(this))

    // The same handler instance receives every drawer click event; see DrawerClickHandler below.
    val drawerClickHandler = DrawerClickHandler(this)
    drawerLayoutsHandler.drawerContainer?.setOnClickListener(drawerClickHandler)

    // The initializer is launched as a coroutine in the view model's scope rather than the
    // activity's.
    sagaViewModel.value.scope.launch(block = SagaInitializer(sagaViewModel.value))

    // Each event stream has its own handler. Because the activity is the lifecycle owner, values
    // are delivered only while it is started, and the observers are removed on destroy.
    childNavigationViewModel.machineEvents.observe(this, Observer(MachineEventHandler(this)))
    childNavigationViewModel.inventoryEvents.observe(this, Observer(InventoryEventHandler(this)))
    childNavigationViewModel.coinsEvents.observe(this, Observer(CoinsEventHandler(this)))
    childNavigationViewModel.heartsEvents.observe(this, Observer(HeartsEventHandler(this)))
    childNavigationViewModel.profileEvents.observe(this, Observer(ProfileEventHandler(this)))
    childNavigationViewModel.friendsEvents.observe(this, Observer(FriendsEventHandler(this)))
    childNavigationViewModel.rewardEvents.observe(this, Observer(RewardEventHandler(this)))
    childNavigationViewModel.shopEvents.observe(this, Observer(ShopEventHandler(this)))
    childNavigationViewModel.levelEvents.observe(this, Observer(LevelEventHandler(this)))
    childNavigationViewModel.settingsEvents.observe(this, Observer(SettingsEventHandler(this)))
    childNavigationViewModel.soundEvents.observe(this, Observer(SoundEventHandler(this)))
    childNavigationViewModel.chatEvents.observe(this, Observer(ChatEventHandler(this)))

    sagaViewModel.value.run {
      balance.observe(this@SagaMainActivity, Observer(BalanceEventHandler(this@SagaMainActivity)))
      coinsBalance.observe(this@SagaMainActivity, Observer(CoinsBalanceEventHandler(this@SagaMainActivity)))
      heartsBalance.observe(this@SagaMainActivity, Observer(HeartsBalanceEventHandler(this@SagaMainActivity)))
    }

    // The app-wide event stream is observed with the activity's lifecycle as well, so the global
    // LiveData drops this observer when the activity is destroyed.
    AppEvents.events.observe(this, Observer(AppEventHandler(this)))
  }

  override fun onResume() {
    super.onResume()

    // Tracker mode 1 is cleaned up with the normal-mode value and mode 2 with the drawer-mode
    // value; any other mode does nothing.
    with(childNavigationViewModel) {
      when (Tracker.mode) {
        1 -> Tracker.cleanup(Tracker.VALUE_MODE_NORMAL, 1)
        2 -> Tracker.cleanup(Tracker.VALUE_MODE_DRAWER, 2)
      }
    }
  }

  override fun onStart() {
    super.onStart()

    // onStart runs every time the activity returns to the foreground. Removing the stored listener
    // first keeps exactly one DrawerLockListener attached. If there is no left drawer, nothing
    // happens.
    drawerLayoutsHandler.getLeftNavigationDrawer()?.run {
      // The drawer can't be opened by a swipe gesture
      setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
      drawerListener?.let { removeDrawerListener(it) }
      drawerListener = DrawerLockListener(this).also { addDrawerListener(it) }
    }
  }

  override fun onBackPressed() {
    // Back first closes any open drawer. The default back behaviour runs only when
    // closeDrawersIfOpen reports that nothing was open.
    if (!drawerLayoutsHandler.closeDrawersIfOpen()) super.onBackPressed()
  }

  override fun onDestroy() {
    drawerLayoutsHandler.bindingReference.clear()
    super.onDestroy()
  }

  fun getSagaViewModel(): SagaViewModel = sagaViewModel.value

  /**
   * The lookup runs on every call. The cast throws if the fragment is absent or is not a
   * NavHostFragment.
   */
  fun getNavController(): NavController {
    val navHostFragment = supportFragmentManager
      .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return navHostFragment.navController
  }

  // Opens the coins page of the store
  fun openSagaStore(
      storeFlow: FlowTypes = FlowTypes.DEFAULT_EMPTY_FLOW,
      storeItem: SagaStoreAPIItemModel? = null
  ) {
    // The view model is notified before navigating. The store always opens on the COINS page with
    // a null second argument, and the caller's flow is passed through.
    childNavigationViewModel.onOpenStore()
    getNavController().navigate(OpenStoreDirections(SagaStorePage.COINS, null, storeFlow))
  }

  /**
   * Implemented as a function object from DrawerClickExtra to Unit so it can be handed to the
   * drawer container as its click listener.
   */
  class DrawerClickHandler(private val activity: SagaMainActivity) :
      (DrawerClickExtra) -> Unit {
    override operator fun invoke(event: DrawerClickExtra) {
      onDrawerClicked(event)
    }

    @Suppress("UNUSED_VARIABLE")
    private fun onDrawerClicked(event: DrawerClickExtra) {
      val flags = DEFAULT_FLAGS

      // Most branches close the drawers before navigating or starting another screen. The review
      // and mute branches leave the drawers as they are.
      with(activity) {
        when (event) {
          DrawerClickExtra.CLOSE_DRAWER -> drawerLayoutsHandler.closeDrawersIfOpen()

          DrawerClickExtra.CLICKED_TEAM -> {
            drawerLayoutsHandler.closeDrawersIfOpen()
            getNavController().navigate(R.id.action_global_developer_menu)
          }
          DrawerClickExtra.CLICKED_PRIVACY -> {
            drawerLayoutsHandler.closeDrawersIfOpen()
            // The privacy and terms entries both open WebViewActivity and pass the page address
            // under the EXTRA_URL key.
            val url = "http://www.maker.example/app/privacy"
            val privacyIntent = Intent(activity, WebViewActivity::class.java)
                .putExtra("EXTRA_URL", url)
            startActivity(privacyIntent)
          }
          DrawerClickExtra.CLICKED_TERMS -> {
            drawerLayoutsHandler.closeDrawersIfOpen()
            val url = "http://www.maker.example/app/terms"
            val termsIntent = Intent(activity, WebViewActivity::class.java)
                .putExtra("EXTRA_URL", url)
            startActivity(termsIntent)
          }
          DrawerClickExtra.CLICKED_LOGOUT -> {
            drawerLayoutsHandler.closeDrawersIfOpen()
            // Logout is confirmed through a popup whose buttons are handled by PopupAction. The
            // wrapped event is posted to popupEvents for whoever observes that stream.
            val popupModel = getPopup("Menu_logout_confirm")
            val event = Builder.create(popupModel, PopupAction(activity)).wrap()
            childNavigationViewModel.run { postPopup(popupEvents, event) }
          }
          DrawerClickExtra.CLICKED_VIDEOS -> {
            drawerLayoutsHandler.closeDrawersIfOpen()
            getNavController().navigate(R.id.action_global_user_videos)
          }
          DrawerClickExtra.CLICKED_HELP -> {
            drawerLayoutsHandler.closeDrawersIfOpen()
            getNavController().navigate(R.id.action_global_faq)
          }
          DrawerClickExtra.CLICKED_ASK_FOR_REVIEW -> {
            val viewModel = childNavigationViewModel
            // Review state 0 tracks a review request, 1 starts the rate-app flow and 2 tracks a
            // reminder; any other state does nothing.
            when (UserSession.reviewState) {
              0 -> Tracker.track(ReviewRequest)
              1 -> viewModel.onRateAppClick()
              2 -> Tracker.track(ReviewReminder)
            }
          }
          DrawerClickExtra.CLICKED_MUTE_NOTIFICATIONS -> {
            // When push notifications are already disabled, the return leaves onDrawerClicked
            // entirely, so no popup is posted.
            val popupModel =
                if (UserSession.pushDisabled) return
                else getPopup("push_notification_turn_off")
            val event = Builder.createDefault(popupModel).wrap()
            childNavigationViewModel.run { postPopup(popupEvents, event) }
          }
          else -> Unit
        }
      }
    }

    // The VIP welcome popup is built locally, every other popup comes from the remote settings
    private fun getPopup(name: String): PopupFirebaseApiModel {
      // Only this one name is built locally. Its button, localized English text and background
      // drawable are configured onto a fresh model.
      if (name == "VIP_welcome_to_the_club_new") {
        val model = PopupModels.create("VIP_welcome_to_the_club_new")
        val button = p_2.b("NO_ACTION", "green button.png")
        val buttonText = LocalizedStrings.get(R.string.popup_button_awesome)
        PopupDefaults.configure(
            button, mapOf("en" to buttonText), model, button, R.drawable.vip_welcome_popup_background)
        return model
      }
      // A name that is not found yields a default-constructed model instead of null, so callers
      // always receive something they can show.
      return ActivityGuard.findPopup(name) ?: PopupFirebaseApiModel()
    }
  }

  /**
   * Supplies the activity's ViewModelStore lazily, as ViewModelLazy requires.
   */
  class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
      override operator fun invoke() = activity.viewModelStore
  }

  /**
   * Supplies the activity's default factory at the moment the view model is first created.
   */
  class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
      override operator fun invoke() = activity.defaultViewModelProviderFactory
  }

  /**
   * A singleton function object, so every no-op assignment shares one instance.
   */
  object NoOpAction : () -> Unit {
    override operator fun invoke() = Unit
  }
}
