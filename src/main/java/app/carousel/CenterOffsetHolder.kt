/*
 * Keeps one process-wide, mutable CenterOffsetCalculator reference, null until assigned.
 */
package app.carousel

object CenterOffsetHolder {

    var instance: CenterOffsetCalculator? = null
    
}
