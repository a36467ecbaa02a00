/*
 * Forwards each repository resource, whatever its payload type, to ResourceHandler.handleResource
 * together with the view model, adding no logic of its own.
 */
package com.synorio.norbevex.saga.machine.ui

import base.ResourceHandler

import com.synorio.norbevex.saga.common.Repository

internal class ResourceResultHandler(
    private val model: MachineViewModel,
) : (Repository.Resource<*>) -> Unit {
    override fun invoke(resource: Repository.Resource<*>) {
        ResourceHandler.handleResource(model, resource)
    }
}
