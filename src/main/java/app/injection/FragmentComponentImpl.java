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
import rankingapi.RankingApi;

/**
 * Fragment-level component that injects the fragments and dialogs of an activity.
 */
public final class FragmentComponentImpl extends FragmentComponentBase
        implements dagger.hilt.android.components.FragmentComponent {

    public final AppComponent singletonComponent;
    public final ActivityCImpl activityCImpl;

    public FragmentComponentImpl(AppComponent appComponent,
                          ActivityRetainedCImpl activityRetainedComponent,
                          ActivityCImpl activityCImpl) {
        this.singletonComponent = appComponent;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewModelFactories.Builder buildViewModelComponentBuilder() {
        // Passes the call to the activity component, so fragments get the activity's view model
        // keys and factories.
        return activityCImpl.buildViewModelComponentBuilder();
    }

    @Override
    public void injectJalmeMexDialogFragment(
            JalmeMexDialogFragment injectedClass
    ) {
        // Singleton provider, so fragments share the same instance as the activity.
        injectedClass.rewardedVideoHelper = singletonComponent.getInAppReviewProvider.get();
    }

    @Override
    public void injectKeyWidgetFragment(
            KeyWidgetFragment injectedClass
    ) {
        injectedClass.fragmentHelper = singletonComponent.getInAppReviewProvider.get();
    }

    @Override
    public void injectDemoLowBalanceDialog(DemoLowBalanceDialog injectedClass) {
        injectedClass.rewardedVideoHelper = singletonComponent.getInAppReviewProvider.get();
    }

    @Override
    public void injectRalneZaDemoDialog(RalneZaDemoDialog injectedClass) {
        injectedClass.interactor = singletonComponent.getInAppReviewProvider.get();
    }

    @Override
    public void injectLobbyFragment(LobbyFragment injectedClass) {
        injectedClass.gameRepository = singletonComponent.gameRepository.get();
    }

    @Override
    public void injectShippingFragment(ShippingFragment injectedClass) {
        injectedClass.gameRepository = singletonComponent.gameRepository.get();
    }

    @Override
    public void injectRegularMachineFragment(RegularMachineFragment injectedClass) {
        injectedClass.gameRepository = singletonComponent.gameRepository.get();
    }

    @Override
    public void injectPersonalOfferDialog(PersonalOfferDialog injectedClass) {
        injectedClass.adsApi = singletonComponent.getAdsApiProvider.get();
    }

    @Override
    public void injectDialogFragment(InfoDialogFragment injectedClass) {
        injectedClass.viewModel = singletonComponent.getPurchasePrefsProvider.get();
    }

    @Override
    public void injectBonusFragment(BonusFragment injectedClass) {
        injectedClass.rewardedVideoHelper = singletonComponent.getInAppReviewProvider.get();
    }

    @Override
    public void injectCoreFragment(LevelUpAnimationDialog injectedClass) {
        injectedClass.friendsRepository = singletonComponent.friendsRepository.get();
        injectedClass.gamePrefs = singletonComponent.gamePrefs.get();
        injectedClass.skinRepository = singletonComponent.getSkinRepositoryProvider.get();
        // The cast assumes the provider returns a RankingApi; any other type throws
        // ClassCastException at injection.
        injectedClass.rankingApi = (RankingApi) singletonComponent.getRankingApiProvider.get();
    }

    @Override
    public void injectLevelUpFullFlowDialog(LevelUpFullFlowDialog injectedClass) {
        injectedClass.dataSource = singletonComponent.dataSource4.get();
        injectedClass.skinRepository = singletonComponent.getSkinRepositoryProvider.get();
    }

    @Override
    public void injectInviteDialog(InviteDialog injectedClass) {
        // Cast from the provider's declared type; any other object throws at injection time.
        injectedClass.infoLoader = (app.callbacks3.SettingsProvider) singletonComponent.getPopupsRepositoryProvider.get();
        injectedClass.appsflyerManager = singletonComponent.getRankingProvider.get();
    }

    @Override
    public void injectCylaRixDialog(CylaRixDialog injectedClass) {
        injectedClass.rewardedVideoHelper = singletonComponent.getInAppReviewProvider.get();
    }

    @Override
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

    @Override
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

    @Override
    public void injectBrimeTix() {
    }

    @Override
    public void injectCountryPicker() {
    }

    @Override
    public void injectNavArgs() {
    }

    @Override
    public void injectDemoUnlimited() {
    }

    @Override
    public void injectFinishedDialog() {
    }

    @Override
    public void injectDemoWinnersOffer() {
    }

    @Override
    public void injectDeveloperDetail() {
    }

    @Override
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

    @Override
    public void injectGiftBox() {
    }

    @Override
    public void injectBottomBar() {
    }

    @Override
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

    @Override
    public void injectBoundedMachine() {
    }

    @Override
    public void injectProfileSettingsDialog() {
    }

    @Override
    public void injectProfileSupport() {
    }

    @Override
    public void injectStoreContainerFragment() {
    }

    @Override
    public void injectFreeShipping() {
    }

    @Override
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

    @Override
    public void injectDialogCallback() {
    }

    @Override
    public void injectListener() {
    }

    @Override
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

    @Override
    public void injectKeysInfoDialog() {
    }

    @Override
    public void injectClaimKeys() {
    }

    @Override
    public void injectGarteRiaDialog() {
    }

    @Override
    public void injectDynamicPlayOnDialog() {
    }

    @Override
    public void injectLoseWithLevelUpDialog() {
    }

    @Override
    public void injectPlayOnKeysDialog() {
    }

    @Override
    public void injectLoseKeysDialog() {
    }

    @Override
    public void injectMachineInfo() {
    }

    @Override
    public void injectOnBoarding() {
    }

    @Override
    public void injectRalneZaDialog() {
    }

    @Override
    public void injectPrizeInfo() {
    }

    @Override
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

    @Override
    public void injectAlveVik() {
    }

    @Override
    public void injectAlveVikDetails() {
    }

    @Override
    public void injectPurchaseOverlay() {
    }

    @Override
    public void injectDeleteAccountDialog() {
    }

    @Override
    public void injectDeveloperMenu() {
    }

    @Override
    public void injectMultipleExchangeOfferDialog() {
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

    @Override
    public void attachListener(InfoDialogFragment injectedClass) {
        injectDialogFragment(injectedClass);
    }

    @Override
    public void injectDetail() {
        injectDeveloperDetail();
    }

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
