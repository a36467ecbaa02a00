package slide

/**
 * The welcome demo's slides, in on-screen order; the ordinal is the slide's view type in
 * demo2.WelcomeDemoAdapter (1 every-day bonus, 2 watch an ad, 3 limitations, else welcome).
 */
enum class WelcomeSlideType {
    WELCOME,
    EVERY_DAY_BONUS,
    WATCH_AD,
    LIMITATIONS
}
