/*
 * Fragment version of the popup base: it shows popup models as dialogs on the child fragment
 * manager and opens prize info through a checked navigation action. currentKey holds the key of
 * the popup last shown and is reset to empty when its dialog is dismissed or returns a result.
 */
package app.dialog

import androidx.core.os.bundleOf
import app.norbevex.TierUiUtils
import app.norbevex.viewmodel.BaseFragment
import app.norbevex.viewmodel.BaseViewModel
import app.debug.fragment.navigateCheckedBaseFragment
import app.dialog3.InfoDialogFragment
import app.dialog3.PopupInfoDialog
import app.injection.PrizeInfoAlertDialogAction
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.util.dialogs.prize.model.PrizeInfoModel

abstract class BasePopupFragment<VIEW_BINDING_TYPE, V : BaseViewModel> :
    BaseFragment<VIEW_BINDING_TYPE, V>() {

    var currentKey: String = ""

    /**
     * Both public popup entry points pass false for ignoreSameKey, so every call shows its popup
     * even when the key is already on screen.
     */
    fun showPopup(popup: PopupModel?) =
        showPopupInternal(popup, false, DefaultSelectCallback)

    fun showPopupWithCallback(popup: PopupModel?, onClick: (Int) -> Unit) =
        showPopupInternal(popup, false, onClick)

    fun showPrizeInfo(
        key: String? = null,
        model: PrizeInfoModel? = null,
        ignoreSameScreen: Boolean = false
    ) {
        // ignoreSameScreen goes to the navigation check; the action receives the key and model,
        // with null and false for its other two arguments.
        navigateCheckedBaseFragment(
            PrizeInfoAlertDialogAction(key, null, false, model),
            ignoreSameScreen
        )
    }

    fun showPopupInternal(
        popup: PopupModel?,
        ignoreSameKey: Boolean,
        onClick: (Int) -> Unit
    ) {
        // Skips only when asked to and the key matches. For example, two calls with key "a" and no
        // dismissal between them show one dialog.
        if (ignoreSameKey && currentKey == popup?.key) return
        currentKey = popup?.key.orEmpty()
        popup?.let {
            if (TierUiUtils.popupKeys().contains(it.key)) {
                PopupInfoDialog().apply {
                    arguments = bundleOf("EXTRA_POPUP" to popup)
                    onButtonClickListener = onClick
                    onDismissListener = { currentKey = "" }
                    show(this@BasePopupFragment.childFragmentManager, "InfoWithImageDialog")
                }
            } else {
                InfoDialogFragment().apply {
                    arguments = bundleOf("EXTRA_POPUP" to popup)
                    // currentKey is cleared before onClick runs, so the handler may show the same
                    // key again.
                    resultCallback = { int ->
                        currentKey = ""
                        onClick(int)
                    }
                    dismissCallback2 = { currentKey = "" }
                    show(this@BasePopupFragment.childFragmentManager, "AlertInfoDialog")
                }
            }
        }
    }
}
