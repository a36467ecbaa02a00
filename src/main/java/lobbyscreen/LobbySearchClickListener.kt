package lobbyscreen

import android.view.View
import androidx.navigation.fragment.findNavController
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.lobby.LobbyFragment

/**
 * The lobby's search button: opens the prize search screen.
 */
class LobbySearchClickListener(private val fragment: LobbyFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.to_lobbySearchFragment)
    }
}
