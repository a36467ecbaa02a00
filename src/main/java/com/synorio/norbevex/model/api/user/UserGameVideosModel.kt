/*
 * One page of video items with offset, count and total, all defaulting to zero or empty.
 */
package com.synorio.norbevex.model.api.user

data class UserGameVideosModel(
    val offset: Int = 0,
    val count: Int = 0,
    val total: Int = 0,
    val items: List<VideoItemModel> = listOf()
)
