package com.synorio.norbevex.model.api.user

import androidx.annotation.Keep

@Keep
data class UserListModel(
    val users: List<UserModel>
)
