package dialogs

/** The binding dialog base, under the name this package's dialogs use. */
typealias BaseBindingDialog<B> = app.dialog2.NavigationDialogFragment<B>
