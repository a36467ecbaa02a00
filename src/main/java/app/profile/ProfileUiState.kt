/*
 * Holds the profile screen's data as one immutable value. The keys balance, shipping state and
 * user information may be null, and the app version has a default.
 */
package app.profile

data class ProfileUiState(
    val userPhoto: String,
    val userName: String,
    val userTier: Int,
    val coinsBalance: Int,
    val keysBalance: Int?,
    val ticketsBalance: Int,
    val freeRoundsBalance: Int,
    val freePlaysBalance: Int,
    val isUserClubber: Boolean,
    val shippingState: ShippingState?,
    val authMethod: AuthType,
    val caUserInformation: CaUserInformation?,
    val appVersion: String = "9.2.1.1212.0",
    val isDeveloper: Boolean
)
