package app.gamestate

/**
 * The user's group in the golden round A/B test, matched by the group name the server sends.
 * NO_GROUP (no answer yet, or an unknown name) neither enables nor shows the golden round.
 */
enum class ConfirmDialogAction(
    val groupName: String,
    val isEnabled: Boolean,
    val isVisible: Boolean,
) {
    NO_GROUP("", false, false),
    CONTROL("control", false, false),
    TEST("test", true, true),
}
