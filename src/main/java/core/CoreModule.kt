package core

/**
 * The app component's module for the core services (analytics config, logout, sign-in, ranking
 * and the like); its provide methods are in FactoryMethods and ProvisionMethods, so it holds no
 * state of its own.
 */
class CoreModule
