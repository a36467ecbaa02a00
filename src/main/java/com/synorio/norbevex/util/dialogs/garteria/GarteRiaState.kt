/*
 * Lists fifteen singleton phases, each fixing at construction whether it is dismissible. Only
 * Phase3, Phase7, Phase9, Phase11 and Phase13 allow dismissal; the other ten do not.
 */
package com.synorio.norbevex.util.dialogs.garteria

/**
 * Because the class is sealed, every phase is one of the objects below, so a when over
 * GarteRiaState can be exhaustive without an else branch.
 */
sealed class GarteRiaState(val dismissible: Boolean) {

    object Phase1 : GarteRiaState(dismissible = false)

    object Phase2 : GarteRiaState(dismissible = false)

    object Phase3 : GarteRiaState(dismissible = true)

    object Phase4 : GarteRiaState(dismissible = false)

    object Phase5 : GarteRiaState(dismissible = false)

    object Phase6 : GarteRiaState(dismissible = false)

    object Phase7 : GarteRiaState(dismissible = true)

    object Phase8 : GarteRiaState(dismissible = false)

    object Phase9 : GarteRiaState(dismissible = true)

    object Phase10 : GarteRiaState(dismissible = false)

    object Phase11 : GarteRiaState(dismissible = true)

    object Phase12 : GarteRiaState(dismissible = false)

    object Phase13 : GarteRiaState(dismissible = true)

    object Phase14 : GarteRiaState(dismissible = false)

    object Phase15 : GarteRiaState(dismissible = false)
}
