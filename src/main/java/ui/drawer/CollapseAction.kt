/*
 * Click callback that tells the given DrawerController to close the end drawer if it is open.
 */
package ui.drawer

class CollapseAction(private val drawerController: DrawerController) : () -> Unit {

    override fun invoke() {
        drawerController.collapseDrawer()
    }
}
