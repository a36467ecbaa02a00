package data

/**
 * A data module of the app component (calendar, free play and assets each get one instance);
 * its provide methods are in FactoryMethods, so it holds no state of its own.
 */
class DataModule
