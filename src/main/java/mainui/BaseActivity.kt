package mainui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.dialog.BaseObservingActivity
import app.dialog3.InfoDialogFragment
import app.injection.ActivityInjection
import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

/**
 * Base of the start screens: the activity's injected members are filled before onCreate runs,
 * and a popup of the view model is shown as an info dialog.
 */
abstract class BaseActivity<V : BaseViewModel> : BaseObservingActivity<V>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate(), as the component does for every activity, so the
        // members are there when the fragments are restored.
        ActivityInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /** The view models of the start screens are built from the application's component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ActivityInjection.viewModelFactory(this, super.defaultViewModelProviderFactory)

    /**
     * With canDismiss false the popup stays until one of its buttons is pressed.
     */
    fun showPopup(model: PopupModel?, canDismiss: Boolean = true, onClick: (Any?) -> Unit = {}) {
        showPopupDialog(this, model, canDismiss, onClick)
    }
}

/**
 * Shows [model] as an info dialog on [activity]; [onClick] gets the dialog's result (0 back,
 * 2 green button, 3 small or close button). Nothing is shown for a null model or on a finishing
 * activity.
 */
fun showPopupDialog(activity: FragmentActivity, model: PopupModel?, canDismiss: Boolean, onClick: (Any?) -> Unit) {
    if (model == null || activity.isFinishing || activity.isDestroyed) return
    InfoDialogFragment().apply {
        arguments = bundleOf("EXTRA_POPUP" to model)
        isCancelable = canDismiss
        resultCallback = { result -> onClick(result) }
        show(activity.supportFragmentManager, "AlertInfoDialog")
    }
}
