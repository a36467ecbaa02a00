package requests

/** The key status request that recharges (refills) the keys, under the name the key widget uses. */
typealias KeyStatusRequest = com.synorio.norbevex.api.keys.data.RechargeKeysRequestBody
