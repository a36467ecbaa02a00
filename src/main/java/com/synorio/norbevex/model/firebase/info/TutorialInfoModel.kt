/*
 * Holds one tutorial step: up to three optional styled texts plus an image resource id.
 */
package com.synorio.norbevex.model.firebase.info

import android.text.SpannableString

data class TutorialInfoModel(
    val text1: SpannableString?,
    val text2: SpannableString?,
    val optionalText: SpannableString?,
    val imageRes: Int
)
