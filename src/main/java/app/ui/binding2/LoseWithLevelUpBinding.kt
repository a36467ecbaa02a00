package app.ui.binding2

/**
 * The lose-with-level-up dialog's binding, under the name its helpers use.
 */
typealias LoseWithLevelUpBinding = databinding.DialogLoseWithLevelUpBinding
