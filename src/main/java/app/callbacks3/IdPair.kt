/*
 * Holds two integers whose placement depends on flag. Any flag other than 1 keeps them in the
 * given order, while flag 1 runs two argument checks and then stores them crosswise. Only first
 * can be reassigned afterwards.
 */
package app.callbacks3

import com.google.android.play.core.assetpacks.a1_2

class IdPair(first: Int, second: Int, flag: Int) {
    var first: Int
    val second: Int

    init {
        if (flag != 1) {
            this.first = first
            this.second = second
        } else {
            // With flag 1 the values are validated and stored swapped
            a1_2.checkArgument(first and 1 == first, "Generator ID %d contains more than %d reserved bits", first, 1)
            this.second = first
            a1_2.checkArgument(second and 1 == first, "Cannot supply target ID from different generator ID")
            this.first = second
        }
    }
}
