package com.synorio.norbevex.saga.machine.ui.model

/**
 * A user on a saga machine, playing or waiting, as the machine's user list sends it.
 */
data class SagaMachineUserModel(
    val userId: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val countryCode: String? = null,
)
