package com.synorio.norbevex.firebasesettings.interactors

import p1.k_2
import tf.j_2
import uj.a_2
import uj.b_2

/**
 * Builds a new instance on every call; the settings are applied to each instance it returns.
 */
object RemoteConfigInstanceProvider : () -> a_2 {
    override fun invoke(): a_2 {
        val app = dh.d_2.d()
        // Called on app before its d field is used for the component lookup below.
        app.b()
        return app.d.a(uj.d_2::class.java).c().apply {
            val settings = b_2.b_3()
            // Passes FirebaseAbTestConfigRepository.DAY_IN_SECONDS, which is one day counted in
            // seconds.
            settings.b(FirebaseAbTestConfigRepository.DAY_IN_SECONDS)
            settings.a(20L)
            val configSettings = b_2(settings, null)
            // Applies the built settings on the instance's executor
            j_2.c(b, k_2(this, configSettings, 1))
        }
    }
}
