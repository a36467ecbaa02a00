/*
 * Shows the level-up animation dialog. It packs the level, the XP progress and whether to animate
 * into the dialog's arguments, attaches the dismiss callback and the dialog state, and shows it
 * under the tag LevelUpDialog.
 */
package ui.levelup

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.game.result.LevelUpAnimationDialog
import app.state.DialogEvent

object LevelUpDialogs {

    fun showLevelUpDialog(
        manager: FragmentManager,
        dialog: DialogEvent,
        level: Int,
        progress: Float,
        show: Boolean,
        callback: () -> Unit,
    ) {
        val levelUpDialog = LevelUpAnimationDialog()
        // These keys are the only link to the dialog, which must read the same names to get the
        // values.
        val bundle = Bundle().apply {
            putInt("EXTRA_XP_LEVEL", level)
            putFloat("EXTRA_XP_PROGRESS", progress)
            putBoolean("SHOULD_SHOW_LEVEL_UP_ANIMATION", show)
        }
        levelUpDialog.setArguments(bundle)
        levelUpDialog.onDismissCallback = callback
        levelUpDialog.show(manager, "LevelUpDialog")
        levelUpDialog.state = dialog
    }
}
