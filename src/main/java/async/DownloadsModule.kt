package async

/** The app component's module for file downloads; its provide methods are in FactoryMethods. */
class DownloadsModule
