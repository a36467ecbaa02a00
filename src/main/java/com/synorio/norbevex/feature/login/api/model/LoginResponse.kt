package com.synorio.norbevex.feature.login.api.model

/** The login API's name for the login model of the same fields. */
typealias LoginResponse = com.synorio.norbevex.model.api.loginandregistration.LoginResponse
