/*
 * Stores one fixed level's enum name as the menu's pending selection, the value
 * ComplexityLevelApplier reads when copying it into the user preferences.
 */
package app.developer

import com.synorio.norbevex.core_prefs_api.user.PlayerComplexityLevel
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Applies complexity level selection. */
class ComplexityLevelSelector(
    private val model: DeveloperMenuViewModel,
    private val level: PlayerComplexityLevel
) : () -> Unit {
    override fun invoke() {
        model.complexityLevel.set(level.name)
    }
}
