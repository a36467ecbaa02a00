/*
 * Builds a developer screen that copies view-model settings and session values into switches, text
 * fields and a country dropdown, then sends each user edit back to the view model. Every switch is
 * given its stored value before its listener is attached, so filling the screen does not write the
 * values back. Buttons read their field's text only when clicked and pass it on as a raw string.
 * The view model answers through four event streams observed against the view lifecycle, and
 * onDestroyView hides the keyboard and drops the binding.
 */
package com.synorio.norbevex.saga.developer.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.synorio.norbevex.R
import com.synorio.norbevex.saga.SagaInitializer
import com.synorio.norbevex.saga.developer.models.CountryName
import d6.BaseFragment
import toolbar.ToolbarType
import l6.DeveloperMenuBinding
import com.synorio.norbevex.saga.developer.ui.DeveloperMenuViewModel
import n6.ErrorObserver
import n6.NavigationObserver
import n6.ResetObserver
import n6.ToastObserver
import session.UserSession

class DeveloperMenuFragment : BaseFragment<DeveloperMenuBinding>(R.layout.fragment_saga_developer_menu) {
    override val toolbarType: ToolbarType = ToolbarType.STORE_WITHOUT_CLICKS

    override val viewModel: DeveloperMenuViewModel by viewModels()
    override var binding: DeveloperMenuBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The binding is kept in the field so onDestroyView can clear it, while the click lambdas
        // capture this local copy.
        val binding = DeveloperMenuBinding.bind(view)
        this.binding = binding

        // These fields are filled once, when the view is created, so later session changes show
        // only after the view is recreated.
        binding.userId.text = UserSession.userIdText()
        binding.editBackendUrl.setText(viewModel.backendUrl)
        binding.currentSagaIndex.setText(UserSession.sagaIndex.toString())
        binding.flagDidPay.isChecked = viewModel.didPay
        binding.flagDidPay.setOnCheckedChangeListener { _, isChecked ->
            viewModel.didPay = isChecked
        }

        // The switch means payments are enabled, so it is the inverse of productionDisabled:
        // checking it sets productionDisabled to false.
        binding.flagProductionPayments.isChecked = !viewModel.productionDisabled
        binding.flagProductionPayments.setOnCheckedChangeListener { _, isChecked ->
            viewModel.productionDisabled = !isChecked
        }
        binding.flagSamsungDebug.isChecked = viewModel.samsungDebug
        binding.flagSamsungDebug.setOnCheckedChangeListener { _, isChecked ->
            viewModel.samsungDebug = isChecked
        }
        // This flag and the one below keep working listeners but are hidden, so the user cannot
        // change them here.
        binding.flagSamsungDebug.visibility = View.GONE

        binding.flagFenviviaEmailRequired.isChecked = viewModel.fenviviaEmailRequired
        binding.flagFenviviaEmailRequired.setOnCheckedChangeListener { _, isChecked ->
            viewModel.fenviviaEmailRequired = isChecked
        }
        binding.flagFenviviaEmailRequired.visibility = View.GONE

        // When the session locks TCP, the switch is forced on and disabled without a listener, so
        // this screen never writes viewModel.tcp; otherwise it mirrors viewModel.tcp and writes
        // every change back.
        if (UserSession.isTcpLocked) {
            binding.flagTcp.isChecked = true
            binding.flagTcp.isEnabled = false
        } else {
            binding.flagTcp.isEnabled = true
            binding.flagTcp.isChecked = viewModel.tcp
            binding.flagTcp.setOnCheckedChangeListener { _, isChecked ->
                viewModel.tcp = isChecked
            }
        }
        binding.flagUs.isChecked = viewModel.us
        binding.flagUs.setOnCheckedChangeListener { _, isChecked ->
            viewModel.us = isChecked
        }
        binding.flagShowToast.isChecked = viewModel.showToast
        binding.flagShowToast.setOnCheckedChangeListener { _, isChecked ->
            viewModel.showToast = isChecked
        }
        binding.flagShowMachineId.isChecked = viewModel.showMachineId
        binding.flagShowMachineId.setOnCheckedChangeListener { _, isChecked ->
            viewModel.showMachineId = isChecked
        }
        binding.flagShowLatency.isChecked = viewModel.showLatency
        binding.flagShowLatency.setOnCheckedChangeListener { _, isChecked ->
            viewModel.showLatency = isChecked
        }
        binding.userId.setOnClickListener {
            viewModel.copyUserId()
        }
        binding.editCoins.setText(UserSession.coins.toString())
        // The coin text is read when the button is clicked, so whatever the user has typed by then
        // is sent.
        binding.buttonSetCoins.setOnClickListener {
            viewModel.setCoins(binding.editCoins.text.toString())
        }
        binding.buttonResetCreditCard.setOnClickListener {
            viewModel.resetCreditCard()
        }
        binding.buttonResetAccount.setOnClickListener { viewModel.resetAccount() }
        binding.buttonSetBackendUrl.setOnClickListener { viewModel.setBackendUrl(binding.editBackendUrl.text.toString()) }
        binding.buttonChangeSaga.setOnClickListener { viewModel.setSagaLevel(binding.currentSagaIndex.text.toString()) }
        binding.buttonSetHeartsQuantity.setOnClickListener { viewModel.setHeartsQuantity(binding.editHeartsQuantity.text.toString()) }
        binding.buttonChangeFrozenTier.setOnClickListener { viewModel.setFrozenTier(binding.editFrozenTier.text.toString()) }
        binding.buttonSetHeartsProgress.setOnClickListener { viewModel.setHeartsProgress(binding.editHeartsProgress.text.toString()) }

        // The same getCountries() list is used here and for the index lookup below, so positions are
        // assumed to match.
        val countriesAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, viewModel.getCountries())
        binding.countryList.adapter = countriesAdapter

        binding.countryList.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The cast relies on the adapter holding the CountryName items returned by
                // getCountries().
                val item = parent.getItemAtPosition(position) as CountryName
                viewModel.countryCode = item.code
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Losing the selection clears the stored code to null.
                viewModel.countryCode = null
            }

        }
        val code = viewModel.countryCode
        // The match ignores case, so a stored code "us" selects an item whose code is "US"; a null
        // code matches no item.
        val index = viewModel.getCountries().indexOfFirst { it.code.equals(code, ignoreCase = true) }
        // When no country matches the stored code, indexOfFirst yields -1, and DEFAULT_INDEX is
        // selected instead.
        binding.countryList.setSelection(if (index >= 0) index else DEFAULT_INDEX)
        binding.buttonMachineList.setOnClickListener {
            viewModel.copyMachines()
        }
        // Observers are tied to the fragment's view lifecycle.
        viewModel.toastMessages.observe(viewLifecycleOwner, BaseFragment.EventObserver(ToastObserver(this)))
        viewModel.resetEvents.observe(viewLifecycleOwner, BaseFragment.EventObserver(ResetObserver(this)))
        viewModel.navigationEvents.observe(viewLifecycleOwner, BaseFragment.EventObserver(NavigationObserver(this)))
        viewModel.errorEvents.observe(viewLifecycleOwner, BaseFragment.EventObserver(ErrorObserver(this)))
    }

    override fun onDestroyView() {
        // Hide the soft keyboard before the view goes away
        val context = context
        (SagaInitializer.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            // isAcceptingText limits the call to times when an editor is connected to the input
            // method.
            if (isAcceptingText) {
                hideSoftInputFromWindow((context as Activity?)?.currentFocus?.windowToken, 0)
            }
        }
        // The binding is cleared before super so this fragment stops holding the destroyed view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The list position used when no country matches the stored code, which is the first item.
         */
        const val DEFAULT_INDEX = 0
    }

}
