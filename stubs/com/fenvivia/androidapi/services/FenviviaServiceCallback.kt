// Stand-in for the Fenvivia payment SDK's service callback (com.fenvivia.androidapi.services):
// told whether the SDK could be set up with the app's token.
package com.fenvivia.androidapi.services

interface FenviviaServiceCallback {
    fun onSuccess()
    fun onFailure()
}
