/*
 * Runs the shipping step of a checkout. It binds the shipping layout, hands toolbar, button and
 * list taps to listener objects, and observes ShippingViewModel LiveData so that state in the view
 * model decides what is shown. Navigation requests reach the activity through the private
 * navigator object. That object opens the store, delivery details, login, payment or cart screens,
 * mostly for a result tagged with a request code from the companion object. onActivityResult
 * passes those results back to the view model by request code. A second pass then decides whether
 * a finished store purchase earns the level-up dialog.
 */
package com.synorio.norbevex.ui.shipping

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.core.databinding.ActivityShippingBinding
import app.main.core.extensions.formatPrice
import app.main.core.extensions.getLocalizedString
import app.main.core.extensions.selectByFlavour
import app.main.core.extensions.startActivityForResultWithSound
import app.main.core.extensions.startActivityWithSound
import app.main.core.extensions.startStoreActivityWithPanelSound
import app.main.core.local.config.FeatureFlags
import app.main.core.local.localization.LocalizationStrings
import app.main.core.repository.PurchaseConstants
import app.main.core.repository.ShippingCache
import app.main.core.ui.base.BaseStoreActivity
import app.main.core.ui.base.LiveDataObserver
import app.main.core.ui.shipping.BasketSignUpAction
import app.main.core.ui.shipping.CancelClickListener
import app.main.core.ui.shipping.CoinsObserver
import app.main.core.ui.shipping.DeliveryObserver
import app.main.core.ui.shipping.LevelViewClickListener
import app.main.core.ui.shipping.PopupObserver
import app.main.core.ui.shipping.ShipNowClickListener
import app.main.core.ui.shipping.ShippingAdapterClickListener
import app.main.core.ui.shipping.ShippingNavigator
import app.main.core.ui.shipping.ShippingStateObserver
import app.main.core.ui.shipping.ShippingTotalObserver
import app.main.core.ui.shipping.ShippingViewModel
import app.main.core.ui.shipping.adapter.ShippingAdapter
import app.main.core.util.dialogs.LevelUpAction
import app.main.core.util.dialogs.LevelUpDialog
import app.main.core.util.purchase.WeakActivityHolder
import app.main.core.views.setVisibility
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.shopify.ShippingTypeModel
import com.synorio.norbevex.model.api.store.StoreItemModel
import com.synorio.norbevex.model.firebase.game.localization.PopupModel
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsActivity
import com.synorio.norbevex.ui.cart.CartActivity
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsActivity
import com.synorio.norbevex.ui.loginregistration.LoginActivity
import com.synorio.norbevex.ui.store.NewStoreActivity
import io.reactivex.rxkotlin.addTo
import unnamed.ButtonClickListener
import unnamed.LiveDataActionObserver
import unnamed.PaymentDefaults
import unnamed.ToolbarClickListener
import unnamed.ViewModelObserver
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class ShippingActivity : BaseStoreActivity<ShippingViewModel, ShippingNavigator>() {
    /**
     * The first access inflates the layout and installs it as the content view; onCreate reads
     * binding right after super.onCreate, so the views exist before any listener or observer
     * touches them.
     */
    val binding: ActivityShippingBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_shipping
        ) as ActivityShippingBinding
    }

    /**
     * Stays null until onCreate and is cleared in onDestroy; navigateToStore silently does nothing
     * while it is null or cleared.
     */
    private var activityReference: WeakActivityHolder? = null

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var shippingAdapter: ShippingAdapter
    /**
     * Returned by provideNavigator; each callback turns a navigation request into a dialog, an
     * activity start or finishing this screen.
     */
    private val navigator = object : ShippingNavigator {

        override fun startCoinAnimation() {
            showLevelUpDialog(LevelUpAction.LevelSyncAnimation)
        }

        // The broadcast goes out first so a listening web view screen can close. HAS_CLAIMED only
        // survives into the cart when this screen was started with OPEN_STORE_REQUEST_CODE (see
        // returnToCart).
        override fun closeWebview() {
            sendBroadcast(Intent(INTENT_ACTION_CLOSE_WEBVIEW))
            returnToCart(CartActivity.LaunchAction.HAS_CLAIMED)
            finish()
        }

        // The result comes back under PAY_FOR_SHIPPING_REQUEST_CODE, where only the two FENVIVIA
        // result codes are acted on.
        override fun payForShipping(shippingId: String, shippingCostTotal: Float) {
            startActivityForResult(Intent(this@ShippingActivity, PurchaseDetailsActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("EXTRA_SHIPPING_ID", shippingId)
                .putExtra("EXTRA_SHIPPING_COST", shippingCostTotal), PAY_FOR_SHIPPING_REQUEST_CODE)
        }

        override fun showVipAlert(storePack: StoreItemModel, onClick: (which: Int, coupon: String?, pack: StoreItemModel?) -> Unit) {
            this@ShippingActivity.showVipDialog(onClick, storePack)
        }


        override fun navigateToStore(storePack: StoreItemModel, coupon: String?, isExchange: Boolean, isInitial: Boolean) {
            // isExchange is tested before isInitial. For example, (true, true) gives 1, (false,
            // true) gives 6 and (false, false) gives 0.
            val requestCode = when {
                isExchange -> OPEN_STORE_TO_EXCHANGE_REQUEST_CODE
                isInitial -> OPEN_STORE_TO_BUY_COINS_REQUEST_CODE
                else -> OPEN_STORE_REQUEST_CODE
            }
            // Goes through the weak holder rather than this, so the store is not opened once the
            // holder has been cleared.
            activityReference?.activityRef?.get()?.let { activity ->
                activity.startStoreActivityWithPanelSound(
                    NewStoreActivity.getIntent(
                        activity,
                        storePack,
                        selectByFlavour(PaymentDefaults.firstFlavourOption, PaymentDefaults.secondFlavourOption, PaymentDefaults.thirdFlavourOption),
                        couponCode = coupon
                    ), requestCode
                )
            }
        }

        override fun navigateToDeliveryDetails() {
            this@ShippingActivity.navigateToDeliveryDetails(INITIAL_DELIVERY_DETAILS_REQUEST_CODE)
        }

        override fun showAlert(model: PopupModel?, onClick: (which: Int) -> Unit) {
            showAlertDialog(model, onClick)
        }

        // Shows the forced sign-up popup instead of starting LoginActivity; navigateToLoginScreen
        // is the method that actually launches login.
        override fun navigateToLogin() {
            showAlertDialog(LocalizationStrings.getPopup("Basket_force_signup"), BasketSignUpAction(this@ShippingActivity))
        }

        override fun finishScreen() {
            finish()
        }
    }


    /**
     * A RESULT_OK under LOGIN_REQUEST_CODE makes onActivityResult call continueAfterLogin.
     */
    fun navigateToLoginScreen() {
        startActivityForResultWithSound(
            Intent(this, LoginActivity::class.java).putExtra("EXTRA_MODE", 1),
            LOGIN_REQUEST_CODE
        )
    }

    /**
     * The caller picks the request code. The navigator passes
     * INITIAL_DELIVERY_DETAILS_REQUEST_CODE, whose RESULT_OK continues shipping with false.
     */
    fun navigateToDeliveryDetails(requestCode: Int) {
        startActivityForResultWithSound(Intent(this, DeliveryDetailsActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .putExtra("EXTRA_TYPE", 1),
            requestCode)
    }

    override fun provideNavigator(): ShippingNavigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.d()
        // Created only after the content view is set, and shared with navigateToStore.
        activityReference = WeakActivityHolder(WeakReference(this))

        // The list scrolls vertically and is not reversed; its row taps go to
        // ShippingAdapterClickListener.
        shippingAdapter = ShippingAdapter(this, ShippingAdapterClickListener(this))
        binding.shippingList.adapter = shippingAdapter
        binding.shippingList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        applyWindowInsets(binding.root as ViewGroup)

        binding.toolbar.setShowTooltipOnLevelViewClickListener(LevelViewClickListener(this))
        binding.toolbar.setBalanceHolderClick(ToolbarClickListener(0, this))
        binding.toolbar.setHomeClickListener(ToolbarClickListener(1, this))
        binding.toolbar.setBearClickListener(ToolbarClickListener(2, this))

        // Both description views receive the same string from the view model.
        binding.descriptionText.text = viewModel.shippingDescription()
        binding.secondDescriptionText.text = viewModel.shippingDescription()

        binding.bottomButton.setOnClick(ButtonClickListener(0, this))

        // Taps within 500 ms of each other count once. Each subscription is added to the view
        // model's compositeDisposable, and the number passed to ButtonClickListener tells that
        // listener which view was tapped.
        binding.detailsText.throttledClicks(500, TimeUnit.MILLISECONDS, ButtonClickListener(1, this))
            .addTo(viewModel.compositeDisposable)

        binding.linkText.throttledClicks(500, TimeUnit.MILLISECONDS, ButtonClickListener(2, this))
            .addTo(viewModel.compositeDisposable)

        binding.freeButton.throttledClicks(500, TimeUnit.MILLISECONDS, ButtonClickListener(3, this))
            .addTo(viewModel.compositeDisposable)

        binding.standardButton.throttledClicks(500, TimeUnit.MILLISECONDS, ButtonClickListener(4, this))
            .addTo(viewModel.compositeDisposable)

        // The ship-now and cancel buttons use touch events rather than throttled clicks.
        binding.shipNowButton.touches(ShipNowClickListener(this))
            .addTo(viewModel.compositeDisposable)

        binding.cancelButton.touches(CancelClickListener(this))
            .addTo(viewModel.compositeDisposable)

        binding.spacer.layoutParams =
            (binding.spacer.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.E = if (viewModel.isShippingFixed) 0.8f else 2.3f
            }

        (binding.linkText.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.E = if (viewModel.isShippingFixed) 0.8f else 0.3f
            binding.linkText.layoutParams = this
        }

        // With fixed shipping, the total is shown and no method choice is offered.
        binding.shippingTotalText.visibility = if (viewModel.isShippingFixed) View.VISIBLE else View.GONE

        // The negated flag is passed, so the method title, the free and standard buttons and the
        // VIP image follow the opposite of isShippingFixed.
        viewModel.isShippingFixed.not().let {
            setVisibility(
                it,
                true,
                binding.shippingMethodTitle,
                binding.freeButton,
                binding.standardButton,
                binding.freeShippingMethodVipImage
            )
        }

        // Each observer is bound to this activity's lifecycle. The numbers passed to the shared
        // observer classes tell them which LiveData they are handling.
        viewModel.deliveryDetails.observe(this, LiveDataObserver(DeliveryObserver(this)))
        viewModel.description.observe(this, LiveDataObserver(ViewModelObserver(0, this)))
        viewModel.shippingTypes.observe(this, LiveDataObserver(LiveDataActionObserver(0, this)))
        viewModel.freeShippingText.observe(this, LiveDataObserver(ViewModelObserver(1, this)))
        viewModel.standardShippingText.observe(this, LiveDataObserver(ViewModelObserver(2, this)))
        viewModel.vipShippingText.observe(this, LiveDataObserver(ViewModelObserver(3, this)))
        viewModel.coins.observe(this, LiveDataObserver(CoinsObserver(this)))
        viewModel.shippingTotal.observe(this, LiveDataObserver(ShippingTotalObserver(this)))
        viewModel.screenState.observe(this, LiveDataObserver(LiveDataActionObserver(1, this)))
        viewModel.shippingState.observe(this, LiveDataObserver(ShippingStateObserver(this)))
        viewModel.popup.observe(this, LiveDataObserver(PopupObserver(this)))

        // Called last, after every observer is registered.
        viewModel.refreshUserData()
    }


    /**
     * callingActivity is non-null only when this screen was started for a result. Even then, the
     * given action is kept only if the stored request code is 0. A missing extra reads as -1, and
     * getIntent's default is Int.MIN_VALUE, so both fall back to DEFAULT.
     */
    fun returnToCart(launchAction: CartActivity.LaunchAction) {
        callingActivity?.let {
            if (intent.getIntExtra(INTENT_REQUEST_CODE_KEY, -1) == OPEN_STORE_REQUEST_CODE) {
                launchCartActivity(launchAction)
            } else {
                launchCartActivity(CartActivity.LaunchAction.DEFAULT)
            }
        } ?: launchCartActivity(CartActivity.LaunchAction.DEFAULT)
    }

    /**
     * The dialog receives the previous and current levels held in PurchaseConstants; the animation
     * type is set after the fragment manager call.
     */
    fun showLevelUpDialog(action: LevelUpAction) {
        LevelUpDialog.newInstance(
            0,
            PurchaseConstants.previousLevel, PurchaseConstants.currentLevel
        ).also {
            it.i(supportFragmentManager, "LEVEL_UP_TAG")
            it.setAnimationType(action)
        }
    }

    /**
     * Reorders an existing cart to the front if there is one, and always finishes this screen.
     */
    fun launchCartActivity(launchAction: CartActivity.LaunchAction) {
        startActivityWithSound(Intent(this, CartActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .putExtra("LAUNCH_ACTION_KEY", launchAction))
        finish()

    }

    /**
     * When both arguments are non-null, the shipping type is cached under the country code. The
     * text ignores the shipping argument: viewModel.totalShippingCost() is divided by 100, so 1250
     * becomes 12.5 before formatting, prefixed with the localized title and a dollar sign.
     */
    fun updateShippingTotal(shipping: ShippingTypeModel?, countryCode: String?) {
        binding.shippingTotalText.text =
            countryCode?.let {
                shipping?.let {
                    ShippingCache.shippingTypes[countryCode] = shipping
                }
            }.run {
                "${getLocalizedString("shipping_total_title")} \$${formatPrice(viewModel.totalShippingCost() / 100f)}"
            }
    }

    /**
     * The first pass forwards each result to the view model. The second pass only decides whether
     * to show the level-up dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            OPEN_STORE_REQUEST_CODE -> {
                //update user values
                viewModel.refreshUserData()
            }
            // Ignores resultCode and acts only when the feature flag is on. It posts state 4, and
            // when exactly one store pack exists, that pack is selected automatically.
            OPEN_STORE_TO_EXCHANGE_REQUEST_CODE -> {
                if (FeatureFlags.refreshAfterPurchase.get()) {
                    viewModel.postState(viewModel.screenState, 4)
                    if (viewModel.storePacks.getItemCount() == 1) {
                        viewModel.selectStorePack(viewModel.storePacks.items.get(0))
                    }
                }
            }
            // A cancelled delivery details screen leaves the flow where it was.
            INITIAL_DELIVERY_DETAILS_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.continueShipping(false)
                }
            }
            LOGIN_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.continueAfterLogin(viewModel.isFreeShippingSelected.not())
                }
            }
            // Accepts plain success or ACTIVITY_RESULT_OK_USER_BECAME_VIP (11). The refresh and
            // the continuation still wait on the feature flag.
            OPEN_STORE_TO_BUY_COINS_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK || resultCode == ACTIVITY_RESULT_OK_USER_BECAME_VIP) {
                    val privileges = viewModel
                    if (FeatureFlags.refreshAfterPurchase.get()) {
                        privileges.refreshUserData()
                        privileges.continueShipping(privileges.isFreeShippingSelected.not())
                    }
                }
            }
            // Any other result, such as a cancel, is ignored.
            PAY_FOR_SHIPPING_REQUEST_CODE -> {
                when (resultCode) {
                    FENVIVIA_PAYMENT_SUCCESSFUL_RESULT -> {
                        viewModel.onShippingPaid()
                    }
                    FENVIVIA_PAYMENT_ERROR_RESULT -> {
                        showInfoDialog(
                            LocalizationStrings.getPopup("shipping_payment_error"),
                            false)
                    }
                }
            }
        }

        //For leveling purposes only
        when (requestCode) {
            // Needs RESULT_OK plus a true STORE_SUCCESS_RESULT extra, so a VIP result of 11 never
            // shows this dialog.
            OPEN_STORE_REQUEST_CODE, OPEN_STORE_TO_EXCHANGE_REQUEST_CODE, OPEN_STORE_TO_BUY_COINS_REQUEST_CODE -> {
                if (resultCode == RESULT_OK && (data?.getBooleanExtra(STORE_SUCCESS_RESULT, false) == true)) {
                    showLevelUpDialog(LevelUpAction.PurchaseAnimation)
                }
            }
        }

    }

    /**
     * Clearing the weak reference stops store navigation from reaching this instance once it is
     * destroyed.
     */
    override fun onDestroy() {
        activityReference?.activityRef?.clear()

        super.onDestroy()
    }

    companion object {
        private const val INTENT_REQUEST_CODE_KEY = "INTENT_REQUEST_CODE"

        /**
         * Without an explicit request code, Int.MIN_VALUE is stored, which returnToCart treats
         * like any code other than 0.
         */
        fun getIntent(
            context: Context,
            requestCode: Int = Int.MIN_VALUE
        ) =
            Intent(context, ShippingActivity::class.java)
                .putExtra(INTENT_REQUEST_CODE_KEY, requestCode)


        /**
         * Request codes for results this screen waits on; each must stay distinct so
         * onActivityResult can route them.
         */
        const val OPEN_STORE_REQUEST_CODE = 0
        const val OPEN_STORE_TO_EXCHANGE_REQUEST_CODE = 1
        const val INITIAL_DELIVERY_DETAILS_REQUEST_CODE = 4
        const val LOGIN_REQUEST_CODE = 5
        const val OPEN_STORE_TO_BUY_COINS_REQUEST_CODE = 6
        const val PAY_FOR_SHIPPING_REQUEST_CODE = 7

        /**
         * Custom result codes set by the screens started from here, kept apart from
         * Activity.RESULT_OK.
         */
        const val ACTIVITY_RESULT_OK_USER_BECAME_VIP = 11
        const val FENVIVIA_PAYMENT_SUCCESSFUL_RESULT = 12
        const val FENVIVIA_PAYMENT_ERROR_RESULT = 13

        const val STORE_SUCCESS_RESULT = "STORE_SUCCESS_RESULT"

        const val INTENT_ACTION_CLOSE_WEBVIEW = "INTENT_ACTION_CLOSE_WEBVIEW"
    }
}
