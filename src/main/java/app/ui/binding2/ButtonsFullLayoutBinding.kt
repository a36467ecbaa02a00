package app.ui.binding2

/**
 * The won-keys dialog's full button row (back to lobby, play with coins, play with keys) is the
 * layout that BannerStripBinding binds; this name is the one the dialog uses for it.
 */
typealias ButtonsFullLayoutBinding = BannerStripBinding
