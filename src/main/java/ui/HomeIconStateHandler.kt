/*
 * Maps an integer state to the toolbar's home icon: 0 shows the selected drawable, while 1 and 3
 * show the plain one. Only state 1 also calls toolbarView.onHomeDeselected, after the image is
 * set. Any other value leaves the image unchanged and calls nothing, and a null or non-numeric
 * argument fails the cast.
 */
package ui

import com.synorio.norbevex.R
import com.synorio.norbevex.util.view.toolbar.ToolbarView
import app.ui.binding2.HomeToolbarBinding
import views.ImageViewUtils

class HomeIconStateHandler(
    val homeBinding: HomeToolbarBinding,
    val toolbarView: ToolbarView
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val state = (state as Number).toInt()
        val homeImage = homeBinding.homeImage
        var actionCallback: (() -> Unit)? = null
        when (state) {
            0 -> {
                ImageViewUtils.setImage(homeImage, R.drawable.common_toolbar_home_selected)
            }
            1 -> {
                ImageViewUtils.setImage(homeImage, R.drawable.common_toolbar_home)
                actionCallback = toolbarView.onHomeDeselected
            }
            3 -> {
                ImageViewUtils.setImage(homeImage, R.drawable.common_toolbar_home)
            }
        }
        actionCallback?.invoke()
    }
}
