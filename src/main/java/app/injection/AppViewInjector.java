/*
 * Fills the public fields of the app's custom views from providers held by one shared
 * AppComponent. Each inject method takes a view, reads providers from the appComponent given to
 * the constructor, and assigns the results straight to the view's fields. Nothing is cached here,
 * so every call asks the providers again. A few providers serve many views: getDataSource4Provider
 * feeds every soundManager, and getRankingApiProvider, cast to UserStore, feeds every
 * userModelPrefs. The no-argument methods all have empty bodies. The regular control panel is the
 * one case that also builds an object here, a SkinAvailabilityChecker made from the application
 * context.
 */
package app.injection;

import android.content.Context;

import app.prefs.UserStore;
import app.callbacks3.SettingsProvider;
import app.skin2.SkinAvailabilityChecker;
import app.xp.BaseXpView;

import com.synorio.norbevex.feature.machine.ui.MainButton;
import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel;
import com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel;
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinView;
import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinsFtueMachineView;
import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressFrame;
import com.synorio.norbevex.great_claw.impl.ui.reward.RegularRewardFrameView;
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery;
import com.synorio.norbevex.skins_makeover_carousel.button.MakeoverButton;
import com.synorio.norbevex.skins_makeover_carousel.tooltip.MakeoverTooltip;
import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler;
import com.synorio.norbevex.ui.main.drawers.QueueDrawerLayout;
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieShopProgressivePaginatedRecyclerView;
import com.synorio.norbevex.util.NoisyDrawerLayout;
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView;
import com.synorio.norbevex.util.recycler.SoundingRecycler;
import com.synorio.norbevex.util.view.AvatarView;
import com.synorio.norbevex.util.view.RingTimerView;
import com.synorio.norbevex.util.view.SwitchViewV2;
import com.synorio.norbevex.util.view.calendar.CalendarDayRegularView;
import com.synorio.norbevex.util.view.calendar.CalendarDaySevenView;
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView;
import com.synorio.norbevex.util.view.game.BoundedMachineView;
import com.synorio.norbevex.util.view.game.MachineView;
import com.synorio.norbevex.util.view.game.YouWinView;
import com.synorio.norbevex.util.view.toolbar.BalanceView;
import com.synorio.norbevex.util.view.toolbar.TierProgressView;
import com.synorio.norbevex.util.view.toolbar.xp.AdaptiveXpView;

/**
 * The views read these fields only after an inject call has set them, so each method must run
 * before its view uses soundManager or any other injected field.
 */
public final class AppViewInjector extends ApplicationComponentBase
        implements dagger.hilt.android.components.ViewComponent {
    /**
     * Single source of every dependency handed out here. It is final, so one injector always reads
     * from the component it was built with.
     */
    public final AppComponent appComponent;

    public AppViewInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectBalanceView(BalanceView balanceView) {
        // userTransactionRepository, here and on both XP views, always comes from
        // getGetConfigPrefsProvider.
        balanceView.userTransactionRepository = this.appComponent.getGetConfigPrefsProvider.get();
        // The cast throws ClassCastException if getRankingApiProvider yields something that is not
        // a UserStore. Every userModelPrefs assignment in this class uses the same provider and
        // cast.
        balanceView.userModelPrefs = (UserStore) this.appComponent.getRankingApiProvider.get();
        // getDataSource4Provider supplies every soundManager assigned in this class, so a change
        // to that provider reaches all of these views at once.
        balanceView.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void onControlPanelAttached(RegularControlPanel regularControlPanel) {
        regularControlPanel.gamePrefs = this.appComponent.gamePrefs.get();
        regularControlPanel.userModelPrefs = (UserStore) this.appComponent.getRankingApiProvider.get();
        regularControlPanel.skinsFeature = this.appComponent.getHelpNotificationsProvider.get();
        regularControlPanel.soundManager = this.appComponent.getDataSource4Provider.get();
        Context appContext = this.appComponent.getContextModule().getContext();
        checks.Checks.requireProvided(appContext);
        // null check on the cache module
        this.appComponent.getFreePlayDataModule().getClass();
        // Unlike every other field in this class, this one is a new object built on each call
        // rather than taken from a provider, so each panel gets its own checker.
        regularControlPanel.skinProviderFactory = new SkinAvailabilityChecker(appContext);
    }

    @Override
    public final void injectAdaptiveXpView(AdaptiveXpView adaptiveXpView) {
        // Fills the same three fields from the same three providers as injectBaseXpView. The two
        // methods are separate code, so a change to one does not reach the other.
        adaptiveXpView.userTransactionRepository = this.appComponent.getGetConfigPrefsProvider.get();
        adaptiveXpView.userLevelPrefs = this.appComponent.getSkinRepositoryProvider.get();
        adaptiveXpView.xpLock = this.appComponent.friendsRepository.get();
    }

    @Override
    public final void injectMachineView(MachineView machineView) {
        // MachineView and BoundedMachineView share their first four assignments. This one adds
        // skinsRepository, while the bounded variant adds gameRepository and storeRepository.
        machineView.gamePrefs = this.appComponent.gamePrefs.get();
        machineView.developerPrefs = this.appComponent.developerPrefs.get();
        machineView.userModelPrefs = (UserStore) this.appComponent.getRankingApiProvider.get();
        machineView.soundManager = this.appComponent.getDataSource4Provider.get();
        machineView.skinsRepository = this.appComponent.skinManagerProvider.get();
    }

    @Override
    public final void injectMainButton(MainButton mainButton) {
        mainButton.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void injectCalendarMilestoneRewardView(CalendarMilestoneRewardView calendarMilestoneRewardView) {
        calendarMilestoneRewardView.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void injectBaseXpView(BaseXpView baseXpView) {
        baseXpView.userTransactionRepository = this.appComponent.getGetConfigPrefsProvider.get();
        baseXpView.userLevelPrefs = this.appComponent.getSkinRepositoryProvider.get();
        baseXpView.xpLock = this.appComponent.friendsRepository.get();
    }

    @Override
    public final void injectYouWinView(YouWinView youWinView) {
        youWinView.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void injectRingTimerView(RingTimerView ringTimerView) {
        // The only view here that takes machineRepository, and it takes nothing else.
        ringTimerView.machineRepository = this.appComponent.machineRepository.get();
    }

    @Override
    public final void injectTierProgressView(TierProgressView tierProgressView) {
        tierProgressView.userLevelPrefs = this.appComponent.getSkinRepositoryProvider.get();
        tierProgressView.userModelPrefs = (UserStore) this.appComponent.getRankingApiProvider.get();
    }

    /**
     * Takes no argument and assigns nothing. The same holds for injectWidget, injectNorbevex,
     * injectView, onFinished and the other no-argument overrides.
     */
    @Override
    public final void injectNothing1() {
    }

    @Override
    public final void injectNoisyDrawerLayout(NoisyDrawerLayout noisyDrawerLayout) {
        noisyDrawerLayout.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void injectCalendarDayRegularView(CalendarDayRegularView calendarDayRegularView) {
        calendarDayRegularView.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void injectBoundedMachineView(BoundedMachineView boundedMachineView) {
        boundedMachineView.gamePrefs = this.appComponent.gamePrefs.get();
        boundedMachineView.developerPrefs = this.appComponent.developerPrefs.get();
        boundedMachineView.userModelPrefs = (UserStore) this.appComponent.getRankingApiProvider.get();
        boundedMachineView.soundManager = this.appComponent.getDataSource4Provider.get();
        boundedMachineView.gameRepository = this.appComponent.gameRepository.get();
        // The only provider in this class reached through a method call,
        // getStoreRepositoryProvider(), rather than a provider field.
        boundedMachineView.storeRepository = this.appComponent.getStoreRepositoryProvider().get();
    }

    /** The celebration view (SkinZenriRenView) has no fields to fill. */
    @Override
    public final void inject() {
    }

    /**
     * inject is overloaded for RegularRewardFrameView, QueueDrawerLayout and SoundingRecycler, and
     * also has a no-argument form. Java picks the overload from the argument's static type, and
     * each of the three typed ones sets only soundManager.
     */
    @Override
    public final void inject(RegularRewardFrameView regularRewardFrameView) {
        regularRewardFrameView.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void inject(QueueDrawerLayout queueDrawerLayout) {
        queueDrawerLayout.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void injectMakeoverTooltip(MakeoverTooltip makeoverTooltip) {
        // The cast throws ClassCastException if getPopupsRepositoryProvider yields something other
        // than a SettingsProvider.
        makeoverTooltip.infoLoader = (SettingsProvider) this.appComponent.getPopupsRepositoryProvider.get();
        makeoverTooltip.userLevelPrefs = this.appComponent.getSkinRepositoryProvider.get();
    }

    @Override
    public final void injectPrizeList(PrizeListPagingRecycler prizeListPagingRecycler) {
        prizeListPagingRecycler.soundManager = this.appComponent.getDataSource4Provider.get();
        // prizeRepository comes from getCoinsRepositoryProvider, which no other method in this
        // class uses.
        prizeListPagingRecycler.prizeRepository = this.appComponent.getCoinsRepositoryProvider.get();
    }

    @Override
    public final void injectZenriRenRewardView(ZenriRenRewardView zenriRenRewardView) {
        zenriRenRewardView.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void injectSkinsGallery(SkinsGallery skinsGallery) {
        skinsGallery.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void injectWidget() {
    }

    @Override
    public final void injectMachineControlSkinView(MachineControlSkinView machineControlSkinView) {
        machineControlSkinView.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    /**
     * Overloads injectMachineView. A view passed with static type SkinsFtueMachineView gets only
     * soundManager and userModelPrefs, not the five fields set by the MachineView overload.
     */
    @Override
    public final void injectMachineView(SkinsFtueMachineView skinsFtueMachineView) {
        skinsFtueMachineView.soundManager = this.appComponent.getDataSource4Provider.get();
        skinsFtueMachineView.userModelPrefs = (UserStore) this.appComponent.getRankingApiProvider.get();
    }

    @Override
    public final void injectCalendarDaySevenView(CalendarDaySevenView calendarDaySevenView) {
        calendarDaySevenView.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void injectNorbevex() {
    }

    @Override
    public final void injectRecyclerView(FreebieShopProgressivePaginatedRecyclerView freebieShopProgressivePaginatedRecyclerView) {
        freebieShopProgressivePaginatedRecyclerView.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void injectBoundedControlPanel(BoundedControlPanel boundedControlPanel) {
        // Sets only gamePrefs and soundManager. RegularControlPanel also gets userModelPrefs,
        // skinsFeature and a skin checker.
        boundedControlPanel.gamePrefs = this.appComponent.gamePrefs.get();
        boundedControlPanel.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void inject(SoundingRecycler soundingRecycler) {
        soundingRecycler.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void injectMakeoverButton(MakeoverButton makeoverButton) {
        makeoverButton.soundManager = this.appComponent.getDataSource4Provider.get();
        // skinsFeature comes from getHelpNotificationsProvider here and on RegularControlPanel,
        // the only two views that take it.
        makeoverButton.skinsFeature = this.appComponent.getHelpNotificationsProvider.get();
    }

    @Override
    public final void injectView() {
    }

    @Override
    public final void injectAvatarView(AvatarView avatarView) {
        avatarView.userModelPrefs = (UserStore) this.appComponent.getRankingApiProvider.get();
    }

    @Override
    public final void injectSwitchViewV2(SwitchViewV2 switchViewV2) {
        switchViewV2.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void injectIxnoDorProgressFrame(IxnoDorProgressFrame ixnoDorProgressFrame) {
        ixnoDorProgressFrame.soundManager = this.appComponent.getDataSource4Provider.get();
    }

    /** The regular control panel's Hilt base asks under this name for onControlPanelAttached. */
    @Override
    public final void injectRegularControlPanel(RegularControlPanel regularControlPanel) {
        // Because of this delegation, any change to onControlPanelAttached applies to both entry
        // points.
        onControlPanelAttached(regularControlPanel);
    }

    /** The key button has no injected members. */
    @Override
    public final void injectKeyButton() {
    }
}
