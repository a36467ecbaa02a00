package com.synorio.norbevex.core_network_api

/**
 * The network layer's error, under the name of the network API module.
 */
typealias ApiError = api.error.ApiError
