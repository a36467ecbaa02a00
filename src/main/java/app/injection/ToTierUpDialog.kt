/*
 * Carries a required int tier level to R.id.to_tierUpDialog. Any Int, including zero or a negative
 * value, is passed through unchanged.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToTierUpDialog(
    val tierLevel: Int
) : NavDirections {
    override val actionId: Int = R.id.to_tierUpDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("tierLevel", this.tierLevel)
            return result
        }
}
