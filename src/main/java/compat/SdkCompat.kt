/*
 * Chooses an implementation by Android SDK level, read reflectively from Build.VERSION: levels
 * below 34 get b_2, while level 34 and up or an unreadable level get eu.a_2.
 */
package compat

import du.b_2
import du.c_2

class SdkCompat : vt.a_2() {

    fun createForSdk(): c_2 {
        val sdk = SdkVersion.sdkInt
        return if (sdk != null && sdk < 34) {
            b_2()
        } else {
            eu.a_2()
        }
    }

    object SdkVersion {

        val sdkInt: Int?

        init {
            // A failed reflective read or a non-positive value leaves sdkInt null, and
            // createForSdk then takes the eu.a_2 branch.
            sdkInt = runCatching {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as Int
            }.getOrNull()?.takeIf { it > 0 }
        }
    }
}
