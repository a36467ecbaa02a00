package freeplay

/** The free play introduction repository under the name the DI component uses. */
typealias FreePlayRepository = app.freeplay.intro.IntroAssetsRepository
