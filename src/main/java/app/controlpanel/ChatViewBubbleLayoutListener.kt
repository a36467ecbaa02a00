/*
 * Listener that runs once on the next layout change of the view it is attached to and, while the
 * chat view is expanded, sets the bubble's horizontal bias to the first entry of the chat state's
 * bubblePositions.
 */
package app.controlpanel

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.synorio.norbevex.feature.machine.ui.controlpanel.ChatView

class ChatViewBubbleLayoutListener(
    private val chatView: ChatView,
    private val chatState: ChatView.ChatState) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this run once per registration, even though the layout
        // params write below causes another layout pass.
        view.removeOnLayoutChangeListener(this)
        if(chatView.isExpanded) {
            val view = chatView.binding.chatViewBubble
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalBias = chatState.bubblePositions[0]
            view.layoutParams = params
        }
    }
}
