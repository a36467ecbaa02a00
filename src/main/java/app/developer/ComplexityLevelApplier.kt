/*
 * Writes the menu's selected complexity level name into the user preferences, storing Default's
 * name when nothing has been selected.
 */
package app.developer

import com.synorio.norbevex.core_prefs_api.user.PlayerComplexityLevel
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Applies complexity level setting. */
class ComplexityLevelApplier(private val model: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        model.userModelPrefs.playerComplexityLevel = model.complexityLevel.get() ?: PlayerComplexityLevel.Default.name
    }
}
