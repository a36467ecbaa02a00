package dialogs.tutorials

/** The binding dialog base, under the name the tutorial dialogs use. */
typealias BaseBindingDialog<B> = dialog.BaseBindingDialog<B>
