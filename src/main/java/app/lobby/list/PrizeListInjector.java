/*
 * Injection entry point that fills a PrizeListPagingRecycler's dependencies.
 */
package app.lobby.list;

import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler;

public interface PrizeListInjector {
  void injectPrizeList(PrizeListPagingRecycler prizeList);
}
