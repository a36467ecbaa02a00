/*
 * Navigation action from the prize dialog to the shipping screen, passing one boolean flag that is
 * false when the caller omits it; the Bundle is rebuilt on every read.
 */
package ui.dialog.prize

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class AlveVikDialogToShippingFragment(private val shippingAuthInitiationSuccessful: Boolean = false) :
    NavDirections {
    override val actionId = R.id.alveVikDialog_to_shippingFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean(
                "shippingAuthInitiationSuccessful",
                this@AlveVikDialogToShippingFragment.shippingAuthInitiationSuccessful
            )
        }
}
