/*
 * Builds the navigation action for the to_dynamicPlayOnKeysDialog id. Each read of arguments
 * creates a new Bundle with gameCostKeys as an Int.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToDynamicPlayOnKeysDialog(
    val gameCostKeys: Int,
) : NavDirections {

    override val actionId: Int get() = R.id.to_dynamicPlayOnKeysDialog

    override val arguments: Bundle get() = Bundle().apply {
        putInt("gameCostKeys", gameCostKeys)
    }
}
