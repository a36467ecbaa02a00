package soundeffects

/** The groups of effects that are paused together (the gift box dialogs' sounds). */
enum class SoundTrack {
    REGULAR_GIFT_BOX_TRACK,
    GOLDEN_GIFT_BOX_TRACK,
}
