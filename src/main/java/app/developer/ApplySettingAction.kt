/*
 * When invoked, writes the view model's current settingField value into the user model's setting
 * preference.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ApplySettingAction(val viewModel:DeveloperMenuViewModel): () -> Unit {
    override fun invoke() {
        viewModel.userModelPrefs.settingPreference().set(viewModel.settingField.get())
    }
}
