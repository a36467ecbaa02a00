/*
 * Turns a view click into lobby list events. The constructor takes its arguments as Any, and
 * onClick casts them back according to kind. Only kind 0, a banner click, is handled; any other
 * kind makes a click do nothing.
 */
package app.banner

import android.view.View
import app.lobby.list.BannerEventEmpty
import app.lobby.list.DemoBannerClickVideoUnavailable
import app.lobby.list.LobbyListEvent
import app.ui.binding2.FrameImageBinding
import collections.bounded.LobbyListItem

class DispatchingClickListener(
    private val owner: Any,
    private val target: Any,
    private val source: Any,
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = target as FrameImageBinding
                val itemModel = source as LobbyListItem.Banner
                val callback = payload as (LobbyListEvent) -> Unit

                // An empty banner reports BannerEventEmpty and returns, so no screen position is
                // read.
                if (itemModel.isEmpty) {
                    callback(BannerEventEmpty)
                    return
                }

                // Fills a two-slot array with the binding root's top-left corner in screen pixels,
                // then destructures it into x and y.
                val (x, y) = IntArray(2).also { binding.root.getLocationOnScreen(it) }
                callback(DemoBannerClickVideoUnavailable(x, y))
            }
        }
    }
}
