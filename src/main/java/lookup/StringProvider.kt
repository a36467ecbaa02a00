/*
 * Resolves one optional string or a list of strings for a key and ItemKey.
 */
package lookup

interface StringProvider {
    fun resolveString(key: String, item: ItemKey): String?
    fun resolveStrings(key: String, item: ItemKey): List<String>
}
