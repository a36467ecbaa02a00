package binding

/**
 * The freebie shop's prize row is the layout ProgressCardBinding binds; this is the name the shop
 * adapter uses for it.
 */
typealias HolderFreebiePrizeListBinding = app.ui.binding2.ProgressCardBinding
