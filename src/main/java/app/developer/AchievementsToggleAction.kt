/*
 * When invoked, hands the view model's current achievements value to the developer prefs'
 * clearAchievements call.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class AchievementsToggleAction constructor(private val viewModel: DeveloperMenuViewModel) : () -> Unit {

    override fun invoke(): Unit {
        viewModel.developerPrefs.clearAchievements(viewModel.achievements.get())
    }
}
