package com.synorio.norbevex.util.dialogs.calendar

/** The calendar dialog's events (claim animation, close with error), under the name its navigation collector uses. */
typealias SelnoZoDialogNavigation = CalendarEvent
