/*
 * Shows a dialog inflated from the blocking layout under the alpha dialog theme, with back-press
 * and binding-clearing hooks that do nothing.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.synorio.norbevex.R
import com.synorio.norbevex.databinding.DialogBlockingBinding
import dialog.BaseBindingDialog

class BlockingDialog :
    BaseBindingDialog<Any>() {

    override val themeResId = R.style.DialogAlphaTheme

    override fun clearBinding() {
        // NOOP
    }

    /**
     * Does nothing, so a back press routed to this hook leaves the dialog open.
     */
    override fun onBackPressedDismiss() {
        // NOOP
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogBlockingBinding
        .inflate(inflater, container, false)
        .root
}
