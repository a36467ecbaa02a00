package features

/**
 * A feature module of the app component (trackers and missions each get one instance); its
 * provide methods are in FactoryMethods, so it holds no state of its own.
 */
class FeatureModule
