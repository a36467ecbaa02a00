package com.synorio.norbevex.core_arch

import tooltip.TooltipConfig

/**
 * A tooltip the main screen is asked to show.
 */
typealias TooltipEvent = TooltipConfig
