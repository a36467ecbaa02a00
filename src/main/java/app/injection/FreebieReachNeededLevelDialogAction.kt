package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

/**
 * Opens the dialog that names the level a freebie needs.
 */
data class FreebieReachNeededLevelDialogAction(
    val requiredLevel: Int,
) : NavDirections {
    override val actionId: Int = R.id.to_freebieReachNeededLevelDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("requiredLevel", this.requiredLevel)
            return result
        }
}
