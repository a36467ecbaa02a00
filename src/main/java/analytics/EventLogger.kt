package analytics

/** The registered event of [name] to log, or null when the registry does not know it. */
fun eventLogger(name: String): AnalyticsEvents.Entry? = AnalyticsEvents.find(name)

/**
 * The name sent as game_session_phase: 1 queued, 2 playing before the claw drops, 3 playing after
 * the drop; anything else is not a phase.
 */
fun gamePhaseName(phase: Int): String = when (phase) {
    1 -> "in_queue"
    2 -> "playing_before_claw_drop"
    3 -> "playing_after_claw_drop"
    else -> "none"
}
