package alvevik

/** The won-prize dialogs' base, under the name the keys dialog uses. */
typealias BaseWonDialog<B> = app.dialog2.NavigationDialogFragment<B>
