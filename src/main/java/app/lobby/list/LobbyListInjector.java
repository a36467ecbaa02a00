package app.lobby.list;

import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler;

/**
 * Component interface for the injection of PrizeListPagingRecycler views.
 */
public interface LobbyListInjector {
    void injectPrizeListPagingRecycler(PrizeListPagingRecycler INSTANCE);
}
