package dialogs

/**
 * The lobby popup queue's dialog marker, under the name this package's dialogs use.
 */
typealias DialogActionListener = app.dialog.DialogActionListener
