/*
 * Waits three seconds, doing nothing on each one-second tick, then collapses the chat view only if
 * it is neither expanded nor being interacted with.
 */
package app.controlpanel

import android.os.CountDownTimer

import com.synorio.norbevex.feature.machine.ui.controlpanel.ChatView

class ChatViewAutoHideTimer(private val chatView: ChatView) : CountDownTimer(3000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        if(!chatView.isExpanded) {
            if(!chatView.isInteracting) {
                chatView.collapseNow(chatView.binding)
            }
        }
    }
}
