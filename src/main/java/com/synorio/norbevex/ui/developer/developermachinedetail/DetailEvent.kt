/*
 * Two singleton events a machine detail screen can emit: refresh and back.
 */
package com.synorio.norbevex.ui.developer.developermachinedetail

sealed class DetailEvent {
    object RefreshEvent : DetailEvent()
    object BackEvent : DetailEvent()
}
