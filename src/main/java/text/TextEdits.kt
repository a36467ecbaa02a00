/*
 * Extension wrappers over Kotlin's contains and replace; replacements change every occurrence.
 */
package text

fun String.containsText(part: String): Boolean = contains(part)

fun String.replaceText(old: String, new: String): String = replace(old, new)

fun String.removeText(part: String): String = replace(part, "")
