/*
 * Navigation direction to the shipping screen; each read of arguments builds a new Bundle holding
 * the flag, false by default, under the key shippingAuthInitiationSuccessful.
 */
package app.demo.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToShippingFragment(
    val shippingAuthInitiationSuccessful: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.to_shippingFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("shippingAuthInitiationSuccessful", this.shippingAuthInitiationSuccessful)
            return result
        }
}
