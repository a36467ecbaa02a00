package freeplay

/** The free play endpoint under the name the DI modules use. */
typealias FreePlayApi = freeplayapi.FreePlayApi
