/*
 * Runs the shipping claim screen. onCreateView looks up every required view by hand and checks it,
 * then packs them into a MainScreenBinding2. onViewCreated attaches the list adapter, fills labels
 * and delivery details, wires click listeners, and subscribes to saved-state results, LiveData on
 * content and coroutines tied to the view lifecycle. onResume may reload delivery details, picks
 * one of four banners and starts a zipped Rx chain of tier-up and payment-status loading. The
 * binding, adapter and disposables fields are live only between view creation and
 * onDestroyView/unbindViews, and most view code goes through binding?. so it does nothing once
 * unbound.
 */
package com.synorio.norbevex.ui.shipping

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.FullScreenProgress
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.shipping.views.SubscriptionOfferBannerView
import com.synorio.norbevex.util.dialogs.MultipleExchangeOfferDialogAction
import com.google.android.play.core.assetpacks.a1_2
import button.BannerClickHandler
import app.norbevex.viewmodel.BaseFragment
import app.norbevex.viewmodel.FunctionObserver3
import androidx.lifecycle.LifecycleEventObserver
import scopes.CoroutineScopes
import app.ui.binding2.ConstraintButtonBinding
import app.ui.binding2.MainScreenBinding2
import app.ui.binding2.TextContainerBinding2
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.garteria.ImageLoader
import app.controlpanel.ClickHandler
import app.norbevex.StringResources
import localization.Localization as TextProvider
import app.machine.state.MachineState
import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateCheckedBaseFragment
import observers.BackStackLifecycleObserver
import app.shipping.ui.BannerClickListener
import pelberia.StoreItemOfferController
import io.reactivex.Single as SingleResult
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import subscription.freeShippingStatuses
import app.shipping.callbacks.ActionShippingFragmentToPrizesContainerFragmentFinish
import app.shipping.callbacks.AuthResultHandler
import com.synorio.norbevex.ui.loginregistration.data.AuthResult
import app.shipping.callbacks.ExchangeDialogActionHandler
import app.shipping.callbacks.FragmentDeliveryDetailsAction
import app.shipping.callbacks.FragmentBackNavigationHandler
import app.shipping.callbacks.FragmentBannerPurchaseAction
import app.shipping.callbacks.FragmentExchangeClearAction
import app.shipping.callbacks.FragmentSubscriptionInfoAction
import app.shipping.callbacks.Function1Delegate
import app.shipping.callbacks.Function1Forwarder
import app.shipping.callbacks.Function1Relay
import app.shipping.callbacks.GeneralPurchaseResultHandler
import app.shipping.callbacks.observeButtonState
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import shippingflow.ShippingBannerKind
import app.shipping.callbacks.ShippingBaseFragment
import app.shipping.callbacks.ShippingEventHandler
import app.shipping.callbacks.ShippingNavigationCoroutine
import app.shipping.callbacks.ShippingObserveCoroutine
import app.shipping.callbacks.ShippingPaymentResultHandler
import app.shipping.callbacks.ShippingPopupCallback
import app.shipping.callbacks.ShippingVisibilityCallback
import app.shipping.callbacks.TotalCostUpdater
import app.shipping.callbacks.UserAnonymousNoOp
import app.shipping.callbacks.UserBalanceCallback
import app.shipping.callbacks.ViewModelErrorConsumer
import app.shipping.prize.KeyPrizeHolder
import shipping.ShippingListAdapter
import app.avatar.SubscriptionTiers
import app.ui.util.setVisibilityState
import java.lang.ref.WeakReference

/**
 * Base class type arguments tie this screen to the hand-built MainScreenBinding2 and to
 * ShippingViewModel.
 */
class ShippingFragment : ShippingBaseFragment<MainScreenBinding2, ShippingViewModel>() {

    /**
     * Set in onViewCreated from CoroutineScopes.createOfferController and cleared first thing in
     * onDestroyView.
     */
    var disposables: StoreItemOfferController? = null
    /**
     * Created in onViewCreated; onDestroyView cancels holder timers through it, detaches it from
     * the recycler, then nulls it, all inside the binding block.
     */
    var adapter: ShippingListAdapter? = null
    /**
     * Assigned at the end of onCreateView and nulled by unbindViews; the null checks on it make
     * view updates no-ops when there is no view.
     */
    var binding: MainScreenBinding2? = null
    lateinit var textProvider: TextProvider

    override fun getPresenter() = MachineState.Failed
    /**
     * Built once in init and resolved only when viewModel is first read.
     */
    private val viewModelLazy: Lazy<ShippingViewModel>

    init {
        // The store owner is itself lazy, so nothing is asked of the fragment during construction;
        // NONE means no locking, so the first read must not race across threads.
        val storeOwner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerSupplier(FragmentSupplier(this)))
        // All three suppliers share the same storeOwner lazy, so the store, creation extras and
        // factory come from one owner.
        viewModelLazy = createViewModelLazy(
            ShippingViewModel::class,
            ViewModelStoreSupplier(storeOwner),
            CreationExtrasSupplier(storeOwner),
            ViewModelFactorySupplier(this, storeOwner)
        )
    }

    override fun unbindViews() {
        binding = null
    }

    /**
     * Mirrors generated view binding: each required view is found and cast, and any missing one
     * aborts inflation with an exception naming its resource; the root must be a FrameLayout or
     * the cast at the end throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_shipping, container, false)

        // Same failure as generated view binding when a required view is missing
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // as Type? keeps null so the elvis can report it, but a view of the wrong class still
        // throws ClassCastException here rather than a missing-view error.
        val addPrize = ViewBindings.findChildViewById<View>(root, R.id.addPrize) as AppCompatTextView? ?: missingView(root, R.id.addPrize)
        val bottomButtonHolder = ViewBindings.findChildViewById<View>(root, R.id.bottomButtonHolder) ?: missingView(root, R.id.bottomButtonHolder)
        val deliveryDetailsAddress = ViewBindings.findChildViewById<View>(root, R.id.deliveryDetailsAddress) as AppCompatTextView?
            ?: missingView(root, R.id.deliveryDetailsAddress)
        val deliveryDetailsEmail = ViewBindings.findChildViewById<View>(root, R.id.deliveryDetailsEmail) as AppCompatTextView?
            ?: missingView(root, R.id.deliveryDetailsEmail)
        val deliveryDetailsName = ViewBindings.findChildViewById<View>(root, R.id.deliveryDetailsName) as AppCompatTextView?
            ?: missingView(root, R.id.deliveryDetailsName)
        val deliveryDetailsPanel = ViewBindings.findChildViewById<View>(root, R.id.deliveryDetailsPanel) ?: missingView(root, R.id.deliveryDetailsPanel)
        val deliveryDetailsTitle = ViewBindings.findChildViewById<View>(root, R.id.deliveryDetailsTitle) as AppCompatTextView?
            ?: missingView(root, R.id.deliveryDetailsTitle)
        val editText = ViewBindings.findChildViewById<View>(root, R.id.editText) as AppCompatTextView? ?: missingView(root, R.id.editText)
        // Looked up only to prove the barrier exists; the result is not kept or passed to the
        // binding.
        ViewBindings.findChildViewById<View>(root, R.id.fragment_shipping_banner_bottom_barrier) as Barrier?
            ?: missingView(root, R.id.fragment_shipping_banner_bottom_barrier)
        val fragmentShippingListTopBarrier = ViewBindings.findChildViewById<View>(root, R.id.fragment_shipping_list_top_barrier)
            ?: missingView(root, R.id.fragment_shipping_list_top_barrier)
        val fragmentShippingRecycler = ViewBindings.findChildViewById<View>(root, R.id.fragment_shipping_recycler) as RecyclerView?
            ?: missingView(root, R.id.fragment_shipping_recycler)
        val fragmentShippingTitle = ViewBindings.findChildViewById<View>(root, R.id.fragment_shipping_title) as FrameLayout?
            ?: missingView(root, R.id.fragment_shipping_title)
        val progressShipping = ViewBindings.findChildViewById<View>(root, R.id.progressShipping) as FullScreenProgress?
            ?: missingView(root, R.id.progressShipping)
        val shipNowButton = ViewBindings.findChildViewById<View>(root, R.id.shipNowButton) as ButtonPressableView?
            ?: missingView(root, R.id.shipNowButton)
        val shippingNorbevexClubberBanner = ViewBindings.findChildViewById<View>(root, R.id.shipping_norbevex_clubber_banner) as ImageView?
            ?: missingView(root, R.id.shipping_norbevex_clubber_banner)
        ViewBindings.findChildViewById<View>(root, R.id.shipping_details_edit_start_barrier) as Barrier?
            ?: missingView(root, R.id.shipping_details_edit_start_barrier)
        val shippingFillYourDetailsButton = ViewBindings.findChildViewById<View>(root, R.id.shipping_fill_your_details_button) as ButtonPressableView?
            ?: missingView(root, R.id.shipping_fill_your_details_button)

        // The non-VIP banner is an included layout, so its children are searched inside it rather
        // than in root, and it must be a ConstraintLayout.
        val shippingNonVipBannerView = ViewBindings.findChildViewById<View>(root, R.id.shipping_non_vip_banner)
            ?: missingView(root, R.id.shipping_non_vip_banner)
        ViewBindings.findChildViewById<View>(shippingNonVipBannerView, R.id.shipping_non_vip_banner_bg) as ImageView?
            ?: missingView(shippingNonVipBannerView, R.id.shipping_non_vip_banner_bg)
        val shippingNonVipBannerRoot = shippingNonVipBannerView as ConstraintLayout
        val shippingNonVipBannerInfo = ViewBindings.findChildViewById<View>(shippingNonVipBannerView, R.id.shipping_non_vip_banner_info) as AppCompatImageButton?
            ?: missingView(shippingNonVipBannerView, R.id.shipping_non_vip_banner_info)
        // Only the banner root and its info button are kept; the background image is just checked
        // for presence.
        val shippingNonVipBanner = ConstraintButtonBinding(shippingNonVipBannerRoot, shippingNonVipBannerInfo)

        val shippingShadowBackground = ViewBindings.findChildViewById<View>(root, R.id.shipping_shadow_background) as ImageView?
            ?: missingView(root, R.id.shipping_shadow_background)
        val shippingSubscriptionBanner = ViewBindings.findChildViewById<View>(root, R.id.shipping_subscription_banner) as SubscriptionOfferBannerView?
            ?: missingView(root, R.id.shipping_subscription_banner)
        val shippingTitle = ViewBindings.findChildViewById<View>(root, R.id.shipping_title) as OutlineTextView?
            ?: missingView(root, R.id.shipping_title)
        val shippingTotalCost = ViewBindings.findChildViewById<View>(root, R.id.shipping_total_cost) as AppCompatTextView?
            ?: missingView(root, R.id.shipping_total_cost)

        // Same pattern as the non-VIP banner: background, car, shadow and stamp are only checked,
        // and only the text and root are kept.
        val shippingVipBannerView = ViewBindings.findChildViewById<View>(root, R.id.shipping_vip_banner)
            ?: missingView(root, R.id.shipping_vip_banner)
        ViewBindings.findChildViewById<View>(shippingVipBannerView, R.id.shipping_vip_banner_bg) as ImageView?
            ?: missingView(shippingVipBannerView, R.id.shipping_vip_banner_bg)
        ViewBindings.findChildViewById<View>(shippingVipBannerView, R.id.shipping_vip_banner_car) as ImageView?
            ?: missingView(shippingVipBannerView, R.id.shipping_vip_banner_car)
        val shippingVipBannerRoot = shippingVipBannerView as ConstraintLayout
        ViewBindings.findChildViewById<View>(shippingVipBannerView, R.id.shipping_vip_banner_shadow) as ImageView?
            ?: missingView(shippingVipBannerView, R.id.shipping_vip_banner_shadow)
        ViewBindings.findChildViewById<View>(shippingVipBannerView, R.id.shipping_vip_banner_stamp) as ImageView?
            ?: missingView(shippingVipBannerView, R.id.shipping_vip_banner_stamp)
        val shippingVipBannerText = ViewBindings.findChildViewById<View>(shippingVipBannerView, R.id.shipping_vip_banner_text) as AppCompatTextView?
            ?: missingView(shippingVipBannerView, R.id.shipping_vip_banner_text)
        // Arguments go text first, root second, the reverse of ConstraintButtonBinding above.
        val shippingVipBanner = TextContainerBinding2(shippingVipBannerText, shippingVipBannerRoot)

        val rootLayout = root as FrameLayout
        // Arguments are positional, so this order must match the MainScreenBinding2 constructor
        // exactly; swapping two views of the same type would compile and misbind.
        binding = MainScreenBinding2(
            rootLayout,
            addPrize,
            bottomButtonHolder,
            deliveryDetailsAddress,
            deliveryDetailsEmail,
            deliveryDetailsName,
            deliveryDetailsPanel,
            deliveryDetailsTitle,
            editText,
            fragmentShippingListTopBarrier,
            fragmentShippingRecycler,
            fragmentShippingTitle,
            progressShipping,
            shipNowButton,
            shippingNorbevexClubberBanner,
            shippingFillYourDetailsButton,
            shippingNonVipBanner,
            shippingShadowBackground,
            shippingSubscriptionBanner,
            shippingTitle,
            shippingTotalCost,
            shippingVipBanner,
        )

        return rootLayout
    }

    /**
     * Order matters: the disposables and the banner listener are released and the timers stopped
     * while the views still exist, and only then is the adapter detached and super called.
     */
    override fun onDestroyView() {
        disposables?.clear()
        binding?.apply {
            shippingSubscriptionBanner.listener?.release()
            adapter?.apply {
                // Cancel timers
                for(i in 0 until itemCount) {
                    // findViewHolderForAdapterPosition returns null for positions not currently
                    // laid out, so only timers of holders attached now are cancelled here.
                    val holder = fragmentShippingRecycler.findViewHolderForAdapterPosition(i)
                    (holder as? KeyPrizeHolder)?.countDownTimer?.cancel()
                }
            }
            // The recycler's adapter is cleared before the field so the RecyclerView stops holding
            // the adapter.
            fragmentShippingRecycler.adapter = null
            adapter = null
        }
        super.onDestroyView()
    }

    /**
     * Reading this triggers the lazy ViewModel creation set up in init.
     */
    override val viewModel: ShippingViewModel
        get() = viewModelLazy.value

    override fun onResume() {
        super.onResume()

        // Cases: FILL_ADDRESS_FOR_CLAIM reloads only if the details screen left true under the
        // result key; LOGIN_FOR_CLAIM always reloads; any other action never does.
        var refreshDeliveryDetails = (content.shippingAction == ShippingAction.FILL_ADDRESS_FOR_CLAIM)
        if(refreshDeliveryDetails){
            val savedStateHandle = findNavControllerSafely(false)?.currentBackStackEntry?.savedStateHandle
            // The nav controller lookup may fail, in which case the handle and result are null and
            // no reload happens.
            val deliveryDetailsResult = savedStateHandle?.get<Any>("DELIVERY_DETAILS_RESULT_KEY")
            // The key is removed once read so the same result does not trigger another reload on a
            // later resume.
            savedStateHandle?.remove<Any>("DELIVERY_DETAILS_RESULT_KEY")
            // Any? compared to true: only a Boolean true counts; null, false or a value of another
            // type give false.
            refreshDeliveryDetails = deliveryDetailsResult == true
        }

        if(content.shippingAction == ShippingAction.LOGIN_FOR_CLAIM)
            refreshDeliveryDetails = true

        if(refreshDeliveryDetails)
            content.reloadDeliveryDetails()

        // Banners are chosen again on every resume, which also rebuilds the prize list.
        updateBannerVisibility()

        val model = content
        val tierUpAction = model.tierUpAction()
        val subscriptionRepository = model.subscriptionRepository
        // Payment statuses load only when the subscription offer or pending offer is missing and
        // the A/B group is not in freeShippingStatuses; otherwise Single.just(Unit) stands in so
        // the zip below still emits.
        val paymentStatus =
            if(subscriptionRepository.subscriptionOffer == null || subscriptionRepository.pendingOffer == null) {
                if (model.userStore.abTestGroup !in freeShippingStatuses) model.loadPaymentStatuses()
                else SingleResult.just(Unit)
            }
            else SingleResult.just(Unit)

        val userBalanceCallback = UserBalanceCallback(model)
        // zip waits for both sources and emits once; the combined value goes to
        // userBalanceCallback, whose result is flat-mapped as a SingleSource.
        val onTierUpAction = SingleResult
            .zip(tierUpAction, paymentStatus, BiFunction<UserApiModel, Unit, Unit> { user, unit -> UserAnonymousNoOp(user, unit) })
            .flatMap { @Suppress("UNCHECKED_CAST") (userBalanceCallback(it) as SingleSource<Any>) }

        val errorConsumer = ViewModelErrorConsumer(model)
        // Success is ignored and errors go to the model's error consumer; the subscription is
        // tracked in model.disposables, not in this fragment's disposables.
        a1_2.addDisposable(onTierUpAction.subscribe({ }, { errorConsumer(Unit, it) }), model.disposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val authResultHandler = AuthResultHandler(this)
        // Login results are observed with an ON_CREATE event; a value that is not an AuthResult
        // makes the cast throw.
        BaseFragment.observeResultOnEvent(this, "MAIN_LOGIN_RESULT", false, Lifecycle.Event.ON_CREATE) {
            authResultHandler(it as AuthResult)
        }

        // Passed a WeakReference, so the controller does not by itself keep the fragment
        // reachable.
        disposables = CoroutineScopes.createOfferController(WeakReference(this))

        // Must exist before the binding block below, which installs it on the recycler.
        adapter = ShippingListAdapter(requireContext(), ShippingEventHandler(this))
        binding?.apply {
            fragmentShippingRecycler.apply {
                // Inside RecyclerView.apply, the bare adapter is the recycler's own property,
                // hence the qualified fragment field on the right.
                adapter = this@ShippingFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
            }
        }

        // The local functions below run in the order called at the end of this block, all against
        // the same non-null binding.
        binding?.let { binding ->
            fun setBackground() {
                ImageLoader.loadDrawable(R.drawable.common_shadow_background, binding.shippingShadowBackground)
            }
            fun setLabels() {
                // Every label comes from StringResources by key.
                fun text(stringKey: String): String {
                    return StringResources[stringKey]
                }
                fun setText(textView: TextView, stringKey: String) {
                    textView.text = text(stringKey)
                }
                setText(binding.shippingTitle, "claim_page_title")
                setText(binding.deliveryDetailsTitle, "claim_page_details_title")

                // Underline the edit text
                binding
                    .editText
                    .apply {
                        // With one argument this resolves to TextView.setText, not the
                        // two-argument local setText.
                        setText(text("shipping_rates_edit"))
                        // OR keeps existing paint flags and only adds underlining.
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }

                binding
                    .shippingFillYourDetailsButton
                    .apply {
                        setButtonPressableText(text("shipping_validation_fill_your_details_button"))
                        setOnButtonPressedListener(FragmentDeliveryDetailsAction(this@ShippingFragment))
                    }

                binding
                    .addPrize
                    .apply {
                        setText(text("claim_page_add_prizes"))
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        setOnClickListener(ClickDispatcher2(this@ShippingFragment, 21))
                    }
                binding
                    .shipNowButton
                    .apply {
                        setOnButtonPressedListener(FragmentExchangeClearAction(this@ShippingFragment))
                        setButtonPressableText(text("claim_page_ship_now_button_title"))
                    }

                // Non vip banner
                binding.shippingNonVipBanner.shippingNonVipBannerInfo.setOnClickListener(ClickHandler(this@ShippingFragment, 18))

                // The subscription banner is configured only when an offer exists; without one it
                // gets no offer, close handler or listener, and the release in onDestroyView is
                // null-safe.
                content.storeRepository.findSubscriptionOffer()?.let{ purchaseOffer ->
                    val bannerOnClosePressedListener = FragmentSubscriptionInfoAction(
                        this@ShippingFragment
                    )
                    val bannerOnBuyPressedListener = FragmentBannerPurchaseAction(
                        this@ShippingFragment,
                        purchaseOffer
                    )
                    binding.shippingSubscriptionBanner.apply {
                        this.setSubscriptionOffer(purchaseOffer)

                        // this.binding is the banner view's own binding, not the fragment's field,
                        // because of the apply receiver.
                        this.binding.closeButton.setOnClickListener(BannerClickListener(bannerOnClosePressedListener))
                        // The handler gets weak references to the button background and subtitle,
                        // so it does not keep those views reachable.
                        this.listener = BannerClickHandler(
                            bannerOnBuyPressedListener,
                            WeakReference(this.binding.buttonBackground),
                            WeakReference(this.binding.subtitleText),
                        )
                    }
                }
            }
            fun setClickListeners() {
                binding.editText.setOnClickListener(ClickDispatcher(this@ShippingFragment, 20))

                // Exactly one of the edit link and the fill-details button is visible: edit when
                // an address exists, fill-details when it does not.
                val hasAddress = content.userStore.address.isNotEmpty()
                binding.editText.visibility = if (hasAddress) View.VISIBLE else View.GONE
                binding.shippingFillYourDetailsButton.visibility = if (!hasAddress) View.VISIBLE else View.GONE
            }
            // Each field is shown only when complete: a first name with a blank last name leaves
            // the name empty, and one blank among city, country, address1 and zip leaves the whole
            // address empty.
            fun setDeliveryDetails() {
                val user = content.userStore

                this@ShippingFragment.binding?.deliveryDetailsName?.text = if(user.firstName.get().isBlank() || user.lastName.get().isBlank()){
                    ""
                }else{
                    "${user.firstName.get()}, ${user.lastName.get()}"
                }

                this@ShippingFragment.binding?.deliveryDetailsEmail?.text = user.email.get()

                // Example: city "C", country "K", address1 "S 1", zip "9" renders as "C, K, S 1,
                // 9", in that fixed order.
                this@ShippingFragment.binding?.deliveryDetailsAddress?.text = with(user.address){
                    if(this.city.isNullOrBlank() || this.country.isNullOrBlank() || this.address1.isNullOrBlank() || this.zip.isNullOrBlank()){
                        ""
                    }else {
                        "${city}, ${country}, ${address1}, ${zip}"
                    }
                }
            }
            setBackground()
            setLabels()
            setClickListeners()
            setDeliveryDetails()
        }

        // Idle is the value the handler treats as no action for the multiple-exchange offer
        // dialog.
        observeSavedStateResult("MULTIPLE_EXCHANGE_OFFER_DIALOG_ACTION",
            false,
            MultipleExchangeOfferDialogAction.Idle,
            ExchangeDialogActionHandler(this)
        )

        val navController = findNavControllerSafely(false)
        // Read at view creation, this is the entry for this screen, so the observer follows this
        // destination's lifecycle rather than the view's.
        val parentNavBackStackEntry = navController?.currentBackStackEntry
        // Each time this screen's entry comes back to the front (a dialog on top of it closed),
        // the banners are chosen again, since a purchase there may have changed the user's tier.
        val onBackStackChanged = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) updateBannerVisibility()
        }
        // Added to the back-stack entry, not the view, so it fires when a dialog above this entry
        // closes; BackStackLifecycleObserver on the view lifecycle is given the entry and this
        // same observer.
        parentNavBackStackEntry?.lifecycle?.addObserver(onBackStackChanged)
        viewLifecycleOwner
            .lifecycle
            .addObserver(BackStackLifecycleObserver(2, this, parentNavBackStackEntry, onBackStackChanged))

        // The value must be a Boolean or the cast throws.
        BaseFragment.observeResultOnEvent(this, "MULTIPLE_EXCHANGE_CELEBRATION_DIALOG_ACTION", true, Lifecycle.Event.ON_RESUME) { FragmentBackNavigationHandler(this)(it as Boolean) }

        // Two separate purchase result keys are observed; this one has null as its idle value, the
        // next uses GeneralPurchaseResult.Idle.
        observeSavedStateResult("FENVIVIA_SHIPPING_PURCHASE_RESULT_KEY", true, null, ShippingPaymentResultHandler(this))
        observeSavedStateResult("PURCHASE_RESULT_KEY", false, GeneralPurchaseResult.Idle, GeneralPurchaseResultHandler(this))

        // These LiveData observers use viewLifecycleOwner, so they stop when the view is
        // destroyed, not the fragment.
        content.popupQueue.observe(viewLifecycleOwner, FunctionObserver3(Function1Delegate(ShippingPopupCallback(this))))

        content.cost.observe(viewLifecycleOwner, FunctionObserver3(Function1Forwarder(TotalCostUpdater(this))))

        content.loading.observe(viewLifecycleOwner, FunctionObserver3(Function1Relay(ShippingVisibilityCallback(this))))

        // lifecycleScope of the view owner cancels these three coroutines when the view is
        // destroyed; each launch runs independently.
        viewLifecycleOwner.lifecycleScope.launch { ShippingObserveCoroutine(this@ShippingFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { ShippingNavigationCoroutine(this@ShippingFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { observeButtonState() }
    }

    /**
     * The broadcast goes out before navigation, while activity may still be non-null; if it is
     * null, only the navigation runs.
     */
    fun closeWebView() {
        activity?.sendBroadcast(Intent("INTENT_ACTION_CLOSE_WEB_VIEW"))
        navigateCheckedBaseFragment(ActionShippingFragmentToPrizesContainerFragmentFinish(true))
    }

    fun openDeliveryDetails() {
        navigateCheckedBaseFragment(ActionOnlyNavDirections(R.id.action_shippingFragment_to_deliveryDetailsFragment))
    }

    /**
     * Precedence: verified users get the clubber banner, then VIP-tier A/B groups get the
     * subscription offer, then isVip users get the VIP banner, else non-VIP; a verified VIP user
     * sees only the clubber banner.
     */
    fun updateBannerVisibility() {
        binding?.let { binding ->
            val state = content
            val visibleBanner =  when {
                state.isUserVerified() -> ShippingBannerKind.NORBEVEX_CLUBBER
                state.userStore.abTestGroup in SubscriptionTiers.vipTiers -> ShippingBannerKind.SUBSCRIPTION_OFFER
                state.userStore.isVip.get() -> ShippingBannerKind.VIP
                else -> ShippingBannerKind.NON_VIP
            }

            // setVisibilityState is applied to all four banner views before the chosen one is set
            // VISIBLE below.
            setVisibilityState(
                false,
                true,
                binding.shippingNonVipBanner.root,
                binding.shippingVipBanner.root,
                binding.shippingSubscriptionBanner,
                binding.shippingNorbevexClubberBanner
            )

            when(visibleBanner){
                ShippingBannerKind.NON_VIP -> {
                    binding.shippingNonVipBanner.root.visibility = View.VISIBLE
                }
                ShippingBannerKind.VIP -> {
                    binding.shippingVipBanner.root.visibility = View.VISIBLE
                    // The VIP text is set each time this banner is chosen, not once at creation.
                    binding.shippingVipBanner.shippingVipBannerText.text = StringResources["claim_page_vip_eligible_for_free_shipping"]
                }
                ShippingBannerKind.NORBEVEX_CLUBBER -> {
                    binding.shippingNorbevexClubberBanner.visibility = View.VISIBLE
                }
                ShippingBannerKind.SUBSCRIPTION_OFFER -> {
                    binding.shippingSubscriptionBanner.visibility = View.VISIBLE
                }
            }
        }

        // Outside the let block, so the prize list is rebuilt even when there is no binding.
        content.buildPrizeList()
    }
}
