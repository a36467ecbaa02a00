/*
 * Starts the given scheduled animator from a suspending call site.
 */
package app.controlpanel

import app.ui.util.ScheduledAnimator

suspend fun expandChatView(model: ScheduledAnimator) {
    model.start()
}
