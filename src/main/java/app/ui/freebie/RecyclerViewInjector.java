/*
 * Injection entry point that receives the paginated freebie shop recycler view.
 */
package app.ui.freebie;

import com.synorio.norbevex.ui.store.fragment.freebie.FreebieShopProgressivePaginatedRecyclerView;

public interface RecyclerViewInjector {
    /** Injects the dependencies */
    void injectRecyclerView(FreebieShopProgressivePaginatedRecyclerView view);
}
