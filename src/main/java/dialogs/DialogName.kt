package dialogs

/** Names under which the lobby records the dialogs it has already shown this session. */
enum class DialogName {
    ROLLING_OFFER,
}
