package app.norbevex.viewmodel

/**
 * What the invite flow asks the screen to do.
 */
sealed class InviteAction {
    /** Share [text] through any app, with [subject] as the share subject. */
    data class OtherShare(val text: String, val subject: String) : InviteAction()
}
