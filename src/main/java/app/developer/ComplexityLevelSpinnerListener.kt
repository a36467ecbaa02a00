/*
 * Turns a spinner selection into a PlayerComplexityLevel, using the row id as the enum index, and
 * sends it to the developer menu repository only when its name differs from the level the view
 * model holds. The subscription, with ComplexityLevelSelector for success and
 * ProcessExceptionFunction for errors, goes to a1_2.addDisposable along with the view model's
 * disposables.
 */
package app.developer

import android.view.View
import android.widget.AdapterView
import com.synorio.norbevex.core_prefs_api.user.PlayerComplexityLevel
import com.synorio.norbevex.model.api.user.EditDeveloperModel
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment
import com.google.android.play.core.assetpacks.a1_2

class ComplexityLevelSpinnerListener constructor(private val fragment: NorbevexDeveloperMenuFragment): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        val viewModel = fragment.viewModel
        // An id with no enum entry, e.g. -1 or one past the last entry, falls back to Default.
        val item = (PlayerComplexityLevel.values().getOrNull(id.toInt())
            ?: PlayerComplexityLevel.Default)
        if (viewModel.complexityLevel.get() != item.name) {
            val editModel = EditDeveloperModel(defaultComplexity = item)
            a1_2.addDisposable(
                viewModel.devMenuRepository.updateDeveloper(editModel).subscribe(
                    ComplexityLevelSelector(viewModel, item),
                    ProcessExceptionFunction(viewModel)
                ), viewModel.disposables)
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
