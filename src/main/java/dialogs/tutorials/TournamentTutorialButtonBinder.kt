/*
 * Attaches the tournament dismiss action to the green button. The animator calls this only after
 * its fade-in ends.
 */
package dialogs.tutorials

import app.ui.binding2.TournamentTutorialBinding
import com.synorio.norbevex.util.dialogs.tutorials.TournamentTutorialDialog

class TournamentTutorialButtonBinder(
    private val dialog: TournamentTutorialDialog,
    private val binding: TournamentTutorialBinding
) : () -> Unit {

    override fun invoke() {
        binding.tournamentTutorialGreenButton.setOnButtonPressedListener(TournamentTutorialDismissAction(dialog))
    }
}
