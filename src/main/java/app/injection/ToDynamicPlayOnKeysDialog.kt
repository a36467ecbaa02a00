package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

/**
 * Navigation action passing the key cost under the "gameCostKeys" argument.
 */
data class ToDynamicPlayOnKeysDialog(
    val gameCostKeys: Int,
) : NavDirections {

    override fun getActionId(): Int = R.id.to_dynamicPlayOnKeysDialog

    override fun getArguments(): Bundle = Bundle().apply {
        putInt("gameCostKeys", gameCostKeys)
    }
}
