/*
 * Shows the full-screen progress layout as a dialog under the alpha dialog theme, with empty
 * back-press and binding-clearing hooks.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.synorio.norbevex.R
import com.synorio.norbevex.databinding.DialogProgressViewFullscreenBinding

class FullScreenProgressDialog : BaseDialogFragment<Any>() {

    override val themeResId = R.style.DialogAlphaTheme

    /**
     * Nothing to clear here, because the inflated binding is never stored and only its root view
     * is returned.
     */
    override fun clearBinding() {
        // NOOP
    }

    override fun onBackPressedDismiss() {
        // NOOP
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DialogProgressViewFullscreenBinding
            .inflate(inflater, container, false)
            .root
}
