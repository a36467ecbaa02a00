/*
 * Layout listener that runs only once. After layout it finds the prize page for prizeKey and, once
 * that page's prize list has an adapter, runs a visible-rect callback on it.
 */
package app.lobby

import android.view.View
import app.ui.util.PagingRecyclerUtils
import com.synorio.norbevex.ui.lobby.LobbyFragment

class PrizeListLayoutListener(private val fragment: LobbyFragment, private val prizeKey: String) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing itself first means later layout changes do not repeat this work.
        v.removeOnLayoutChangeListener(this);
        fragment.pagerAdapter?.findFragmentByCategoryId(prizeKey)?.let { prizeFragment ->
            val lobbyHandler = LobbyTouchRectHandler(fragment)
            prizeFragment.binding?.let { fragmentBinding ->
                fragmentBinding.prizeList?.let { recyclerView ->
                    PagingRecyclerUtils.runWhenAdapterReady(recyclerView, PrizeListVisibleRectCallback(recyclerView, prizeFragment, lobbyHandler));
                };
            }
        };
    }
}
