/*
 * Holds two mutable ints, soundId and soundStreamId, parcelable through @Parcelize.
 */
package com.synorio.norbevex.sound_manager_impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SoundIdStreamIdPair(
	var soundId: Int,
	var soundStreamId: Int
): Parcelable
