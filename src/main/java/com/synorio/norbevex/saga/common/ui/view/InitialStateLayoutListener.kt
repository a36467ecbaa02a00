/*
 * Applies a stored starting state to a SagaSwitchView on the first layout change of the view it is
 * registered on.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.view.View

class InitialStateLayoutListener(
    private val switchView: SagaSwitchView,
    private val initialState: Boolean
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed first, so that later layouts leave the switch alone.
        v.removeOnLayoutChangeListener(this)
        switchView.setInitialState(initialState)
    }
}
