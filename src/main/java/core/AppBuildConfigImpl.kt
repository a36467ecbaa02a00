package core

import buildconfig.AppBuildConfig

/**
 * The app's build settings as the network code reads them. The request headers take the build
 * values from their own constants, so the two calls the interceptor makes around them read
 * nothing further and change nothing.
 */
class AppBuildConfigImpl : AppBuildConfig {
    override fun onShow() = Unit

    override fun onHide() = Unit
}
