package app.bridge

/**
 * The module instance that the in-app providers (ProvidersModule, AppModule) take as their first
 * argument; it only names the module they belong to.
 */
class InAppModuleHolder
