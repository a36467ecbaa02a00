package events

import util.Event

/** This value as an event that its observers act on once. */
fun <T> T.toEvent(): Event<T> = Event(this)
