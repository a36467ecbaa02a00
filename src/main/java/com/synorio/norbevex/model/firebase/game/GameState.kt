/*
 * Marker annotation kept at runtime; PlayingUserModel places it on its state field.
 */
package com.synorio.norbevex.model.firebase.game

@Retention(AnnotationRetention.RUNTIME)
annotation class GameState
