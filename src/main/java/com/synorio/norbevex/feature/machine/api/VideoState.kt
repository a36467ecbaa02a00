/*
 * Closed set of video states as singleton objects, so a when over them can be exhaustive.
 */
package com.synorio.norbevex.feature.machine.api

sealed class VideoState {
  object LoadedState: VideoState()
  object ErrorState: VideoState()
  object UnsetState: VideoState()
  object StartedState: VideoState()
}
