/*
 * Navigation action from the prize dialog to the demo win dialog; its arguments Bundle is rebuilt
 * on every read and holds the session id and machine cost.
 */
package ui.dialog.prize

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class AlveVikDialogToDemoWinDialog(private val gameSessionId: String, private val machineCost: Int) :
    NavDirections {
    override val actionId = R.id.alveVikDialog_to_demoWinDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("gameSessionId", this@AlveVikDialogToDemoWinDialog.gameSessionId)
            putInt("machineCost", this@AlveVikDialogToDemoWinDialog.machineCost)
        }
}
