package com.synorio.norbevex.saga.videos.ui

import a7.BaseViewModel
import ae.VideoPlayer
import android.net.Uri
import d5.ViewModelDependencies
import m8.SagaVideoManager
import app.user.api.UserDataSource as UserRepository

/**
 * Holds the saga video manager together with the current video's uri and player.
 */
class VideoViewModel(
    dependencies: ViewModelDependencies,
    userRepository: UserRepository,
    val sagaVideoManager: SagaVideoManager
) : BaseViewModel(dependencies, userRepository) {

    /**
     * Null until a video is chosen.
     */
    var videoUri: Uri? = null

    /**
     * Null until a player is set up for the current video.
     */
    var player: VideoPlayer? = null

}
