package clicks

import android.view.View
import app.click.ClickDispatcher
import com.synorio.norbevex.ui.lobby.LobbyFragment

/** The lobby's great claw widget: opens the great claw dialog (ClickDispatcher action 12). */
class GreatClawClickListener(fragment: LobbyFragment) : View.OnClickListener by ClickDispatcher(fragment, 12)
