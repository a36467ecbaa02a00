/*
 * Component contract LobbyBaseFragment casts to, receiving the attaching LobbyFragment for
 * injection.
 */
package app.lobby;

import com.synorio.norbevex.ui.lobby.LobbyFragment;

public interface LobbyInjector {
    void injectLobby(LobbyFragment lobbyFragment);
}
