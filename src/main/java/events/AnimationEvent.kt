package events

/**
 * A signal that something happened (an animation ended, a screen was refreshed): the handlers
 * react to its arrival, never to its content, so any value stands for it.
 */
typealias AnimationEvent = Any
