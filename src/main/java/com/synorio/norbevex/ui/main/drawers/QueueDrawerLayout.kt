/*
 * Shows a machine's queue in a drawer. The constructor inflates the layout, loads the drawables,
 * sets the titles and attaches two user-list adapters. `updatePlayers` puts the first queued user
 * in a separate header (name, level, avatar) and sends the rest to the inline list, while the
 * count shows the whole queue. The collapse button calls a callback that can be replaced at any
 * time.
 */
package com.synorio.norbevex.ui.main.drawers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.synorio.norbevex.R
import app.ui.binding2.LayoutQueueDrawerBinding
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel
import common.SoundManager
import ui.drawer.QueueDrawerLayoutBase
import app.garteria.ImageLoader
import app.norbevex.LayoutSizes
import app.norbevex.StringResources
import app.machine.users.UserListAdapter
import app.ui.util.setVisibilityState

class QueueDrawerLayout : QueueDrawerLayoutBase {

    internal val binding: LayoutQueueDrawerBinding

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0) {
        binding = LayoutQueueDrawerBinding.inflate(LayoutInflater.from(context), this, true).apply {

            ImageLoader.load(R.drawable.machine_view_purple_bg, inlineBody)
            ImageLoader.load(R.drawable.machine_view_drop_shadow, queueDropShadow)
            ImageLoader.load(R.drawable.machine_view_inline_icon, machineInlineIcon)
            ImageLoader.load(R.drawable.machine_view_drawer_divider, queueDrawerDivider)
            ImageLoader.load(R.drawable.level_big_star, levelStar)
            ImageLoader.load(R.drawable.machine_view_drop_shadow, watchersQueueDropShadow)
            ImageLoader.load(R.drawable.machine_view_icon_watchers, machineWatcherIcon)

            machineInlineTitle.text = StringResources.get("machine_info_in_line")
            watcherTitle.text = StringResources.get("machine_watching_title")

            // The lambda reads the property on every click, so a callback set later through
            // `setOnButtonCollapseClicked` still takes effect.
            buttonCollapse.setOnClickListener { onButtonCollapseClicked() }

            // Property initializers run before this constructor body, so the `null` defaults
            // declared below do not overwrite these adapters.
            inlineAdapter = UserListAdapter(this@QueueDrawerLayout.context)
            watcherAdapter = UserListAdapter(this@QueueDrawerLayout.context)
            inlineRecycler.adapter = inlineAdapter
            watcherRecycler.adapter = watcherAdapter
        }
    }
    private fun setPlayer(player: MachineUserListItemModel) {
        with(binding) {
            playerName.text = player.userNameText
            // A missing level is shown as "0".
            levelCount.text = (player.level ?: 0).toString()
            playerAvatar.apply {
                setFlag(null)
                setPlayer(player)
            }
        }
    }
    fun updatePlayers(players: List<MachineUserListItemModel>) {
        val hasPlayer = players.isNotEmpty()

        with(binding) {

            // The count includes the header user: for three users it shows "3" while the list
            // holds two.
            machineInlineCount.text = players.size.toString()
            // The header views' visibility follows whether anyone is queued.
            setVisibilityState(hasPlayer, false, playerAvatar, playerName, levelStar, levelCount)

            if (!hasPlayer) {
                // With no player the avatar is hidden, so its animation is cancelled; otherwise it
                // would keep running on an invisible view.
                playerAvatar.clearAnimation()
            }
        }

        if (hasPlayer) {
            setPlayer(players.first())
        }

        // For the queue [A, B, C], A goes to the header and [B, C] to the list. With one user or
        // none, the list gets an empty list.
        val others = if (players.size > 1) players.subList(1, players.size) else emptyList()

        // Only the inline list is refreshed here; the watcher adapter is left unchanged.
        inlineAdapter?.submitList(others)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is always forced to a fixed size; the height follows the parent's spec.
        val fixedWidthSpec = MeasureSpec.makeMeasureSpec(LayoutSizes.contentHeight, MeasureSpec.EXACTLY)
        super.onMeasure(fixedWidthSpec, heightMeasureSpec)
    }

    var onButtonCollapseClicked: () -> Unit = {}

    /**
     * The property already generates a JVM setter named `setOnButtonCollapseClicked`, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("collapseClickedBy")
    fun setOnButtonCollapseClicked(buttonCollapseClicked: () -> Unit) {
        onButtonCollapseClicked = buttonCollapseClicked
    }

    /**
     * Reading this before it is assigned throws `UninitializedPropertyAccessException`.
     */
    lateinit var soundManager: SoundManager

    private var inlineAdapter: UserListAdapter? = null

    internal var watcherAdapter: UserListAdapter? = null

    companion object {
        const val initialState = 0
    }
}
