package app.sequence

/** How a skin's sequence is drawn: nothing, a Lottie animation, an array of drawables or frames. */
enum class SequenceType {
    NONE,
    LOTTIE,
    ARRAY,
    FRAMES,
}
