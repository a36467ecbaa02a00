/*
 * Edits a delivery address form, filling titles, hints and fields from the view model's stored
 * address and user model in onViewCreated. Clicks go to the view model, and LiveData observers
 * refresh the country, progress indicator and address lines. The binding lives in a nullable
 * property, set in onCreateView and cleared in unbindViews, so every later callback reaches views
 * only through binding?. Both back press and the close event run resetChanges, which restores the
 * stored address and default country, then pops the back stack.
 */
package com.synorio.norbevex.ui.deliverydetails

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope

import com.synorio.norbevex.R
import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.synorio.norbevex.general.user.api.model.CountryModel

import app.ui.binding2.DeliveryDetailsBinding

import deliverydetails.BaseDeliveryFragment

import common.util.ConsumableValue

import kotlinx.coroutines.launch
import deliverydetails.DeliveryDetailsSubmitAction
import deliverydetails.observeLiveData

import livedata.forceNextValueOrSetValue

import app.norbevex.StringResources

import app.debug.fragment.findNavControllerSafely

import app.machine.state.MachineState

import app.ui.util.setVisibilityState as setViewsVisibility

class DeliveryDetailsFragment : BaseDeliveryFragment<DeliveryDetailsBinding, DeliveryDetailsViewModel>() {

    /**
     * Null before onCreateView and after unbindViews; observer and click callbacks that fire then
     * find no views and do nothing.
     */
    var binding: DeliveryDetailsBinding? = null

    /**
     * Scoped to the delivery_details_graph navigation graph, so destinations inside that graph
     * share this instance while the graph stays on the back stack.
     */
    override val viewModel: DeliveryDetailsViewModel by hiltNavGraphViewModels(R.id.delivery_details_graph)
    override fun getPresenter() = MachineState.Store(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DeliveryDetailsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()
        // Tied to viewLifecycleOwner so it is removed with the view; created enabled, so every
        // back press runs resetChanges instead of the default back navigation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler())

        binding?.apply {
            // A non-empty stored address picks the edit title, an empty one the add title.
            deliveryDetailsTitle.text = StringResources.get(
                when (viewModel.userModelPrefs.address.isNotEmpty()) {
                    true -> "shipping_validation_edit_address_title"
                    else -> "shipping_validation_add_address_title"
                }
            )
            deliveryDetailsInfoText.text =
                StringResources.get("shipping_validation_no_address_warning")
            // The no-address warning shows only when the stored address is empty.
            deliveryDetailsInfoRoot.isVisible = !viewModel.userModelPrefs.address.isNotEmpty()
            deliveryDetailsActionButton.apply {
                setButtonPressableText(StringResources.get("shipping_validation_save_address_button"))
                // Validates the form (an empty required field is refused) and saves the address.
                setOnButtonPressedListener(DeliveryDetailsSubmitAction(this@DeliveryDetailsFragment))
            }
            // Init hints
            deliveryDetailsFirstNameInput.hint = StringResources.get("shipping_validation_first_name")
            deliveryDetailsLastNameInput.hint = StringResources.get("shipping_validation_last_name")
            deliveryDetailsEmailInput.hint = StringResources.get("shipping_validation_email")
            deliveryDetailsPhoneNumberInput.hint = StringResources.get("shipping_validation_mobile")
            // Only name, email and phone are prefilled here; the address lines are filled by the
            // userModel observer further down.
            viewModel.userModel.value?.let {
                deliveryDetailsFirstNameEditText.setText(it.firstName)
                deliveryDetailsLastNameEditText.setText(it.lastName)
                deliveryDetailsEmailEditText.setText(it.email)
                deliveryDetailsPhoneNumberEditText.setText(it.phoneNumber)
            }
            deliveryDetailsCountryInput.hint = StringResources.get("shipping_validation_country")
            // A null or empty country name shows the choose-country placeholder instead.
            viewModel.getSelectedCountryName().let {
                deliveryDetailsCountryEditText.setText(
                    when (it.isNullOrEmpty()) {
                        true -> StringResources.get("shipping_validation_choose_country_placeholder")
                        else -> it
                    }
                )
            }
            deliveryDetailsCountryClickSpace.setOnClickListener { viewModel.onCountryClicked() }
            deliveryDetailsBrimeTixInput.hint = StringResources.get("shipping_validation_address_finder")
            deliveryDetailsBrimeTixEditText.apply {
                // Two leading spaces: the span on index 0 swaps the first space for the search
                // icon, and the second keeps it apart from the text.
                val strBuilder = SpannableString("  " + StringResources.get("shipping_validation_address_finder_placeholder"))
                ImageSpan(requireContext(), R.drawable.icon_search, DynamicDrawableSpan.ALIGN_BASELINE).also { searchIcon ->
                    strBuilder.setSpan(searchIcon, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                setText(strBuilder)
            }
            deliveryDetailsBrimeTixClickSpace.setOnClickListener { viewModel.onBrimeTixClicked() }
            deliveryDetailsEnterAddressManually.let {
                it.text = StringResources.get("shipping_validation_enter_address_manually_button")
                it.setOnClickListener {
                    setLoadingVisibility(this, true)
                }
            }
            // Computes A or not (B or C), where A is a non-empty user model, B is a missing
            // country name and C is hasMatchingCountry. With an empty model and a selected country
            // that has no match, it passes true; with no country selected, it passes false.
            setLoadingVisibility(
                this,
                viewModel.userModel.value?.isNotEmpty() == true || (
                        viewModel.getSelectedCountryName().isNullOrEmpty() || viewModel.hasMatchingCountry()).not()
            )

            deliveryDetailsAddressInput.hint = StringResources.get("shipping_validation_address")
            deliveryDetailsOptionalInput.hint = StringResources.get("shipping_validation_optional")
            deliveryDetailsStateInput.hint = StringResources.get("shipping_validation_state")

            deliveryDetailsCityInput.hint = StringResources.get("shipping_validation_city")
            deliveryDetailsPostalCodeInput.hint = StringResources.get("shipping_validation_zip_code")

            // A true result does the same as tapping the enter-manually link; false or null leaves
            // the form as it is.
            observeSavedStateResult<Boolean>("SHOULD_ENTER_ADDRESS_MANUALLY", false, false) { shouldEnterManually ->
                if (shouldEnterManually == true) {
                    setLoadingVisibility(this, true)
                }
            }

            // Uses the fragment's lifecycleScope, not the view's, so loading can keep running past
            // this view.
            lifecycleScope.launch {
                viewModel.loadCountries()
            }
            viewLifecycleOwner.lifecycleScope.launch { observeLiveData() }

            viewModel.selectedCountry.observe(viewLifecycleOwner) {
                setSelectedCountry(it?.take(true))
            }
            viewModel.noConnectionState.observe(viewLifecycleOwner) { isLoading ->
                deliveryDetailsProgress.isVisible = isLoading == true
            }
            viewModel.closeEvent.observe(viewLifecycleOwner) {
                // Handled like back press: revert any edits, then leave.
                resetChanges()
            }
            // Runs on every userModel change, including the stored address that resetChanges
            // pushes, so the address lines follow the model.
            viewModel.userModel.observe(viewLifecycleOwner) { value ->
                binding?.apply {
                    value?.let {
                        deliveryDetailsAddressEditText.setText(it.address1)
                        deliveryDetailsOptionalEditText.setText(it.address2)
                        deliveryDetailsCityEditText.setText(it.city)
                        deliveryDetailsStateEditText.setText(it.region)
                        deliveryDetailsPostalCodeEditText.setText(it.zip)
                    }
                }
            }
        }
    }

    /**
     * A null country shows the placeholder; requestLayout re-measures the field after its text
     * changes.
     */
    private fun setSelectedCountry(value: CountryModel?) {
        binding?.apply {
            deliveryDetailsCountryEditText.apply {
                setText(value?.countryName
                    ?: StringResources.get("shipping_validation_choose_country_placeholder"))
                requestLayout()
            }
        }
    }

    // Collects the trimmed form values into an address model
    fun buildAddressModel(binding: DeliveryDetailsBinding): AddressModel {
        // Some values are read through the input layout's editText and others straight from the
        // EditText; a missing editText leaves that value null rather than empty.
        val firstName = binding.deliveryDetailsFirstNameInput.editText?.text?.toString()?.trim()
        val lastName = binding.deliveryDetailsLastNameInput.editText?.text?.toString()?.trim()
        val email = binding.deliveryDetailsEmailInput.editText?.text?.toString()?.trim()
        val address = binding.deliveryDetailsAddressInput.editText?.text?.toString()?.trim()
        val addressInfo = binding.deliveryDetailsOptionalEditText.text?.toString()?.trim()
        val city = binding.deliveryDetailsCityInput.editText?.text?.toString()?.trim()
        val state = binding.deliveryDetailsStateEditText.text?.toString()?.trim()
        // The country name falls back to an empty string, but the country code stays null when no
        // country is selected.
        val countryName = viewModel.getSelectedCountryName() ?: ""
        val countryCode = viewModel.selectedCountry.value?.take(true)?.countryCode
        val postalCode = binding.deliveryDetailsPostalCodeInput.editText?.text?.toString()?.trim()
        val phoneNumber = binding.deliveryDetailsPhoneNumberEditText.text?.toString()?.trim()
        // The arguments are positional, so their order must follow AddressModel's constructor,
        // starting with the postal code.
        return AddressModel(
            postalCode, countryName, countryCode, state, city, address,
            addressInfo, email, firstName, lastName, phoneNumber
        )
    }

    /**
     * Inner, so it can call the fragment's resetChanges.
     */
    private inner class BackPressHandler : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            resetChanges()
        }
    }

    override fun unbindViews() {
        binding = null
    }

    // Restores the stored address and default country, then leaves the screen
    fun resetChanges() {
        viewModel.apply {
            userModel.forceNextValueOrSetValue(userModelPrefs.address)
            // The default country is wrapped in ConsumableValue, like other selections, so the
            // selectedCountry observer treats it the same way.
            selectedCountry.forceNextValueOrSetValue(ConsumableValue(findDefaultCountry()))
        }
        // If no nav controller is found, the call yields null and the screen stays put after the
        // reset.
        findNavControllerSafely(false)?.popBackStack()
    }

    companion object {

        const val INITIAL_STATE = 0

        /**
         * Takes the binding as a parameter, so it needs no fragment instance and can be called
         * from inside the binding's apply block.
         */
        @JvmStatic
        fun setLoadingVisibility(binding: DeliveryDetailsBinding, isLoading: Boolean) {
            // True hides the enter-manually link; the same flag is passed to setViewsVisibility
            // for the address inputs and the save button.
            binding.deliveryDetailsEnterAddressManually.isVisible = isLoading.not()
            setViewsVisibility(
                isLoading, true,
                binding.deliveryDetailsAddressInput,
                binding.deliveryDetailsOptionalInput,
                binding.deliveryDetailsStateInput,
                binding.deliveryDetailsCityInput,
                binding.deliveryDetailsPostalCodeInput,
                binding.deliveryDetailsActionButton
            )
        }
    }
}
