/*
 * Sealed root that lets each daily mission state be parcelled and matched exhaustively.
 */
package com.synorio.norbevex.util.dialogs.dailymission.model

import android.os.Parcelable

sealed class DailyMissionModel : Parcelable
