/*
 * Calls appPrefs.setSoundEnabled with whether the list has items; a null list throws.
 */
package app.skins

class SkinsEmptyStateUpdater(
    @JvmField val owner: SkinManager
) : Function1<List<*>?, Unit> {
    override fun invoke(items: List<*>?) {
        owner.appPrefs.setSoundEnabled(items!!.isNotEmpty())
    }
}
