/*
 * Loads the user's machines for a developer list screen. The init block launches a coroutine in
 * the base class's scope as soon as the view model is built. On success it posts the machines into
 * the exposed LiveData. On failure the result goes to Repository.Resource's responseError.
 */
package com.synorio.norbevex.saga.developer.ui.machinelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.synorio.norbevex.saga.common.Repository
import core.ViewModelContext
import kotlinx.coroutines.launch
import machine.Machine
import map.MapRepository
import app.user.api.UserDataSource as UserRepository

internal class DeveloperMachineListViewModel(
    context: ViewModelContext,
    val userRepository: UserRepository,
    val mapRepository: MapRepository
) : BaseViewModel(context, userRepository) {

    val machines: LiveData<List<Machine>> = MutableLiveData()

    init {
        scope.launch {
            userRepository.getMachines().processResult(
                success = {
                    (machines as MutableLiveData<List<Machine>>).postValue(it.machines)
                },
                failure = Repository.Resource<*>::responseError
            )
        }
    }
}
