/*
 * Shows a popup model as a dialog from an activity and stores the key of the popup on screen in
 * currentKey, so a repeat of that key can be skipped. Keys listed by TierUiUtils.popupKeys get
 * PopupInfoDialog; all other keys get InfoDialogFragment. Both reset currentKey to empty when
 * dismissed.
 */
package app.dialog

import androidx.core.os.bundleOf
import app.norbevex.TierUiUtils
import app.norbevex.viewmodel.BaseViewModel
import app.dialog3.InfoDialogFragment
import app.dialog3.PopupInfoDialog
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

abstract class BasePopupActivity<V : BaseViewModel> : BaseObservingActivity<V>() {

    var currentKey: String = ""

    fun showPopup(
        popup: PopupModel?,
        ignoreSameKey: Boolean = false,
        onClick: (Int) -> Unit = DefaultClickCallback
    ) {
        // A finishing or destroyed activity shows nothing and leaves currentKey unchanged.
        if (isDestroyed || isFinishing) return
        if (ignoreSameKey && currentKey == popup?.key) return
        // A null popup sets currentKey to the empty string and shows no dialog.
        currentKey = popup?.key.orEmpty()
        popup?.let {
            if (TierUiUtils.popupKeys().contains(it.key)) {
                PopupInfoDialog().apply {
                    arguments = bundleOf("EXTRA_POPUP" to popup)
                    onButtonClickListener = onClick
                    onDismissListener = { currentKey = "" }
                    show(supportFragmentManager, "InfoWithImageDialog")
                }
            } else {
                InfoDialogFragment().apply {
                    arguments = bundleOf("EXTRA_POPUP" to popup)
                    // Clears currentKey before forwarding the button index, so onClick can show
                    // the same key again.
                    resultCallback = { int ->
                        currentKey = ""
                        onClick(int)
                    }
                    dismissCallback2 = { currentKey = "" }
                    show(supportFragmentManager, "AlertInfoDialog")
                }
            }
        }
    }
}
