/*
 * Holds a list of users, typed by the aliased UserApiModel import.
 */
package com.synorio.norbevex.model.api.user

import androidx.annotation.Keep
import com.synorio.norbevex.core_prefs_api.user.UserApiModel as UserModel

@Keep
data class UserListModel(
    val users: List<UserModel>
)
