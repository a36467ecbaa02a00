/*
 * Declares two callbacks without arguments or results: onShow and onHide.
 */
package app.view.callbacks

interface ViewCallbacks {

    fun onShow()

    fun onHide()
}
