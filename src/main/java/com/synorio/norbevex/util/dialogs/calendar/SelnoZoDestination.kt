package com.synorio.norbevex.util.dialogs.calendar

/** The calendar dialog's events, under the name its navigation step uses. */
typealias SelnoZoDestination = CalendarEvent
