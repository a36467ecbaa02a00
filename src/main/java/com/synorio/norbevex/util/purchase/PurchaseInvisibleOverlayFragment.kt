/*
 * Drives one purchase from an overlay fragment. On view creation it copies the navigation-argument
 * purchase state into the view model, logs the chosen package, connects to billing and launches
 * the purchase once billing reports ready. Three LiveData streams from the view model feed one
 * handler. That handler fades the host overlay out, may show a VIP welcome, writes the result to
 * the previous back-stack entry under "PURCHASE_RESULT_KEY" and closes. Cancellation hands back a
 * Canceled result the same way.
 */
package com.synorio.norbevex.util.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import analytics.PurchaseEventLoggingTool
import animation.OverlayAnimation
import base.BaseFragment
import billing.BillingRepository
import databinding.PurchaseInvisibleBinding
import extensions.hideWithAnimation
import localization.Localization
import purchase.PurchaseState
import purchase.PurchaseViewModel
import session.SessionManager

class PurchaseInvisibleOverlayFragment : BaseFragment<Any>() {

    /**
     * Nullable binding, filled both when onCreateView inflates it and when setBinding is called.
     */
    private var binding: PurchaseInvisibleBinding? = null

    private val stateModel: PurchaseState by navArgs()
    private val viewModel: PurchaseViewModel by viewModels()

    companion object {
        const val defaultCode = 0
    }


    override fun onPurchaseCanceled() {
        setSavedStateHandleValueForPreviousEntry(
            "PURCHASE_RESULT_KEY",
            GeneralPurchaseResult.Canceled(getPurchaseState().source)
        )
        close()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return PurchaseInvisibleBinding.inflate(inflater, container, false).apply { binding = this }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        with(getViewModel()) {
            val storeItemModel = getPurchaseState().storeItemModel
            val adVarIndex = getPurchaseState().isAdVar
            val price = getPurchaseState().price

            isAdVar = adVarIndex
            this.storeItemModel = storeItemModel
            latestStoreItemModel = storeItemModel
            // The item and ad flag are assigned before resetState runs, so the reset happens with
            // this purchase's values already in place.
            resetState()
            // Records the session current when the purchase starts.
            sessionAtStart = SessionManager.instance.currentSession()

            PurchaseEventLoggingTool.logStoreItemEvent("user_choose_package", storeItemModel)

            // Loading is shown on subscription and hidden by doFinally on completion, error or
            // disposal. The filter drops false readiness values, so launchPurchase runs only on a
            // true one. An error is only printed.
            val disposable = BillingRepository.connect()
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .filter { isReady -> isReady }
                .subscribe({ launchPurchase(storeItemModel) }, { error -> error.printStackTrace() })
            // Kept in compositeDisposable so it can be disposed together with the other
            // subscriptions held there.
            compositeDisposable.add(disposable)
        }

        // All three result streams share one handler. Observing with viewLifecycleOwner stops
        // delivery once the view is destroyed.
        getViewModel().billingStatus.observe(viewLifecycleOwner) { showPurchaseResult(it) }
        getViewModel().shippingPurchaseResult.observe(viewLifecycleOwner) { showPurchaseResult(it) }
        getViewModel().becomeVipResult.observe(viewLifecycleOwner) { showPurchaseResult(it) }
    }


    override fun setBinding(binding: Any) {
        // Unchecked cast: passing any other type throws ClassCastException.
        this.binding = binding as PurchaseInvisibleBinding
    }

    private fun getPurchaseState(): PurchaseState = stateModel
    private fun getViewModel(): PurchaseViewModel = viewModel


    private fun showPurchaseResult(purchaseResult: GeneralPurchaseResult) {
        // The result is handed back only inside the callback passed to hideWithAnimation.
        requireHost().hideWithAnimation(OverlayAnimation.Fade) {
            // purchases that grant VIP show the welcome dialog before the result is handed back
            when (purchaseResult) {
                is GeneralPurchaseResult.Success.BecomeVip -> {
                    requireHost().showVipWelcome(
                        Localization.getString("VIP_welcome_to_the_club_new")
                    ) {
                        setSavedStateHandleValueForPreviousEntry(
                            "PURCHASE_RESULT_KEY",
                            purchaseResult
                        )
                        close()
                    }
                }
                is GeneralPurchaseResult.Success.FreeShippingPurchase -> {
                    // A free-shipping purchase that also grants VIP gets the same welcome dialog
                    // as BecomeVip before its result is returned.
                    if (purchaseResult.becomeVip){
                        requireHost().showVipWelcome(
                            Localization.getString("VIP_welcome_to_the_club_new")
                        ) {
                            setSavedStateHandleValueForPreviousEntry(
                                "PURCHASE_RESULT_KEY",
                                purchaseResult
                            )
                            close()
                        }
                    } else {
                        setSavedStateHandleValueForPreviousEntry(
                            "PURCHASE_RESULT_KEY",
                            purchaseResult
                        )
                        close()
                    }
                }
                else -> {
                    // Every other result type is returned at once, with no dialog.
                    setSavedStateHandleValueForPreviousEntry(
                        "PURCHASE_RESULT_KEY",
                        purchaseResult
                    )
                    close()
                }
            }
        }
    }







}
