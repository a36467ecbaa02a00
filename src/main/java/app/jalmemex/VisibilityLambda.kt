/*
 * Shows the full-screen progress while loading and hides it otherwise, doing nothing without a
 * binding.
 */
package app.jalmemex

import androidx.core.view.isVisible
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment

class VisibilityLambda(private val fragment: JalmeMexDialogFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.binding?.fullScreenProgress?.isVisible = isLoading
    }

}
