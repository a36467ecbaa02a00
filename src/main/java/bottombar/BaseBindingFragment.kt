package bottombar

/** The binding fragment base, under the name the bottom bar uses. */
typealias BaseBindingFragment<B, V> = app.prize.BaseBindingFragment<B, V>
