package controlpanel

/**
 * How far the control panel's introduction has got. The order matters: everything before
 * USER_PLAYING shows the panel dimmed, everything after DISABLED lets the chat be used.
 */
enum class ConfirmDialogAction {
    DISABLED,
    ENABLED,
    USER_PLAYING,
}
