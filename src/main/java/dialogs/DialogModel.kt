package dialogs

/** The state of a tutorial's dialog, as the lobby sets it when it opens one. */
enum class DialogModel {
    SHOWING_DIALOG,
    COMPLETED_DIALOG,
}
