/*
 * Injects an activity's fragments and dialogs by assigning their fields, mostly from the singleton
 * component's providers, with one target built here and one taken from a static object. Instances
 * come from ActivityCImpl.fragmentComponentBuilder, one per build(), and keep the singleton
 * component and their activity component; the activity component is used only for ViewModel
 * builders. The first block of methods does the field setting and the no-argument methods have
 * empty bodies. The last block maps the names the fragments' interfaces declare onto that first
 * block.
 */
package app.injection;

import com.synorio.norbevex.ui.demo.dialogs.balance.DemoLowBalanceDialog;
import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoDialog;
import com.synorio.norbevex.ui.lobby.LobbyFragment;
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment;
import com.synorio.norbevex.ui.machine.RegularMachineFragment;
import com.synorio.norbevex.ui.shipping.ShippingFragment;
import com.synorio.norbevex.util.dialogs.InviteDialog;
import com.synorio.norbevex.util.dialogs.PersonalOfferDialog;
import com.synorio.norbevex.util.dialogs.levelup.LevelUpFullFlowDialog;
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixDialog;
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment;
import app.dialog3.InfoDialogFragment;
import bonus2.BonusFragment;
import app.game.result.LevelUpAnimationDialog;
import app.lobby.NewMachineListFragment;
import lifecycle.ViewModelFactories;

/**
 * Fragment-level component that injects the fragments and dialogs of an activity.
 */
public final class FragmentComponentImpl extends FragmentComponentBase
        implements dagger.hilt.android.components.FragmentComponent {

    public final AppComponent singletonComponent;
    /**
     * Used only to forward ViewModel builder requests; no fragment field is filled from it.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * The retained component is accepted but not stored, so nothing in this class can read it.
     */
    public FragmentComponentImpl(AppComponent appComponent,
                          ActivityRetainedCImpl activityRetainedComponent,
                          ActivityCImpl activityCImpl) {
        this.singletonComponent = appComponent;
        this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the activity component, so every fragment gets the activity's ViewModel key set
     * and, on each call, a new builder with its own factory provider.
     */
    @Override
    public ViewModelFactories.Builder buildViewModelComponentBuilder() {
        return activityCImpl.buildViewModelComponentBuilder();
    }

    /**
     * Like the other rewardedVideoHelper, interactor and fragmentHelper fields here, this one is
     * filled from getInAppReviewProvider. Each injection makes its own get() call, so whether
     * fragments share the object depends on that provider.
     */
    @Override
    public void injectJalmeMexDialogFragment(
            JalmeMexDialogFragment injectedClass
    ) {
        injectedClass.rewardedVideoHelper = singletonComponent.getInAppReviewProvider.get();
    }

    public void injectKeyWidgetFragment(
            KeyWidgetFragment injectedClass
    ) {
        injectedClass.fragmentHelper = singletonComponent.getInAppReviewProvider.get();
    }

    public void injectDemoLowBalanceDialog(DemoLowBalanceDialog injectedClass) {
        injectedClass.rewardedVideoHelper = singletonComponent.getInAppReviewProvider.get();
    }

    @Override
    public void injectRalneZaDemoDialog(RalneZaDemoDialog injectedClass) {
        injectedClass.interactor = singletonComponent.getInAppReviewProvider.get();
    }

    /**
     * reviewRequester() builds a new ReviewRequester on each call, so the lobby and the regular
     * machine screen never share one instance.
     */
    public void injectLobbyFragment(LobbyFragment injectedClass) {
        injectedClass.inappReviewInteractor = reviewRequester();
    }

    public void injectShippingFragment(ShippingFragment injectedClass) {
        // Takes the static Localization.INSTANCE instead of a provider, so every shipping fragment
        // receives the same object.
        injectedClass.textProvider = localization.Localization.INSTANCE;
    }

    public void injectRegularMachineFragment(RegularMachineFragment injectedClass) {
        injectedClass.gameRepository = singletonComponent.gameRepository.get();
        injectedClass.inappReviewInteractor = reviewRequester();
    }

    /** The in-app review prompt of the lobby and the machine screen, on the singleton prefs. */
    private app.norbevex.ReviewRequester reviewRequester() {
        // Reads three preference stores through the singleton component, two through getter
        // methods and one through the claimPrefsProvider field. The user-model value is cast to
        // app.prefs.UserStore, so if that provider yields another type the injection fails with a
        // ClassCastException.
        return new app.norbevex.ReviewRequester(singletonComponent.getAppPrefsProvider().get(),
                singletonComponent.claimPrefsProvider.get(), (app.prefs.UserStore) singletonComponent.getUserModelPrefsProvider().get());
    }

    /** The personal offer dialog declares no injected members. */
    public void injectPersonalOfferDialog(PersonalOfferDialog injectedClass) {
    }

    /**
     * attachListener is the only caller in this class.
     */
    public void injectDialogFragment(InfoDialogFragment injectedClass) {
        injectedClass.viewModel = singletonComponent.getPurchasePrefsProvider.get();
    }

    /**
     * bonus2.BonusFragment is the imported BonusFragment, so injectFragment(bonus2.BonusFragment)
     * sets the same field the same way; change both together to keep the two paths alike.
     */
    public void injectBonusFragment(BonusFragment injectedClass) {
        injectedClass.rewardedVideoHelper = singletonComponent.getInAppReviewProvider.get();
    }

    /**
     * Fills four fields from four different providers; injectFragment(LevelUpAnimationDialog) is
     * its only caller here.
     */
    public void injectCoreFragment(LevelUpAnimationDialog injectedClass) {
        injectedClass.xpLock = singletonComponent.friendsRepository.get();
        injectedClass.gamePrefs = singletonComponent.gamePrefs.get();
        injectedClass.userLevelPrefs = singletonComponent.getSkinRepositoryProvider.get();
        // The user-model prefs binding is typed Any; the cast is to its real type.
        injectedClass.userModelPrefs = (app.prefs.UserStore) singletonComponent.getRankingApiProvider.get();
    }

    /**
     * Shares its userLevelPrefs source with injectCoreFragment, so both level-up dialogs draw that
     * field from getSkinRepositoryProvider.
     */
    public void injectLevelUpFullFlowDialog(LevelUpFullFlowDialog injectedClass) {
        injectedClass.userRepository = singletonComponent.userDataSourceProvider.get();
        injectedClass.userLevelPrefs = singletonComponent.getSkinRepositoryProvider.get();
    }

    @Override
    public void injectMainLoginFragment(com.synorio.norbevex.ui.loginregistration.MainLoginFragment injectedClass) {
        injectedClass.soundManager = singletonComponent.getDataSource4Provider.get();
    }

    /**
     * The popup repository value is cast to app.callbacks3.SettingsProvider and fails with a
     * ClassCastException on any other type. The manager is set through a setter after infoLoader
     * is assigned.
     */
    public void injectInviteDialog(InviteDialog injectedClass) {
        injectedClass.infoLoader = (app.callbacks3.SettingsProvider) singletonComponent.getPopupsRepositoryProvider.get();
        injectedClass.setAppsflyerManager(singletonComponent.getRankingProvider.get());
    }

    public void injectFragment(bonus2.BonusFragment injectedClass) {
        injectedClass.rewardedVideoHelper = singletonComponent.getInAppReviewProvider.get();
    }

    @Override
    public void injectCylaRixDialog(CylaRixDialog injectedClass) {
        injectedClass.rewardedVideoHelper = singletonComponent.getInAppReviewProvider.get();
    }

    /**
     * Reached through injectAction, which takes a NewMachineListFragment.
     */
    public void injectNewMachineListFragment(NewMachineListFragment injectedClass) {
        injectedClass.rewardedVideoHelper = singletonComponent.getInAppReviewProvider.get();
    }


    // Injection targets without injected members.
    @Override
    public void injectDialogRouter() {
    }

    @Override
    public void injectDialogEvent() {
    }

    @Override
    public void injectCongrats() {
    }

    @Override
    public void injectView() {
    }

    @Override
    public void injectIxnoDorDialog() {
    }

    @Override
    public void injectWidget() {
    }

    @Override
    public void injectContent() {
    }

    @Override
    public void injectPurchase() {
    }

    public void injectPrizes() {
    }

    @Override
    public void injectPrize() {
    }

    @Override
    public void injectDailyBonus() {
    }

    @Override
    public void injectDeliveryDetails() {
    }

    public void injectBrimeTix() {
    }

    @Override
    public void injectNavArgs() {
    }

    public void injectDemoUnlimited() {
    }

    public void injectFinishedDialog() {
    }

    public void injectDemoWinnersOffer() {
    }

    public void injectDeveloperDetail() {
    }

    public void injectDeveloperMachineList() {
    }

    @Override
    public void injectDeveloper() {
    }

    @Override
    public void injectDeveloperLog() {
    }

    @Override
    public void injectFaq() {
    }

    @Override
    public void injectFreePlayIntroductionDialog() {
    }

    public void injectGiftBox() {
    }

    public void injectKeyWidget() {
    }

    @Override
    public void injectLobbySearch() {
    }

    @Override
    public void injectLogin() {
    }

    @Override
    public void injectLoginHandlers() {
    }

    public void injectBoundedMachine() {
    }

    @Override
    public void injectProfileSettingsDialog() {
    }

    public void injectProfileSupport() {
    }

    public void injectStoreContainerFragment() {
    }

    public void injectFreeShipping() {
    }

    public void injectFreebieShop() {
    }

    @Override
    public void injectStore() {
    }

    @Override
    public void injectUserVideos() {
    }

    @Override
    public void injectPrizeList() {
    }

    @Override
    public void injectFreeRoundCompensationDialog() {
    }

    @Override
    public void injectFreebieReachNeededLevelDialog() {
    }

    @Override
    public void injectBradeRaCompensationDialog() {
    }

    @Override
    public void injectBradeRaTurnReservedDialog() {
    }

    @Override
    public void injectHappyHourDialog() {
    }

    @Override
    public void injectSimpleDialog() {
    }

    @Override
    public void injectMessageDialog() {
    }

    @Override
    public void injectNoticeDialog() {
    }

    @Override
    public void injectPopupDialog() {
    }

    public void injectDialogCallback() {
    }

    public void injectListener() {
    }

    public void injectSelnoZo() {
    }

    @Override
    public void injectSelnoZoView() {
    }

    @Override
    public void injectDailyMission() {
    }

    @Override
    public void injectTrophy() {
    }

    @Override
    public void injectTrophyDetails() {
    }

    @Override
    public void injectTrophyList() {
    }

    public void injectKeysInfoDialog() {
    }

    public void injectClaimKeys() {
    }

    public void injectGarteRiaDialog() {
    }

    public void injectDynamicPlayOnDialog() {
    }

    public void injectLoseWithLevelUpDialog() {
    }

    @Override
    public void injectPlayOnKeysDialog() {
    }

    @Override
    public void injectLoseKeysDialog() {
    }

    public void injectMachineInfo() {
    }

    @Override
    public void injectOnBoarding() {
    }

    public void injectRalneZaDialog() {
    }

    public void injectPrizeInfo() {
    }

    public void injectUnavailablePrize() {
    }

    @Override
    public void injectZenriRen() {
    }

    @Override
    public void injectReward() {
    }

    @Override
    public void injectSubscriptionOffer() {
    }

    @Override
    public void injectSubscriptionOfferDetails() {
    }

    @Override
    public void injectSubscriptionOfferCallbacks() {
    }

    @Override
    public void injectSubscriptionOfferSummary() {
    }

    @Override
    public void injectTier() {
    }

    @Override
    public void injectSubscriptionInfo() {
    }

    @Override
    public void injectSubscriptionInfoDetails() {
    }

    @Override
    public void injectClubWelcome() {
    }

    @Override
    public void injectDelivery() {
    }

    @Override
    public void injectVipDelivery() {
    }

    @Override
    public void injectDialog() {
    }

    @Override
    public void injectExtraDialog() {
    }

    @Override
    public void injectTlpo() {
    }

    @Override
    public void injectTournamentBoard() {
    }

    @Override
    public void injectTutorial() {
    }

    @Override
    public void injectTutorialStep() {
    }

    @Override
    public void injectAlveVikDialog() {
    }

    public void injectAlveVik() {
    }

    @Override
    public void injectAlveVikDetails() {
    }

    @Override
    public void injectPurchaseOverlay() {
    }

    public void injectDeleteAccountDialog() {
    }

    @Override
    public void injectDeveloperMenu() {
    }

    @Override
    public void injectMultipleExchangeOfferDialog() {
    }

    @Override
    public void injectMultipleExchangeCelebrationDialog() {
    }

    @Override
    public void injectLeaveQueueToStoreDialog() {
    }

    @Override
    public void injectPreRatingDialog() {
    }

    // The injector methods under the names the fragments' Hilt bases call them by; each hands over
    // to the injection written above for that fragment.

    /** The no-argument injectors: their fragments get nothing injected through this call. */
    @Override
    public void inject() {
    }

    /**
     * Java picks among the three injectFragment overloads by the argument's static type. No
     * argument lands here and sets nothing, a BonusFragment reference reaches the bonus injection,
     * and a LevelUpAnimationDialog reference reaches the level-up one.
     */
    @Override
    public void injectFragment() {
    }

    /**
     * The inject overloads are also chosen by the argument's static type; for example, a
     * DemoLowBalanceDialog reference reaches this one.
     */
    @Override
    public void inject(DemoLowBalanceDialog injectedClass) {
        injectDemoLowBalanceDialog(injectedClass);
    }

    @Override
    public void inject(KeyWidgetFragment injectedClass) {
        injectKeyWidgetFragment(injectedClass);
    }

    @Override
    public void inject(InviteDialog injectedClass) {
        injectInviteDialog(injectedClass);
    }

    @Override
    public void inject(PersonalOfferDialog injectedClass) {
        // Forwards to an empty method, so a PersonalOfferDialog passed here is left unchanged.
        injectPersonalOfferDialog(injectedClass);
    }

    @Override
    public void injectLobby(LobbyFragment injectedClass) {
        injectLobbyFragment(injectedClass);
    }

    @Override
    public void injectAction(NewMachineListFragment injectedClass) {
        injectNewMachineListFragment(injectedClass);
    }

    @Override
    public void injectRegularMachine(RegularMachineFragment injectedClass) {
        injectRegularMachineFragment(injectedClass);
    }

    @Override
    public void injectShipping(ShippingFragment injectedClass) {
        injectShippingFragment(injectedClass);
    }

    @Override
    public void injectFragment(LevelUpAnimationDialog injectedClass) {
        injectCoreFragment(injectedClass);
    }

    @Override
    public void injectLevelUpDialog(LevelUpFullFlowDialog injectedClass) {
        injectLevelUpFullFlowDialog(injectedClass);
    }

    /**
     * Performs the InfoDialogFragment injection by setting its viewModel; nothing else is
     * attached.
     */
    @Override
    public void attachListener(InfoDialogFragment injectedClass) {
        injectDialogFragment(injectedClass);
    }

    /**
     * injectDeveloperDetail has an empty body, so this call has no effect. The same holds for the
     * forwarders below to injectMachineInfo, injectRalneZaDialog, injectPrizeInfo and
     * injectUnavailablePrize.
     */
    @Override
    public void injectDetail() {
        injectDeveloperDetail();
    }

    /**
     * Only forwards to the empty injectDialogCallback, so no work happens when this is called.
     */
    @Override
    public void onDialogDone() {
        injectDialogCallback();
    }

    @Override
    public void injectMachineInfoDialog() {
        injectMachineInfo();
    }

    @Override
    public void injectRalneZa() {
        injectRalneZaDialog();
    }

    @Override
    public void injectPrizeInfoDialog() {
        injectPrizeInfo();
    }

    @Override
    public void injectUnavailablePrizeDialog() {
        injectUnavailablePrize();
    }
}
