/*
 * Gathers, without declaring members of its own, the injector and callback interfaces for the
 * app's custom views. These cover machine buttons and control panels, skin and makeover views,
 * prize lists, queue drawers, calendars, machine views and balance, tier and XP views, together
 * with Hilt's GeneratedComponent marker. A concrete subclass must implement every abstract method
 * of all of them, since this class supplies none.
 */
package app.injection;

import app.machinebutton.MainButtonInjector;
import app.controlpanel.DoneCallback;
import app.controlpanel.ControlPanelListener;
import ui.callbacks.BoundedControlPanelInjector;
import ui.callbacks.BoundedControlPanel_GeneratedInjector;
import app.controlpanel.RegularControlPanel_GeneratedInjector;
import app.controlpanel.KeyButton_GeneratedInjector;
import app.bradera.MachineControlSkinInjector;
import skins.ftue.animation.SkinsFtueMachineViewInjector;
import skins.ftue.animation.AnimationInjector2;
import app.progress.ProgressInjector;
import reward.ui.RegularRewardFrameInjector;
import skins.carousel.sound.SkinsGalleryInjector;
import makeover.MakeoverButtonInjector;
import itemviews.ItemViewInjector;
import app.lobby.list.PrizeListInjector;
import ui.drawer.QueueDrawerInjector;
import app.ui.freebie.RecyclerViewInjector;
import app.norbevex.NorbevexInjector;
import app.garteria.GarteRiaNorbevexInjector;
import app.garteria.GarteRiaMachineInjector;
import app.garteria.GarteRiaSmallWidgetInjector;
import app.zenriren.ZenriRenInjector2;
import app.recycler.scroll.SoundingRecyclerInjector;
import app.view.ViewInjector;
import app.view.ViewInjector2;
import app.view.ViewInjector3;
import calendar.ui.CalendarInjector;
import calendar.ui.CalendarInjector2;
import calendar.ui.CalendarInjector3;
import app.machine.ui.BoundedMachineView_GeneratedInjector;
import app.machine.ui.MachineView_GeneratedInjector;
import app.machine.ui.MachineViewInjector2;
import ui.BalanceView_GeneratedInjector;
import ui.TierProgressView_GeneratedInjector;
import app.xp.XpInjector;
import app.xp.BaseXpView_GeneratedInjector;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Where two of these interfaces declare a method with the same signature, one implementation in
 * the subclass satisfies both, so changing the signature in only one interface forces a second
 * method. An added interface whose simple name matches an import, such as another ViewInjector,
 * has to be written with its package, as the last two entries before GeneratedComponent are.
 */
public abstract class ApplicationComponentBase implements
		MainButtonInjector,
		DoneCallback,
		ControlPanelListener,
		BoundedControlPanelInjector,
		BoundedControlPanel_GeneratedInjector,
		RegularControlPanel_GeneratedInjector,
		KeyButton_GeneratedInjector,
		MachineControlSkinInjector,
		SkinsFtueMachineViewInjector,
		AnimationInjector2,
		ProgressInjector,
		RegularRewardFrameInjector,
		SkinsGalleryInjector,
		MakeoverButtonInjector,
		ItemViewInjector,
		PrizeListInjector,
		QueueDrawerInjector,
		RecyclerViewInjector,
		NorbevexInjector,
		GarteRiaNorbevexInjector,
		GarteRiaMachineInjector,
		GarteRiaSmallWidgetInjector,
		ZenriRenInjector2,
		SoundingRecyclerInjector,
		ViewInjector,
		ViewInjector2,
		ViewInjector3,
		CalendarInjector,
		CalendarInjector2,
		CalendarInjector3,
		BoundedMachineView_GeneratedInjector,
		MachineView_GeneratedInjector,
		MachineViewInjector2,
		BalanceView_GeneratedInjector,
		TierProgressView_GeneratedInjector,
		XpInjector,
		BaseXpView_GeneratedInjector,
		views.MakeoverTooltipInjector,
		skins.ftue.animation.SkinZenriRenViewInjector,
		GeneratedComponent {
}
