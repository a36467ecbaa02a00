package com.synorio.norbevex.util.dialogs.jalmemex

import com.synorio.norbevex.model.local.rolling_offer.JalmeMexModel

/**
 * Three screen states: loading, loaded with a model, or failed.
 */
sealed class JalmeMexState {
    object LoadingState : JalmeMexState()
    data class Loaded(val jalmeMexModel: JalmeMexModel) : JalmeMexState()
    object ErrorState : JalmeMexState()
}
