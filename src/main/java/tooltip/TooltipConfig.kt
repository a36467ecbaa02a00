package tooltip

/** A tooltip to show: its type, where it points, its arrow, how long it stays. */
typealias TooltipConfig = TooltipV2
