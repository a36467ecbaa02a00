package app.events

/** The signal that a view's animation has ended. */
object AnimationEvent
