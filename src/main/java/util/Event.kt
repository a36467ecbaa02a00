package util

/**
 * A value handed to observers once: after the first read the content is withheld, so an observer
 * that subscribes again (for example after a configuration change) does not act on it twice.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content on the first call, null afterwards unless [force] is set. */
    fun getContent(force: Boolean = false): T? {
        if (hasBeenHandled && !force) return null
        hasBeenHandled = true
        return content
    }

    fun getContentIfNotHandled(): T? = getContent(false)

    /** The content, whether or not it has been handled. */
    fun peekContent(): T = content
}
