/*
 * Returns the sandbox environment label from string resources when the debug flag is set, and the
 * production label otherwise.
 */
package com.synorio.norbevex.model.api.store

import com.synorio.norbevex.R

import app.norbevex.StringResources

class PaymentModel {
    fun paymentEnvironment(
        isDebugPayment: Boolean
    ): String {
        return if (isDebugPayment)
            StringResources.getString(R.string.developer_sandbox)
        else
            StringResources.getString(R.string.developer_prod)
    }
}
