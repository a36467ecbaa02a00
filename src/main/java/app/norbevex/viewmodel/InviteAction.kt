package app.norbevex.viewmodel

/**
 * What the invite flow asks the screen to share: the share kinds of ShareContent.
 */
typealias InviteAction = ShareContent
