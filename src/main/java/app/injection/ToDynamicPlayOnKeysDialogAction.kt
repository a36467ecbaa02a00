package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

/**
 * Opens the play-on dialog priced in keys, with the game's key cost.
 */
data class ToDynamicPlayOnKeysDialogAction(
    val gameCostKeys: Int,
) : NavDirections {
    override val actionId: Int = R.id.to_dynamicPlayOnKeysDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("gameCostKeys", this.gameCostKeys)
            return result
        }
}
