/*
 * Carries a popup's title and message as plain strings.
 */
package com.synorio.norbevex.model.firebase.info

data class UserInfoPopup(val title: String, val message: String)
