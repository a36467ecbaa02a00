/*
 * Sealed set of tab models that TabAdapter binds. Regular and TabWithCounter carry an id and a
 * title, and TabWithCounter adds a mutable counter. TabWithImage has no title, and all of its
 * instances compare equal.
 */
package ui.tabs

sealed class TabItem(open val title: String?) {
    data class Regular(
        val tabId: Int,
        override val title: String
    ) : TabItem(title)

    class TabWithImage protected constructor() : TabItem(null) {
        override val title: String?
            get() = null

        override fun equals(other: Any?): Boolean = this === other || other is TabWithImage

        // Carries no data to hash
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "TabWithImage(tabId=0, title=null, drawableResId=null)"
    }

    data class TabWithCounter(
        val tabId: Int,
        override val title: String,
        var counter: Int = 0
    ) : TabItem(title)
}
