/*
 * Declares a suspending connection check that reports its outcome as a Boolean.
 */
package app.session2

interface SpeedTestHelper {
    suspend fun testConnection(): Boolean
}
