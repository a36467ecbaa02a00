/*
 * Reapplies lock visibility through the fragment's binding, skipping it when no binding exists.
 */
package app.lobby

class BannerRefreshHandler(
    private val banner: NewMachineListFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        banner.binding?.apply(banner::updateLockVisibility)
    }

}
