/*
 * Function object that always returns one fixed source string.
 */
package api.filter

object ApkSource : () -> String{
    override fun invoke() : String {
        return "android-apk"
    }
}
