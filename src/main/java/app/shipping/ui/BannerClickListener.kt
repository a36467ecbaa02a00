/*
 * Adapts a no-argument lambda to View.OnClickListener, ignoring the clicked view.
 */
package app.shipping.ui

import android.view.View

class BannerClickListener(private val clickAction: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        clickAction()
    }
}
