package app.skins

/**
 * The skin repository, under the name its helpers in this package use (SkinRepository itself
 * implements skins.SkinManager, which it imports by name).
 */
typealias SkinManager = SkinRepository
