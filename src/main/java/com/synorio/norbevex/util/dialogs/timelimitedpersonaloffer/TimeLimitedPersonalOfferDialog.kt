/*
 * Shows a personal offer in a navigation dialog and reports the user's choice to the previous
 * back-stack entry. onCreateView keeps the binding. onViewCreated sets up fresh disposables, the
 * purchase-result and offer observers, and the offer fetch. onDestroyView clears the disposables
 * and stops the timer before the view goes, and a back press reports false.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.model.api.store.StoreItemApiModel
import databinding.DialogTimeLimitedPersonalOfferBinding
import dialogs.BaseMissionDialog
import disposables.FragmentDisposables
import helpers.FragmentDisposablesFactory
import holders.BindingHolder
import java.lang.ref.WeakReference
import lambdas.ViewModelAction
import lambdas.ViewModelFunction
import observers.ObserverAdapter
import personaloffer.OfferChangedCallback
import personaloffer.OfferLoadedCallback
import personaloffer.PurchaseResultObserver
import app.dalrodor.dialog.TimeLimitedPersonalOfferDialogArgs
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.viewmodel.TimeLimitedPersonalOfferViewModel
import repository.OfferRepository
import rx.RxSubscriptions

class TimeLimitedPersonalOfferDialog : BaseMissionDialog(), BindingHolder {

    private var binding: DialogTimeLimitedPersonalOfferBinding? = null

    private val sharedViewModel by navArgs<TimeLimitedPersonalOfferDialogArgs>()
    private val viewModel by viewModels<TimeLimitedPersonalOfferViewModel>()
    /**
     * Rebuilt on each onViewCreated and cleared in onDestroyView, so it only holds the current
     * view's subscriptions.
     */
    private var disposables: FragmentDisposables? = null
    private var storeItem: StoreItemApiModel? = null

    override fun onBackPressed() {
        dismissWithResult(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DialogTimeLimitedPersonalOfferBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    override fun onDestroyView() {
        // Runs before super so the subscriptions and the timer stop while the binding's views
        // still exist.
        disposables?.clear()
        binding?.tlpoTimer?.stop()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The weak reference keeps the factory from holding the fragment alive.
        disposables = FragmentDisposablesFactory.create(WeakReference(this))

        getLiveDataFromSavedStateHandle("PURCHASE_RESULT_KEY", true, PurchaseResultObserver(this))
        viewModel.offerLiveData.observe(viewLifecycleOwner, ObserverAdapter(OfferChangedCallback(this), 2))

        // Load the offer; the subscription is owned by the view model's disposables
        val offerViewModel = viewModel
        // Each onViewCreated starts another fetch, and onDestroyView does not clear it, so a
        // recreated view adds a second subscription to the view model.
        val disposable = RxSubscriptions.subscribeWithCallback(
            OfferRepository.INSTANCE.fetchOffer()
                .h(ViewModelFunction(offerViewModel, 12))
                .d(ViewModelAction(offerViewModel, 25)),
            OfferLoadedCallback(offerViewModel),
        )
        offerViewModel.compositeDisposable.c(disposable)
    }

    override fun setBinding(binding: Any?) {
        this.binding = binding as DialogTimeLimitedPersonalOfferBinding?
    }

    /**
     * Writes the result under the callback key on the previous entry; only a false result also
     * calls l() on the NavController.
     */
    private fun dismissWithResult(result: Boolean) {
        setSavedStateHandleValueForPreviousEntry(
            "TIME_LIMITED_PERSONAL_OFFER_DIALOG_CALLBACK",
            result,
        )
        if (!result) {
            NavHostFragment.findNavController(this).l()
        }
    }

    companion object {

        const val INITIAL_VALUE = 0
    }
}
