/*
 * Deletes the file at the given path and ignores whether deletion succeeded.
 */
package common.util

import java.io.File

object FileDeleteAction : (String) -> Unit {
    override fun invoke(it: String) {
        File(it).delete()
    }
}
