/*
 * Lets the user pick a delivery country from a searchable list and writes the choice into a
 * DeliveryDetailsViewModel shared across the delivery details navigation graph. onCreateView
 * inflates the layout and builds a SearchListBinding by hand. onViewCreated then sets the titles,
 * hands buildItems' output to a CountryListAdapter, shows the keyboard and attaches a
 * CountrySearchWatcher to the search field. A tapped row runs onCountryClick, which resets the
 * user's address to that country, publishes it as the new selection when its name differs, and
 * navigates back. The binding lives from onCreateView until unbindViews clears it.
 */
package com.synorio.norbevex.ui.deliverydetails.choosecountry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.norbevex.StringResources
import app.ui.binding2.SearchListBinding
import app.ui.util.observeKeyboardVisibility
import app.ui.util.showKeyboard
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.general.user.api.model.CountryModel
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsViewModel
import com.google.android.material.textfield.TextInputLayout
import common.util.ConsumableValue
import countrypicker.CountrySearchWatcher
import countrypicker.HiltChooseCountryFragment
import countrypicker.SetListHeightFunction
import viewmodel.update
import app.navigation.findNavControllerOrNull
import app.machine.state.MachineState

class ChooseCountryFragment : HiltChooseCountryFragment<SearchListBinding, DeliveryDetailsViewModel>() {

    override fun getPresenter(): MachineState = MachineState.Store(false)
    override val viewModel: DeliveryDetailsViewModel
        get() = deliveryDetailsViewModel

    /**
     * Resolved lazily because findNavController only works once the fragment is attached. Using
     * the graph's entry rather than this destination widens the view model's scope to the whole
     * delivery details graph.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.delivery_details_graph)
    }
    /**
     * Taking the ViewModelStore from the graph's back stack entry means this screen and the other
     * destinations of delivery_details_graph get the same DeliveryDetailsViewModel instance, built
     * by the activity's default factory.
     */
    private val deliveryDetailsViewModel by createViewModelLazy(
        DeliveryDetailsViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    private var binding: SearchListBinding? = null

    private val onCountryClick: (CountryModel) -> Unit = { country: CountryModel ->
        val contentSafe = content
        contentSafe.userModel.value?.let {
            // Switch the address to the chosen country and clear the other address fields
            val user = it.copy("", country.countryName, country.countryCode, "", "", "", "")
            contentSafe.userModel.update(user)
        }
        if (!country.countryName.equals(contentSafe.getSelectedCountryName(), ignoreCase = true)) {
            contentSafe.selectedCountry.update(ConsumableValue(country))
        }
        findNavControllerOrNull(false)?.popBackStack()
    }

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_choose_country, null, false)

        // Each required child is looked up by ID, and a missing one throws with its resource name,
        // so a layout change fails here at inflation rather than later on a null view.
        val choose_country_recycler = ViewBindings.findChildViewById<View>(v, R.id.choose_country_recycler) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.choose_country_recycler))
        val choose_country_search_edit_text = ViewBindings.findChildViewById<View>(v, R.id.choose_country_search_edit_text) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.choose_country_search_edit_text))
        val choose_country_search_input = ViewBindings.findChildViewById<View>(v, R.id.choose_country_search_input) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.choose_country_search_input))
        val choose_country_title = ViewBindings.findChildViewById<View>(v, R.id.choose_country_title) as OutlineTextView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.choose_country_title))
        val countries_keyboard_hack_view = ViewBindings.findChildViewById<View>(v, R.id.countries_keyboard_hack_view)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.countries_keyboard_hack_view))
        // The cast throws if the layout's root stops being a LinearLayout.
        val root = v as LinearLayout

        binding = SearchListBinding(root, choose_country_recycler, choose_country_search_edit_text, choose_country_search_input, choose_country_title, countries_keyboard_hack_view)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()
        // Does nothing when unbindViews has already cleared the binding.
        val binding = binding ?: return
        binding.root.observeKeyboardVisibility(viewLifecycleOwner, SetListHeightFunction(binding))

        binding.outlinedText.text = StringResources.get("shipping_validation_country")
        binding.inputLayout.hint = StringResources.get("shipping_validation_country_search")

        val adapter = CountryListAdapter(requireActivity(), onCountryClick)
        adapter.submitList(buildItems(content.filterCountries(null)))
        binding.list.adapter = adapter

        val editText = binding.input
        requireActivity().showKeyboard(editText)
        editText.addTextChangedListener(CountrySearchWatcher(binding, this))
    }

    /**
     * For a selected Spain and a list of [France, Italy], this gives: the current header, Spain
     * marked current, the popular header, France, Italy. With no selection, the first two entries
     * are omitted. Headers carry string keys that CountryHeaderViewHolder resolves.
     */
    fun buildItems(list: List<CountryModel>): ArrayList<CountryItem> {
        val sublist = ArrayList<CountryItem>()

        content.selectedCountry.value?.take(true)?.let{
            sublist.add(CountryItem.Header("shipping_validation_country_current"))
            sublist.add(CountryItem.Country(it, isCurrent = true))
        }

        sublist.add(CountryItem.Header("shipping_validation_country_popular"))

        list.forEach{
            sublist.add(CountryItem.Country(it, isCurrent = false))
        }
        return sublist
    }

}
