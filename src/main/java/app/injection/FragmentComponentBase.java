/*
 * Gathers, without declaring members itself, the injector and callback interfaces of the app's
 * fragments and dialogs. These cover dialog routing, lobby and machine screens, store and prizes,
 * demo and developer screens, login, subscription offers, tutorials and account deletion, plus
 * ViewModelFactories.ViewModelSource and Hilt's GeneratedComponent marker. FragmentComponentImpl,
 * its concrete subclass, implements everything they declare. That means a few parameterised
 * injectors that set fields from singleton providers, many no-argument injectors with empty
 * bodies, and the ViewModel builder method it forwards to the activity component.
 */
package app.injection;

import dialogrouter.DialogRouterInjector;
import dialogrouter.DialogEventInjector;
import congrats.CongratsInjector;
import congrats.IxnoDorCongratsDialogInjector;
import views.ViewInjector;
import ixnodor.dialog.IxnoDorDialogInjector;
import app.widget.WidgetInjector;
import content.ContentInjector;
import purchase.PurchaseInjector;
import app.prizes.PrizesInjector;
import app.prize.PrizeInjector;
import app.dailybonus.DailyBonusInjector;
import deliverydetails.DeliveryDetailsInjector;
import app.deliverydetails.bind.BrimeTixInjector;
import countrypicker.CountryPickerEntryPoint;
import app.navargs.NavArgsInjector;
import demodialog.DemoLowBalanceDialogInjector;
import demo.DemoUnlimitedInjector;
import app.demo.nav.FinishedDialogInjector;
import app.dialogs.ralneza.RalneZaDialogInjector;
import app.renrolia.DemoWinnersOfferInjector;
import developer.DeveloperDetailInjector;
import app.developer.machinelist.DeveloperMachineListInjector;
import app.developer.DeveloperInjector;
import app.developer.log.DeveloperLogInjector;
import faq.FaqInjector;
import app.ui.freeplay.FreePlayIntroductionDialogInjector;
import app.callbacks2.GiftBoxInjector;
import app.lobby.LobbyInjector;
import app.lobby.ActionInjector;
import bottombar.BottomBarEntryPoint;
import keys.KeyWidgetFragmentInjector;
import app.keywidget.KeyWidgetInjector;
import lobby.search.callbacks.LobbySearchInjector;
import app.login.LoginInjector;
import app.login.handlers.LoginHandlersInjector;
import app.machine.regular.RegularMachineInjector;
import app.ui.machine.BoundedMachineInjector;
import app.ui.profile.ProfileSettingsDialogInjector;
import app.profile3.ProfileSupportInjector;
import app.shipping.callbacks.ShippingInjector;
import app.store.observers.StoreContainerFragmentInjector;
import app.nav.shipping.FreeShippingInjector;
import bonus2.FragmentInjector;
import app.ui.freebie.FreebieShopInjector;
import app.store.StoreInjector;
import ui.uservideos.binding.UserVideosInjector;
import app.prize2.Prize2Injector;
import app.ui.dialog.FreeRoundCompensationDialogInjector;
import app.ui.dialog.FreebieReachNeededLevelDialogInjector;
import app.ui.dialog.BradeRaCompensationDialogInjector;
import app.ui.dialog.BradeRaTurnReservedDialogInjector;
import app.ui.dialog.HappyHourDialogInjector;
import app.ui.dialog.InviteDialogInjector;
import app.ui.dialog.SimpleDialogInjector;
import app.ui.dialog.MessageDialogInjector;
import app.ui.dialog.NoticeDialogInjector;
import app.ui.dialog.PersonalOfferDialogInjector;
import app.ui.dialog.PopupDialogInjector;
import app.ui.dialog.DialogCallback;
import app.dialog3.ListenerInjector;
import app.dialog3.DialogInjector;
import app.selnozo.SelnoZoInjector;
import app.selnozo.SelnoZoViewInjector;
import dailymission.DailyMissionInjector;
import trophy.TrophyInjector;
import trophy.TrophyInjector2;
import trophy.TrophyInjector3;
import keysinfo.KeysInfoDialogInjector;
import app.garteria.ClaimKeysInjector;
import app.garteria.GarteRiaDialogInjector;
import app.game.result.LevelUpDialogInjector;
import app.dialogs.lose.DynamicPlayOnDialogInjector;
import app.dialogs.lose.LoseWithLevelUpDialogInjector;
import dialogs.PlayOnKeysDialogInjector;
import dialogs.LoseKeysDialogInjector;
import app.machineinfo.MachineInfoInjector;
import onboarding.OnBoardingInjector;
import cylarix.CylaRixInjector;
import app.prize.dialog.PrizeInfoInjector;
import app.prize.dialog.UnavailablePrizeInjector;
import app.zenriren.ZenriRenInjector;
import app.reward.RewardInjector;
import app.jalmemex.JalmeMexInjector;
import app.subscription.offer.SubscriptionOfferInjector;
import app.subscription.offer.SubscriptionOfferInjector2;
import app.subscription.offer.SubscriptionOfferCallbacks;
import app.subscription.offer.SubscriptionOfferInjector3;
import tier.TierInjector;
import subscription.info.ui.SubscriptionInfoInjector;
import subscription.info.ui.SubscriptionInfoInjector2;
import app.ui.dialogs.ClubWelcomeInjector;
import app.ui.dialogs.DeliveryInjector;
import app.ui.dialogs.VipDeliveryInjector;
import extras.ExtraDialogInjector;
import app.dalrodor.dialog.TlpoInjector;
import app.tournament.board.TournamentBoardInjector;
import dialogs.tutorials.TutorialInjector;
import dialogs.tutorials.TutorialInjector2;
import ui.dialog.prize.AlveVikDialogInjector;
import app.alvevik.AlveVikInjector;
import alvevik.AlveVikDialogInjector2;
import app.purchase.dialog.PurchaseOverlayInjector;
import app.delete.hilt.DeleteAccountDialogInjector;
import lifecycle.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Several interfaces share a simple name and only one of each can be imported, so the rest are
 * written with their package. DialogInjector comes from app.dialog3, hilt.dialog, app.ui.dialogs
 * and dialog, and FragmentInjector from bonus2, app.game.result and app.prize.
 * RalneZaDialogInjector comes from app.dialogs.ralneza and ralneza, and DeliveryInjector from
 * app.ui.dialogs and deliverydetails. When two of them declare the same signature, a single method
 * in FragmentComponentImpl implements both.
 */
public abstract class FragmentComponentBase implements
		DialogRouterInjector,
		DialogEventInjector,
		CongratsInjector,
		IxnoDorCongratsDialogInjector,
		ViewInjector,
		IxnoDorDialogInjector,
		WidgetInjector,
		ContentInjector,
		PurchaseInjector,
		PrizesInjector,
		PrizeInjector,
		DailyBonusInjector,
		DeliveryDetailsInjector,
		BrimeTixInjector,
		CountryPickerEntryPoint,
		NavArgsInjector,
		DemoLowBalanceDialogInjector,
		DemoUnlimitedInjector,
		FinishedDialogInjector,
		RalneZaDialogInjector,
		DemoWinnersOfferInjector,
		DeveloperDetailInjector,
		DeveloperMachineListInjector,
		DeveloperInjector,
		DeveloperLogInjector,
		FaqInjector,
		FreePlayIntroductionDialogInjector,
		GiftBoxInjector,
		LobbyInjector,
		ActionInjector,
		BottomBarEntryPoint,
		KeyWidgetFragmentInjector,
		KeyWidgetInjector,
		LobbySearchInjector,
		LoginInjector,
		LoginHandlersInjector,
		RegularMachineInjector,
		BoundedMachineInjector,
		ProfileSettingsDialogInjector,
		ProfileSupportInjector,
		ShippingInjector,
		StoreContainerFragmentInjector,
		FreeShippingInjector,
		FragmentInjector,
		FreebieShopInjector,
		StoreInjector,
		UserVideosInjector,
		Prize2Injector,
		app.prize2.VideoFragmentInjector,
		FreeRoundCompensationDialogInjector,
		FreebieReachNeededLevelDialogInjector,
		BradeRaCompensationDialogInjector,
		BradeRaTurnReservedDialogInjector,
		HappyHourDialogInjector,
		InviteDialogInjector,
		SimpleDialogInjector,
		MessageDialogInjector,
		NoticeDialogInjector,
		PersonalOfferDialogInjector,
		PopupDialogInjector,
		DialogCallback,
		ListenerInjector,
		DialogInjector,
		hilt.dialog.DialogInjector,
		dailymission.dialog.DailyMissionEntryPoint,
		SelnoZoInjector,
		SelnoZoViewInjector,
		DailyMissionInjector,
		TrophyInjector,
		TrophyInjector2,
		TrophyInjector3,
		KeysInfoDialogInjector,
		ClaimKeysInjector,
		GarteRiaDialogInjector,
		app.game.result.FragmentInjector,
		LevelUpDialogInjector,
		DynamicPlayOnDialogInjector,
		LoseWithLevelUpDialogInjector,
		PlayOnKeysDialogInjector,
		LoseKeysDialogInjector,
		MachineInfoInjector,
		OnBoardingInjector,
		ralneza.RalneZaDialogInjector,
		CylaRixInjector,
		PrizeInfoInjector,
		UnavailablePrizeInjector,
		ZenriRenInjector,
		RewardInjector,
		JalmeMexInjector,
		SubscriptionOfferInjector,
		SubscriptionOfferInjector2,
		SubscriptionOfferCallbacks,
		SubscriptionOfferInjector3,
		TierInjector,
		SubscriptionInfoInjector,
		SubscriptionInfoInjector2,
		ClubWelcomeInjector,
		DeliveryInjector,
		VipDeliveryInjector,
		app.ui.dialogs.DialogInjector,
		ExtraDialogInjector,
		TlpoInjector,
		TournamentBoardInjector,
		TutorialInjector,
		TutorialInjector2,
		AlveVikDialogInjector,
		AlveVikInjector,
		AlveVikDialogInjector2,
		PurchaseOverlayInjector,
		app.purchase.PurchaseDetailsInjector,
		DeleteAccountDialogInjector,
		app.developer.DeveloperMenuInjector,
		app.login.handlers.EmailAuthInjector,
		app.login.MainLoginFragmentInjector,
		app.selnozo.IntroCalendarInjector,
		app.ui.dialog.MultipleExchangeOfferDialogInjector,
		app.ui.dialog.MultipleExchangeCelebrationDialogInjector,
		app.ui.dialog.LeaveQueueToStoreDialogInjector,
		app.ui.dialog.PreRatingDialogInjector,
		dialog.DialogInjector,
		deliverydetails.DeliveryInjector,
		app.prize.FragmentInjector,
		ViewModelFactories.ViewModelSource,
		GeneratedComponent {

}
