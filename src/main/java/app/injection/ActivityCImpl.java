/*
 * Injects the main and splash activities from the singleton component's providers and acts as the
 * activity-level factory for the layers below it. It hands out builders for fragment and view
 * components, ViewModel factory providers and the set of ViewModel class-name keys. It holds the
 * singleton component and an ActivityRetainedCImpl, and every object it creates receives those
 * two; fragment components and view holders also receive this instance. Nothing is cached, so each
 * call to a builder or key method constructs new objects.
 */
package app.injection;

import com.synorio.norbevex.ui.main.NorbevexMainActivity;
import com.synorio.norbevex.ui.main.SplashScreenActivity;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import lifecycle.ViewModelFactories;

/**
 * Extends ActivityComponentBase for the activity-level injector and factory methods, and adds
 * Hilt's fragment and view builder entry points, which fragmentComponentBuilder and
 * viewComponentBuilder satisfy.
 */
public final class ActivityCImpl extends ActivityComponentBase implements
		FragmentComponentManager.FragmentComponentBuilderEntryPoint,
		ViewComponentManager.ViewComponentBuilderEntryPoint {

	public final AppComponent singletonComponent;
	/**
	 * Always the same object as this; it is what the holders and components built below receive as
	 * their activity component.
	 */
	public final ActivityCImpl self;
	/**
	 * Passed on to every holder, factory provider and fragment component this class builds.
	 */
	public final ActivityRetainedCImpl activityRetainedComponent;

	/**
	 * Both components are stored as given and not checked, so a null argument only surfaces when a
	 * method later calls through it.
	 */
	public ActivityCImpl(AppComponent appComponent,
			ActivityRetainedCImpl activityRetainedComponent) {
		this.self = this;
		this.singletonComponent = appComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}

	@Override
	public void injectNorbevexMainActivity(NorbevexMainActivity injectedClass) {
		// Each assignment makes its own get() call on a singleton-component provider, and whether
		// repeated calls return one shared object depends on that provider. The fields are plain
		// assignments, so they are set only when this method runs.
		injectedClass.rewardedVideoHelper = singletonComponent.getInAppReviewProvider.get();
		injectedClass.appsflyerManager = singletonComponent.getRankingProvider.get();
	}

	@Override
	public void injectSplashScreenActivity(SplashScreenActivity injectedClass) {
		// Uses the same getRankingProvider as the main activity, so both screens receive whatever
		// that provider yields.
		injectedClass.appsflyerManager = singletonComponent.getRankingProvider.get();
	}

	@Override
	public void noOpHook() {
	}

	// Builder of the fragment component of this activity.
	@Override
	public ViewWithActivityHolder viewWithActivityHolder() {
		// Returns a new holder on each call that carries all three components, so code given the
		// holder can reach the activity component alongside its parents.
		return new ViewWithActivityHolder(singletonComponent, activityRetainedComponent, self);
	}

	@Override
	public ViewModelFactoryProvider buildViewModelFactory() {
		// Pairs only the singleton and retained components, so the provider keeps no reference to
		// this activity component.
		return new ViewModelFactoryProvider(singletonComponent, activityRetainedComponent);
	}

	@Override
	public ViewModelFactories.Builder buildViewModelComponentBuilder() {
		// Pairs a freshly built copy of the keys with a separate new factory provider, so the
		// builder never shares a provider with one returned by buildViewModelFactory().
		return new ViewModelFactories.Builder(viewModelKeys(),
				new ViewModelFactoryProvider(singletonComponent, activityRetainedComponent));
	}

	/**
	 * Class names of the injectable view models, in iteration order.
	 */
	@Override
	public ImmutableSet<String> viewModelKeys() {
		// Guava's ImmutableSet.copyOf keeps array order and drops repeats, so a duplicated name
		// would appear once, at its first position. Each entry split by + is joined at compile
		// time into one constant. For example, "com.synorio.norbevex.ui.lobby" +
		// ".bottombar.BottomBarViewModel" becomes
		// com.synorio.norbevex.ui.lobby.bottombar.BottomBarViewModel, and a missing or extra dot
		// at a split changes the key.
		return
				ImmutableSet.copyOf(new String[]{"com.synorio.norbevex.ui.store"
								+ ".fragment.bonus.BonusFragmentViewModel",
						"com.synorio.norbevex.ui.lobby"
								+ ".bottombar.BottomBarViewModel",
						"com.synorio.norbevex.ui.machine"
								+ ".bounded.BoundedMachineViewModel",
						"com.synorio.norbevex.ui.main.NorbevexMainViewModel",
						"com.synorio.norbevex.core_arch"
								+ ".NorbevexNavigationViewModel",
						"com.synorio.norbevex.ui"
								+ ".dailybonus.DailyBonusGiftBoxViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".dailymission.DailyMissionDialogViewModel",
						"com.synorio.delete_account.impl.ui.DeleteAccountDialogViewModel",
						"com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsViewModel",
						"com.synorio.norbevex.ui.demo.dialogs"
								+ ".norbevex_unlimited.DemoNorbevexUnlimitedViewModel",
						"com.synorio.norbevex.ui.demo.dialogs"
								+ ".balance.DemoLowBalanceViewModel",
						"com.synorio.norbevex.ui.demo.dialogs"
								+ ".finished.DemoRoomFinishedViewModel",
						"com.synorio.norbevex.ui.demo.dialogs"
								+ ".winner_offer.DemoRenroLiaDialogViewModel",
						"com.synorio.norbevex.ui.developer"
								+ ".developermachinedetail.DeveloperMachineDetailViewModel",
						"com.synorio.norbevex.ui.developer"
								+ ".developermachinelist.DeveloperMachineListViewModel",
						"com.synorio.norbevex.ui.developer"
								+ ".developermenu.DeveloperMenuViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".lose.DynamicPlayOnDialogViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".lose.keys.DynamicPlayOnKeysDialogViewModel",
						"com.synorio.norbevex.util.dialogs.subscription"
								+ ".exclusive.ExclusiveUnavailableViewModel",
						"com.synorio.norbevex.ui.faq.FaqViewModel",
						"com.synorio.norbevex.ui.free_play.FreePlayIntroductionViewModel",
						"com.synorio.norbevex.ui.store"
								+ ".dialog.FreeShippingInfoDialogViewModel",
						"com.synorio.norbevex.ui.store"
								+ ".fragment.freebie.FreebieFragmentViewModel",
						"com.synorio.norbevex.ui.giftbox.GiftBoxViewModel",
						"com.synorio.norbevex.great_claw"
								+ ".impl.ui.dialog.congrats.IxnoDorCongratsViewModel",
						"com.synorio.norbevex.great_claw"
								+ ".impl.ui.dialog.main.IxnoDorDialogViewModel",
						"com.synorio.norbevex.great_claw"
								+ ".impl.ui.widget.IxnoDorWidgetViewModel",
						"com.synorio.norbevex.ui.lobby"
								+ ".keywidget.KeyWidgetViewModel",
						"com.synorio.norbevex.ui.lobby"
								+ ".search.LobbySearchViewModel",
						"com.synorio.norbevex.ui.lobby.LobbyViewModel",
						"com.synorio.norbevex.ui.developer"
								+ ".loglist.LogListViewModel",
						"com.synorio.norbevex.ui.loginregistration"
								+ ".LoginViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".lose.LoseDialogViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".machineinfo.MachineInfoViewModel",
						"com.synorio.norbevex.skins_makeover_carousel"
								+ ".dialog.viewmodel.MakeoverLoadingDialogViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".onboarding.viewmodel.OnBoardingDialogViewModel",
						"com.synorio.norbevex.ui.demo.dialogs"
								+ ".ooc.RalneZaDemoViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".ralneza.RalneZaViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".cylarix.CylaRixViewModel",
						"com.synorio.norbevex.ui.cart.PrizeFragmentViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".prize.PrizeInfoAlertDialogViewModel",
						"com.synorio.norbevex.ui.main.profile.settings"
								+ ".ProfileSettingsDialogViewModel",
						"com.synorio.norbevex.ui.main.profile"
								+ ".support.ProfileSupportViewModel",
						"com.synorio.norbevex.ui.bluesnappurchasedetails"
								+ ".PurchaseDetailsViewModel",
						"com.synorio.norbevex.util.purchase.inapp"
								+ ".PurchaseInvisibleOverlayViewModel",
						"com.synorio.norbevex.ui.machine"
								+ ".RegularMachineViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".calendar.SelnoZoViewModel",
						"com.synorio.norbevex.rewarded_video"
								+ ".ui.RewardedVideoInternalViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".jalmemex.JalmeMexViewModel",
						"com.synorio.norbevex.ui.shipping.ShippingViewModel",
						"com.synorio.norbevex.ui.main.SplashScreenViewModel",
						"com.synorio.norbevex.ui.store"
								+ ".StoreContainerViewModel",
						"com.synorio.norbevex.ui.store"
								+ ".fragment.store.StoreFragmentViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".subscription.SubscriptionViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".timelimitedpersonaloffer.viewmodel.TimeLimitedPersonalOfferViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".tournament.TournamentBoardViewModel",
						"com.synorio.norbevex.ui"
								+ ".uservideos.UserVideosViewModel",
						"com.synorio.norbevex.ui.videoplayer.VideoViewModel",
						"com.synorio.norbevex.util.dialogs"
								+ ".won.AlveVikDialogViewModel"
				});
	}

	// Builder of the view component of this activity.
	@Override
	public ViewCImpl e() {
		// Builds a new ViewCImpl on each call; ViewCImpl keeps only the singleton component and
		// does not store the other two arguments passed here.
		return new ViewCImpl(singletonComponent, activityRetainedComponent, self);
	}

	/**
	 * The builder Hilt's fragment managers ask this activity's component for (through the activity,
	 * a GeneratedComponentManager): each fragment gets a fragment component on this activity's
	 * parents.
	 */
	@Override
	public FragmentComponentBuilder fragmentComponentBuilder() {
		// Each call returns a new anonymous builder that holds no per-fragment state.
		return new FragmentComponentBuilder() {
			@Override
			public FragmentComponentBuilder fragment(Fragment fragment) {
				// The fragment is neither stored nor checked, so the component built afterwards is
				// the same whichever fragment, even null, was given.
				return this;
			}

			@Override
			public FragmentComponent build() {
				// Creates a new FragmentComponentImpl on every build(). It keeps the singleton
				// component and this activity component, and it gets its ViewModel builder through
				// this activity component.
				return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, self);
			}
		};
	}

	/**
	 * The builder Hilt's view managers ask for: the views of this activity are injected by the
	 * view component, from the singleton component's bindings.
	 */
	@Override
	public ViewComponentBuilder viewComponentBuilder() {
		// Like the fragment builder, a new stateless builder is returned on each call.
		return new ViewComponentBuilder() {
			@Override
			public ViewComponentBuilder view(View view) {
				// The view is ignored, so any view, or null, leads to the same kind of component.
				return this;
			}

			@Override
			public ViewComponent build() {
				// Only the singleton component is handed over; the component built here receives
				// no reference to the retained or activity component.
				return new AppViewInjector(singletonComponent);
			}
		};
	}
}
