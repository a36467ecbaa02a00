package bottombar

/** The binding fragment base, under the name the bottom bar uses. */
typealias BaseBindingFragment<B, V> = bottombar.HiltBottomBarFragment<B, V>
