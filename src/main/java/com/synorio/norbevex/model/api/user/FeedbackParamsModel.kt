/*
 * Carries a feedback subject; the empty default allows a no-argument constructor.
 */
package com.synorio.norbevex.model.api.user

data class FeedbackParamsModel(
    val subject: String = ""
)
