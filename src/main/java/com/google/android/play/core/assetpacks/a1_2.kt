package com.google.android.play.core.assetpacks

import io.reactivex.Single
import android.app.Activity
import api.error.ApiError
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.Patterns
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.dialog2.BlockingDialog
import app.injection.PurchaseInvisibleOverlayAction
import app.injection.ToNorbevexPurchaseDetailsFragment
import app.injection.ToSubscriptionExtendedDialog
import app.norbevex.getFirebaseString
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.synorio.norbevex.R
import com.synorio.norbevex.api.calendar.data.CalendarRewardModel
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.ui.shipping.ShippingPaymentModel
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusModel
import com.synorio.norbevex.rewarded_video_api.models.VideoRewardFirestoreModel
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.ui.promotion.model.PromotionIconModel
import com.synorio.norbevex.util.dialogs.prize.model.PrizeInfoModel
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel
import common.SoundManager
import common.util.formatThousands
import fonts.FontLoader
import fonts.Typefaces
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer
import java.util.Locale

/**
 * The app's shared helpers that the screens call: keeping and disposing subscriptions, api calls,
 * localized strings, the navigation directions that several screens build, progress over a screen,
 * popup images and the calendar reward slots.
 */
object a1_2 {

    private const val BLOCKING_DIALOG_TAG = "blocking_progress"
    private const val FULL_SCREEN_PROGRESS_TAG = "full_screen_progress"

    // ---- subscriptions

    /** Keeps the subscription in the container, which disposes it with the screen. */
    @JvmStatic
    fun addDisposable(disposable: Disposable, container: DisposableContainer): Boolean = container.add(disposable)

    /** Keeps the subscription in the bag, which disposes it with the screen. */
    @JvmStatic
    fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable, container: ms.a_2): Boolean = container.add(disposable)

    /** Keeps an RxJava 2 subscription in the bag, which disposes it with the screen. */
    @JvmStatic
    fun addDisposable(disposable: Disposable, container: ms.a_2): Boolean =
        container.add(io.reactivex.rxjava3.disposables.Disposable.fromAction { disposable.dispose() })

    @JvmStatic
    fun addDisposable(
        disposable: io.reactivex.rxjava3.disposables.Disposable,
        container: io.reactivex.rxjava3.disposables.DisposableContainer,
    ): Boolean = container.add(disposable)

    @JvmStatic
    fun disposeIfRunning(disposable: io.reactivex.rxjava3.disposables.Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    /** Disposes the subscription when there is one that is still running. */
    @JvmStatic
    fun disposeIfRunning(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    // ---- network calls

    /**
     * Builds the call on the api. The prefs are the session the interceptors put on the request;
     * the result is the call's own stream, a single's failure arriving as an ApiError (as callSingle gives it).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <A, R> callApi(api: A, networkPrefs: Any?, userModelPrefs: Any?, call: (A) -> R): R = call(api).let { stream ->
        if (stream !is Single<*>) stream
        else (stream as Single<Any>).onErrorResumeNext(io.reactivex.functions.Function { e: Throwable -> io.reactivex.Single.error(ApiError.toApiError(e)) }) as R
    }

    /** The same as callApi for calls that give no value. */
    @JvmStatic
    fun <A, R> callApiCompletable(api: A, networkPrefs: Any?, userModelPrefs: Any?, call: (A) -> R): R = call(api)

    // ---- strings and checks

    /** The localized string for the key. */
    @JvmStatic
    fun localizedString(key: String): String = getFirebaseString(key)

    /** The localized string for the key, formatted with the arguments. */
    @JvmStatic
    fun formatLocalizedString(key: String, vararg args: Any?): String = String.format(Locale.getDefault(), getFirebaseString(key), *args)

    /** A queue position as shown over the machine, for example "#3". */
    @JvmStatic
    fun queuePositionText(position: Int): String = String.format(Locale.getDefault(), "#%d", position)

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun isValidName(name: String?): Boolean = !name.isNullOrBlank()

    /** Throws IllegalArgumentException with the formatted message when the condition fails. */
    @JvmStatic
    fun checkArgument(condition: Boolean, message: String, vararg args: Any?) {
        if (!condition) throw IllegalArgumentException(String.format(Locale.US, message, *args))
    }

    /** A rewarded video can be watched now. */
    @JvmStatic
    fun isRewardedVideoAvailable(status: RewardedVideoStatusModel?): Boolean = status != null && status.nextVideoAvailableIn <= 0L

    /** The promotion has started and not yet ended. */
    @JvmStatic
    fun isPromotionActive(model: PromotionIconModel): Boolean {
        val now = System.currentTimeMillis()
        return now >= model.startDateMs && now < model.availableTillDateMs
    }

    // ---- lists and live data

    /** Replaces the list's content with the items. */
    @JvmStatic
    fun <T> replaceContent(target: MutableCollection<in T>, items: Collection<T>?): Boolean {
        target.clear()
        return target.addAll(items.orEmpty())
    }

    /** The current list of the live data, empty while it has none. */
    @JvmStatic
    fun <T> currentList(liveData: LiveData<out List<T>>): List<T> = liveData.value.orEmpty()

    /** The items of the current list that match the predicate. */
    @JvmStatic
    fun <T> filterCurrentList(liveData: LiveData<out List<T>>, predicate: (T) -> Boolean): List<T> = currentList(liveData).filter(predicate)

    /** The first item of the current list that matches the predicate. */
    @JvmStatic
    fun <T> findInCurrentList(liveData: LiveData<out List<T>>, predicate: (T) -> Boolean): T? = currentList(liveData).firstOrNull(predicate)

    /** The list with the item added at its end. */
    @JvmStatic
    fun <T> plusItem(item: T, list: List<T>?): List<T> = list.orEmpty() + item

    // ---- navigation

    /** Opens the subscription offer from the fragment. */
    @JvmStatic
    fun openSubscriptionOffer(fragment: Fragment, purchasePoint: PurchasePoint?) {
        NavHostFragment.findNavController(fragment).navigate(ToSubscriptionExtendedDialog(purchasePoint))
    }

    /** The in-app purchase of a store item. */
    @JvmStatic
    fun Y0(
        item: StoreItemApiModel?,
        customPurchasePoint: String? = null,
        source: ItemSource? = null,
        isForBradeRa: Boolean = false,
        tlpoId: String? = null,
        tlpoTrigger: TimeLimitedPersonalOfferTrigger? = null,
    ): NavDirections = PurchaseInvisibleOverlayAction(
        storeItem = requireNotNull(item) { "No store item to purchase" },
        isFromDemoRalneZa = false,
        isDemoModeWasActivatedBeforePurchase = false,
        coupon = null,
        bradeRaType = -1,
        jalmeMexId = null,
        storeBundleId = null,
        tlpoId = tlpoId,
        ralneZaItemId = null,
        skinId = null,
        timeLimitedPersonalOfferTrigger = tlpoTrigger,
        itemSource = source,
        isForBradeRa = isForBradeRa,
        showZenriRen = false,
        purchasePoint = customPurchasePoint,
    )

    /** The purchase details screen. */
    @JvmStatic
    fun V0(
        storeItemApiModel: StoreItemApiModel?,
        coupon: String?,
        jalmeMexId: String?,
        tlpoId: String?,
        isForBradeRa: Boolean,
        storeBundleId: String?,
        ralneZaItemId: String?,
        timeLimitedPersonalOfferTrigger: TimeLimitedPersonalOfferTrigger?,
        itemSource: ItemSource?,
        showZenriRen: Boolean,
        bradeRaType: Int,
        shippingPaymentModel: ShippingPaymentModel?,
        shippingOfferFromProfile: Boolean,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): NavDirections = ToNorbevexPurchaseDetailsFragment(
        storeItemApiModel = storeItemApiModel,
        coupon = coupon,
        jalmeMexId = jalmeMexId,
        tlpoId = tlpoId,
        isForBradeRa = isForBradeRa,
        storeBundleId = storeBundleId,
        ralneZaItemId = ralneZaItemId,
        timeLimitedPersonalOfferTrigger = timeLimitedPersonalOfferTrigger,
        itemSource = itemSource,
        showZenriRen = showZenriRen,
        bradeRaType = if (bradeRaType == 0) -1 else bradeRaType,
        shippingPaymentModel = shippingPaymentModel,
        shippingOfferFromProfile = shippingOfferFromProfile,
    )

    /** Plays the tap and opens the intent from the activity. */
    @JvmStatic
    fun startActivityWithTap(activity: Activity, soundManager: Any?, intent: Intent) {
        (soundManager as? SoundManager)?.playTap()
        activity.startActivity(intent)
    }

    // ---- progress over a screen

    /** A dialog is showing over the fragment. */
    @JvmStatic
    fun isShowingDialog(fragment: Fragment): Boolean {
        fun showsDialog(fragments: List<Fragment>) = fragments.any { it is DialogFragment && it.isAdded && !it.isRemoving }
        return showsDialog(fragment.childFragmentManager.fragments) ||
            (fragment.isAdded && showsDialog(fragment.parentFragmentManager.fragments))
    }

    /** Shows the blocking progress over the fragment, which takes no touches until hideBlockingProgress. */
    @JvmStatic
    fun showBlockingProgress(fragment: Fragment) {
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag(BLOCKING_DIALOG_TAG) == null && !manager.isStateSaved) {
            BlockingDialog().showNow(manager, BLOCKING_DIALOG_TAG)
        }
    }

    /** Hides the blocking progress over the fragment. */
    @JvmStatic
    fun hideBlockingProgress(fragment: Fragment) {
        (fragment.childFragmentManager.findFragmentByTag(BLOCKING_DIALOG_TAG) as? DialogFragment)
            ?.dismissAllowingStateLoss()
    }

    /** Hides every progress shown over the fragment. */
    @JvmStatic
    fun hideAllProgress(fragment: Fragment) {
        hideBlockingProgress(fragment)
        (fragment.childFragmentManager.findFragmentByTag(FULL_SCREEN_PROGRESS_TAG) as? DialogFragment)
            ?.dismissAllowingStateLoss()
    }

    // ---- models

    /** The prize as the prize info dialog shows it. */
    @JvmStatic
    fun toPrizeInfo(prize: BasicPrizeModel, type: PrizePage?, claimedAt: Long?, updated: Long?, created: Long?): PrizeInfoModel =
        PrizeInfoModel(
            name = prize.name.orEmpty(),
            description = prize.description.orEmpty(),
            images = prize.images,
            isFreebie = prize.isFreebie,
            skillTier = prize.skillTier,
            type = type,
            claimedAt = claimedAt,
            updated = updated,
            created = created,
        )

    /** The last rewarded-video reward as the reward dialog shows it. */
    @JvmStatic
    fun toRewardDialogData(model: VideoRewardFirestoreModel): RewardDialogDataModel {
        val reward = model.lastReward
        return RewardDialogDataModel(reward?.tickets, reward?.coins, reward?.freeRounds, reward?.keys)
    }

    // ---- popup images

    /**
     * The drawable named by a popup image file, with the suffix: "Big Button-Red.png" and
     * "_down" give big_button_red_down; 0 when there is none.
     */
    @JvmStatic
    fun popupImageRes(imageName: String?, suffix: String): Int {
        if (imageName.isNullOrBlank()) return 0
        val name = imageName.replace(" ", "_").replace("-", "_").lowercase(Locale.US).split(".")[0] + suffix
        val context = application()
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    /** The first button's image. */
    @JvmStatic
    fun firstButtonImage(model: PopupModel): Int = popupImageRes(model.button1?.image, "")

    /** The second button's image. */
    @JvmStatic
    fun secondButtonImage(model: PopupModel): Int = popupImageRes(model.button2?.image, "")

    /** The second button's pressed image. */
    @JvmStatic
    fun secondButtonPressedImage(model: PopupModel): Int = popupImageRes(model.button2?.image, "_down")

    // ---- calendar rewards

    private fun rewardsOf(model: CalendarRewardModel): List<Pair<Int, Int?>> = listOfNotNull(
        model.coins?.let { R.drawable.reward_coins to it },
        model.tickets?.let { R.drawable.reward_tickets to it },
        model.keys?.let { R.drawable.reward_keys to it },
        model.personalFreeRounds?.let { R.drawable.reward_free_rounds to it },
        model.happyHour?.takeIf { it }?.let { R.drawable.reward_happy_hour to null },
        model.xpBoost?.takeIf { it }?.let { R.drawable.reward_xp_boost to null },
        model.unlockTiers?.takeIf { it }?.let { R.drawable.reward_tier_unlocked to null },
        model.freePlay?.let { R.drawable.reward_free_rounds to it },
    )

    /** How many rewards the calendar day gives. */
    @JvmStatic
    fun rewardCount(model: CalendarRewardModel): Int = rewardsOf(model).size

    /** The day's rewards without the first one, for the next slot. */
    @JvmStatic
    fun withoutFirstReward(model: CalendarRewardModel): CalendarRewardModel = when {
        model.coins != null -> model.copy(coins = null)
        model.tickets != null -> model.copy(tickets = null)
        model.keys != null -> model.copy(keys = null)
        model.personalFreeRounds != null -> model.copy(personalFreeRounds = null)
        model.happyHour == true -> model.copy(happyHour = null)
        model.xpBoost == true -> model.copy(xpBoost = null)
        model.unlockTiers == true -> model.copy(unlockTiers = null)
        else -> model.copy(freePlay = null)
    }

    /** The image of the day's first reward. */
    @JvmStatic
    fun firstRewardImage(model: CalendarRewardModel): Int = rewardsOf(model).firstOrNull()?.first ?: R.drawable.reward_coins

    /** The amount of the day's first reward; a reward without amount has no label. */
    @JvmStatic
    fun firstRewardAmountText(model: CalendarRewardModel): String = rewardsOf(model).firstOrNull()?.second?.formatThousands().orEmpty()

    // ---- views

    /** The typeface of the app's font. */
    @JvmStatic
    fun loadTypeface(context: Context, typeface: Typefaces): Typeface =
        FontLoader.loadFont(typeface.fontRes, context)

    /**
     * Loads the Lottie animation at the url into the view; onLoaded runs once it is set, onError
     * when it cannot be had.
     */
    @JvmStatic
    fun loadLottieFromUrl(view: LottieAnimationView, url: String, onLoaded: () -> Unit, onError: (Throwable) -> Unit) {
        LottieCompositionFactory.fromUrl(view.context, url)
            .addListener {
                view.setComposition(it)
                onLoaded()
            }
            .addFailureListener { onError(it) }
    }

    private fun application(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
