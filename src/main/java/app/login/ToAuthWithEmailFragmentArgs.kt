/*
 * Navigation action to the email authentication screen, carrying fromInsideApp as its only
 * argument.
 */
package app.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToAuthWithEmailFragmentArgs(
    val fromInsideApp: Boolean = false
) : NavDirections {

    override val actionId = R.id.toAuthWithEmailFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("fromInsideApp", this.fromInsideApp)
            return result
        }

    override fun toString() = "ToAuthWithEmailFragment(fromInsideApp=$fromInsideApp)"

}
