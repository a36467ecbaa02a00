package app.developer

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.j1_2
import com.synorio.norbevex.core_prefs_api.user.PlayerComplexityLevel
import com.synorio.norbevex.model.api.user.EditDeveloperModel
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment
import com.google.android.play.core.assetpacks.a1_2

class ComplexityLevelSpinnerListener constructor(private val fragment: NorbevexDeveloperMenuFragment): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        val viewModel = fragment.viewModel
        // An id outside the enum's range falls back to Default instead of throwing.
        val item = (PlayerComplexityLevel.values().getOrNull(id.toInt())
            ?: PlayerComplexityLevel.Default)
        // Compares against the enum name, so the stored level must use the same spelling to avoid
        // repeat requests.
        if (viewModel.getComplexityLevel.get() != item.name) {
            // Runs only on a real change; the request is tracked in disposables.
            val editModel = EditDeveloperModel(complexityLevel = item)
            a1_2.p(
                j1_2.D(
                    viewModel.userRepository.editDeveloperSettings(editModel),
                    exceptionComplexityCallback(viewModel, item),
                    exceptionComplexityErrorCallback(viewModel)
                ), viewModel.disposables)
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
