/*
 * Returns AppServices.getInstance() on each call, as a Function0 provider.
 */
package app.billing.impl

import services.AppServices

object SharedInstanceProvider : Function0<Any?> {
    override fun invoke(): Any? = AppServices.getInstance()
}
