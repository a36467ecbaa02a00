/*
 * Handles a country spinner selection by looking up the chosen country in the view model's country
 * list and sending its code as an update, but only when that code differs from regionName. Success
 * goes to CountryChangedCallback and failure to CountryErrorCallback, and the subscription is
 * handed to a1_2.addDisposable with the view model's disposables.
 */
package app.developer

import android.view.View
import android.widget.AdapterView
import com.synorio.norbevex.model.api.user.EditDeveloperModel
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment
import com.google.android.play.core.assetpacks.a1_2

class CountrySpinnerListener constructor(private val fragment: NorbevexDeveloperMenuFragment): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        val viewModel = fragment.viewModel
        // The row id, not pos, is used as the list index.
        val item = viewModel.countryList.value[id.toInt()]
        if (viewModel.regionName.get() != item.code) {
            val editModel = EditDeveloperModel(countryCode = item.code)
            a1_2.addDisposable(
                viewModel.devMenuRepository.updateDeveloper(editModel).subscribe(
                    CountryChangedCallback(viewModel, item),
                    CountryErrorCallback(viewModel)
                    ), viewModel.disposables)
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
