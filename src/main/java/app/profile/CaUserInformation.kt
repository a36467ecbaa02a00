/*
 * Carries one flag saying whether user information is collected, which defaults to false.
 */
package app.profile

data class CaUserInformation(
    val collectUserInformation: Boolean = false
) {}
