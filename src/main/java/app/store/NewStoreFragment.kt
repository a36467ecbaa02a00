/*
 * Shows the store as a RecyclerView list and turns the user's taps into purchases, navigation and
 * coupon redemption. The StoreAdapter reports each tap as a StoreEvent to itemActionHandler, which
 * picks a handler. Purchase handlers go through the parent StoreContainerFragment's
 * storeViewModel, while coupon redemption runs a network Single whose outcome is written back into
 * this fragment's view model. onViewCreated subscribes to four of that view model's LiveData
 * streams, so list contents, progress, popups and coupon messages flow from the view model back to
 * the screen.
 */
package app.store

import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import api.error.ApiErrorCode
import app.calls.CouponFailureLogger
import app.calls.CouponRedeemLambda
import app.calls.RedeemCouponRequest
import app.norbevex.StringResources
import app.norbevex.viewmodel.BaseFragment as NorbevexFragment
import app.norbevex.viewmodel.setLiveDataValue
import app.injection.ToFreeShippingInfoDialog
import app.machine.state.MachineState
import app.navigation.safeNavigate
import app.util.callSingle
import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.model.api.store.StoreModel
import app.rx.util.disposeBy
import app.rx.util.subscribeObservable
import app.rx.util.subscribeSingleWithError
import app.ui.binding2.FrameRecyclerBinding
import bonus.StoreAdapter
import bonus.StoreEvent
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.login.api.model.OtpResponseModel
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferType
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.fragment.store.StoreFragmentViewModel
import common.util.ConsumableValue
import common.util.FormatUtils
import common.util.SystemInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.avatar.SubscriptionTiers

class NewStoreFragment : BaseFragment<FrameRecyclerBinding, StoreFragmentViewModel>() {

    /**
     * Set in onCreateView and cleared in unbindViews; onViewCreated and onDestroyView reach the
     * list through it.
     */
    var binding: FrameRecyclerBinding? = null
    /**
     * Set in onViewCreated and cleared in onDestroyView, both inside binding?.run, so neither
     * happens while binding is null.
     */
    var adapter: StoreAdapter? = null

    /**
     * One instance per fragment, so every getPresenter call returns the same object.
     */
    private val carouselConfig = MachineState.Store(true)

    // Its own JVM getter name: the base fragment's getViewModel() is the navigation view model.
    @get:JvmName("getStoreViewModel")
    override val viewModel: StoreFragmentViewModel by viewModels()

    override fun getPresenter(): MachineState = carouselConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false; the returned root is attached by the fragment
        // framework.
        val layoutBinding = FrameRecyclerBinding.inflate(inflater, container, false)
        binding = layoutBinding
        return layoutBinding.root
    }

    override fun unbindViews() {
        binding = null
    }

    override fun onDestroyView() {
        binding?.run {
            // Detaches the adapter from the list before the base class tears the view down, then
            // drops the fragment's own reference.
            list.adapter = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before any of the observers below are registered.
        clearStateObserver()
        binding?.run {

            // itemActionHandler is declared further down, but property initializers run at
            // construction, so it is already set here.
            adapter = StoreAdapter(requireContext(), itemActionHandler)
            list.adapter = adapter
        }

        viewModel.run {

            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and a recreated view does not add duplicates.
            noConnectionState.observe(
                viewLifecycleOwner,
                NorbevexFragment.FunctionObserver13(HandleProgressWrapper(StoreProgressReference(this@NewStoreFragment)))
            )

            purchaseLiveData.observe(
                viewLifecycleOwner,
                NorbevexFragment.FunctionObserver13(UpdateStoreListWrapper(UpdateStoreListReference(this@NewStoreFragment)))
            )

            popupQueue.observe(
                viewLifecycleOwner,
                NorbevexFragment.FunctionObserver13(PopupDialogWrapper(PopupDialogHandler(this@NewStoreFragment)))
            )

            // Receives the ConsumableValue messages that validateCouponCode posts when redemption
            // fails.
            offersLiveData.observe(
                viewLifecycleOwner,
                NorbevexFragment.FunctionObserver13(CouponErrorWrapper(HandleCouponErrorReference(this@NewStoreFragment)))
            )
        }

    }

    /**
     * Note the mapping as written: Dismiss buys the subscription offer, Refresh opens the
     * subscription info dialog, and Retry only logs.
     */
    private val itemActionHandler: (StoreEvent) -> Unit = { event ->
        when (event) {
            is StoreEvent.BuyCoinsClick -> buyCoinsClick(event)
            is StoreEvent.BuyBundleClick -> buyBundleClick(event)
            is StoreEvent.ApplyCoupon -> validateCouponCode(event)
            is StoreEvent.Dismiss -> dismiss()
            is StoreEvent.Refresh -> refresh()
            is StoreEvent.Retry -> retry()
            is StoreEvent.OpenFreeShippingInfo -> openFreeShippingInfo(event.freeDeliveryDays)
        }
    }

    /**
     * Builds the redeem request from device id, user id and the entered code, then runs it once.
     * On success the code is stored in paymentPrefs; on failure a message is posted to
     * offersLiveData. The subscription is added to the view model's disposables, so it lives as
     * long as the view model, not the view.
     */
    private fun validateCouponCode(event: StoreEvent.ApplyCoupon) {
        StringResources.showLoading(context as ContextWrapper?)
        val model = viewModel
        val couponCode = event.couponCode
        val repository = model.storeRepository
        val request = RedeemCouponRequest(SystemInfo.getDeviceId(), repository.userModelPrefs.userId(), couponCode, repository)
        val onRedeemed = CouponRedeemLambda(repository, couponCode)
        val onFailed = CouponFailureLogger(repository, couponCode)
        // doOnSuccess and doOnError sit above subscribeOn and observeOn, so onRedeemed and
        // onFailed run on the io thread before the main-thread handlers. showNoConnection on
        // subscribe and hideNoConnection on either outcome bracket the request.
        @Suppress("UNCHECKED_CAST")
        (callSingle(repository.norbevexApi, repository.networkPrefs, repository.userModelPrefs, request) as io.reactivex.Single<StoreModel>)
            .doOnSuccess { onRedeemed(it) }
            .doOnError { onFailed(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { model.showNoConnection() }
            .doOnEvent { _, _ -> model.hideNoConnection() }
            .subscribeSingleWithError(
                onSuccess = {
                    model.paymentPrefs.couponCode = couponCode.orEmpty()
                },
                onError = {
                    // Error codes mapped to localized message keys; any other error falls back to
                    // the invalid-coupon text.
                    val res = when (it.errorCode) {
                        ApiErrorCode.COUPON_REDEEMED -> "cpupon_message_redeemed"
                        // Example: an expired code yields the key new_store_coupon_expired, which
                        // StringResources resolves to text and wraps in a ConsumableValue.
                        ApiErrorCode.COUPON_EXPIRED -> "new_store_coupon_expired"
                        ApiErrorCode.COUPON_ALREADY_USED -> "cpupon_message_already_used"
                        else -> "new_store_invalid_coupon"
                    }
                    model.offersLiveData.setLiveDataValue(ConsumableValue(StringResources.getString(res)))
                }
            ).let { a1_2.addDisposable(it, model.disposables) }

    }

    private fun openFreeShippingInfo(freeDeliveryDays: Int) {
        safeNavigate(ToFreeShippingInfoDialog(freeDeliveryDays))
    }

    private fun retry() {
        // Only logs the retry with the banner source value; nothing is reloaded here.
        getNavEvents().logRetry(ItemSource.STORE_SUBSCRIPTION_BANNER.value)
    }

    private fun refresh() {
        safeNavigate(ActionOnlyNavDirections(R.id.to_subscriptionInfoDialog))
    }

    /**
     * An unknown id does nothing. Web-redirect items log a skip, request a one-time login and open
     * the item link with each token received. Other items are bought through the parent container,
     * and only if the parent is a StoreContainerFragment.
     */
    private fun buyCoinsClick(event: StoreEvent.BuyCoinsClick) {
        viewModel.storeRepository.findStoreItemById(event.storeItemId)?.let { storeItem: StoreItemApiModel ->
            if (storeItem.isWebStoreRedirect) {
                viewModel.eventHandler.logSkip(storeItem.id)
                val openLink = OpenStoreItemLinkAction(this@NewStoreFragment, storeItemId = storeItem.id)
                viewModel.run {
                    loginRepository.requestOneTimeLogin()
                        .subscribeObservable { otp: OtpResponseModel ->
                            openLink.invoke(otp.oneTimeLoginToken)
                        }
                        .let { a1_2.addDisposable(it, disposables) }
                }
            } else {
                (parentFragment as? StoreContainerFragment)?.run {
                    // A blank coupon becomes null, so for example "" or "  " opens the purchase
                    // without a coupon.
                    val promoSku = FormatUtils.nullIfBlank(this@NewStoreFragment.viewModel.paymentPrefs.couponCode)
                    storeItem.subscriptionOfferType =
                        if (this.viewModel.userModelPrefs.abTestGroup in SubscriptionTiers.offerTiers) {
                            SubscriptionOfferType.ONE_WEEK_DELIVERY
                        } else {
                            null
                        }
                    // The offer type was set on the found item itself just before this call.
                    storeViewModel.openPurchase(storeItem, coupon = promoSku, source = null)
                }
            }
        }
    }

    private fun buyBundleClick(event: StoreEvent.BuyBundleClick) {
        (parentFragment as? StoreContainerFragment)?.run {
            // Both a StoreContainerFragment parent and a matching item are required; otherwise the
            // click is ignored.
            val item = this@NewStoreFragment.viewModel.storeRepository.findStoreItemById(event.storeItemId)
            val bundleId = event.bundleItemId
            if (item != null) {
                storeViewModel.openPurchase(item, coupon = null, source = null, storeBundleId = bundleId)
            }
        }
    }

    private fun dismiss() {
        (parentFragment as? StoreContainerFragment)?.run {
            // Buys the subscription offer through the store container; without an offer the press
            // does nothing.
            this@NewStoreFragment.viewModel.storeRepository.findSubscriptionOffer()?.let {
                // Attributed to the subscription banner source, the same value retry logs.
                storeViewModel.purchaseSubscriptionOffer(it, ItemSource.STORE_SUBSCRIPTION_BANNER, null)
            }
        }
    }

}
