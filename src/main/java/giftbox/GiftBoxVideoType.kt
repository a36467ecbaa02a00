package giftbox

/**
 * The kinds of video in a gift box opening: the coin video loops until the user taps on, a common
 * video plays once, and the golden video ends the sequence with the summary.
 */
enum class GiftBoxVideoType {
    COIN,
    COMMON,
    GOLDEN
}
