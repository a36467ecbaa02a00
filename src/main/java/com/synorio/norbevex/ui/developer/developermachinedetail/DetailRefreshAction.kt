/*
 * A callable that clears the no-connection state on the view model, then pushes a refresh event
 * into its events flow.
 */
package com.synorio.norbevex.ui.developer.developermachinedetail

class DetailRefreshAction(private val model: DeveloperMachineDetailViewModel) : () -> Unit {
    override fun invoke() {
        model.hideNoConnection()
        model.updateValue(model.events, DetailEvent.RefreshEvent)
    }
}
