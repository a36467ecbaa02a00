package lobby.search.callbacks;

/**
 * Fragment-component interface: injectLobbySearch() injects the fragment that casts its component to it.
 */
public interface LobbySearchInjector {
    void injectLobbySearch();
}
