package app.deliverydetails.bind

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.calls.AddressSearchRequest
import app.calls.SearchResultsMapper
import app.norbevex.StringResources
import app.norbevex.viewmodel.SimpleViewModel
import app.injection.LambdaAdapter
import app.rx.util.subscribeObservable
import app.ui.binding2.SearchBinding
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixFragment
import com.google.android.play.core.assetpacks.a1_2
import deliverydetails.AddressListMapper
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import models.AddressFinderListModel
import com.synorio.norbevex.ui.deliverydetails.models.AddressApiModelListResponse

class AddressSearchWatcher(
    private val binding: SearchBinding,
    private val fragment: BrimeTixFragment
) : TextWatcher {

    /** The search for the text before this change, which a new change drops. */
    private var request: Disposable? = null

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The title is shown only while there is input text.
        binding.titleText.visibility =
            if (s.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Show or hide the hint for the search input
        val hintRes = if (s.isNullOrEmpty()) "shipping_validation_address_finder_start_typing" else ""

        // With input present the key is empty, so the hint is whatever the lookup returns for an
        // empty key.
        val hint = StringResources.getString(hintRes)
        binding.searchInputLayout.hint = hint

        // At least three characters are needed before a search request is made; every change of
        // three or more characters starts a new request. A request still running for the earlier
        // text is dropped, so its late answer can't replace the list for the newer text.
        request?.dispose()
        if (s != null && s.length >= 3) {

            val text = s.toString()
            // Fetch addresses if text is valid
            val model = fragment.viewModel

            // take(true) reads the selected country; with no country the code stays an empty
            // string.
            val consumable = model.selectedCountry.value
            val countryCode = consumable?.take(true)?.countryCode
            var str = ""
            if (countryCode != null) {
                // Locale.ROOT keeps upper-casing independent of the device language, e.g. "gb"
                // becomes "GB".
                str = countryCode.uppercase(Locale.ROOT)
            }

            val repository = model.brimeTixRepository

            // Results are mapped into address items and the subscription is added to the view
            // model's disposables.
            @Suppress("UNCHECKED_CAST")
            val search = a1_2.callApi(
                repository.brimeTixApi,
                repository.networkPrefs,
                repository.userModelPrefs,
                AddressSearchRequest(text, str)
            ) as Single<AddressApiModelListResponse>
            a1_2.addDisposable(search.map { SearchResultsMapper(it) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeObservable(AddressListMapper(model)).also { request = it }, model.disposables)
        } else {
            // Too short to search: show the loading placeholder
            SimpleViewModel.setLiveDataValue(
                fragment.viewModel.addressItems,
                listOf(AddressFinderListModel.Loading)
            )
        }
    }
}
