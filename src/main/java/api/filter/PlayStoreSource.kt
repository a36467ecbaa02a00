/*
 * Function object that always returns one fixed source string.
 */
package api.filter

object PlayStoreSource : () -> String{
    override fun invoke() : String {
        return "android-play-store"
    }
}
