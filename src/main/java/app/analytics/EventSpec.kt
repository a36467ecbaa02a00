/*
 * Describes an analytics event by its name, integer type and parameter key set; keys simply
 * returns params.
 */
package app.analytics

data class EventSpec(
    val name: String,
    val type: Int,
    val params: Set<String>
) {
    val keys: Set<String> get() = params
}
