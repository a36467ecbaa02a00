package com.synorio.norbevex.saga.common.ui.view

/** What was tapped in the saga drawer. */
enum class DrawerClickExtra {
    CLOSE_DRAWER,
    CLICKED_VIDEOS,
    CLICKED_HELP,
    CLICKED_TEAM,
    CLICKED_TERMS,
    CLICKED_PRIVACY,
    CLICKED_ASK_FOR_REVIEW,
    CLICKED_MUTE_NOTIFICATIONS,
    CLICKED_LOGOUT,
}
