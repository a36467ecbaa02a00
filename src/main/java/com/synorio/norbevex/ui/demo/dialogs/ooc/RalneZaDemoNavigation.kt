package com.synorio.norbevex.ui.demo.dialogs.ooc

/** The demo out-of-coins dialog's events, under the name its navigation code uses. */
typealias RalneZaDemoNavigation = RalneZaDemoEvent
