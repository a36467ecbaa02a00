/*
 * Navigation action to the main login fragment. The Bundle always holds "fromInsideApp", which is
 * false unless the caller sets it.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToMainLoginFragmentAction(val fromInsideApp: Boolean = false) : NavDirections {
    override val actionId: Int = R.id.to_mainLoginFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("fromInsideApp", fromInsideApp)
            return result
        }

    override fun toString(): String = "ToMainLoginFragment(fromInsideApp=$fromInsideApp)"
}
