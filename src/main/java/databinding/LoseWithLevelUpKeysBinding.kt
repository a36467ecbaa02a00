package databinding

/**
 * The lose-with-level-up (keys) dialog's binding, under the name its button callbacks use.
 */
typealias LoseWithLevelUpKeysBinding = app.ui.binding2.LoseWithLevelUpKeysBinding
