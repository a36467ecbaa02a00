/*
 * A ViewCallbacks implementation whose show and hide callbacks do nothing.
 */
package app.bridge

import app.view.callbacks.ViewCallbacks

class NoOpListener : ViewCallbacks {
    override fun onShow() {
    }

    override fun onHide() {
    }
}
