/*
 * Exposes a static initialValue field, computed once as zero by begin().
 */
package app.startup

interface StartupConstants {
    companion object {
        private fun begin(): Int = 0

        @JvmField
        val initialValue: Int = begin()
    }
}
