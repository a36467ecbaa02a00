package billing

/** The store of the app's payment keys, handed to the repositories that sign payment requests. */
interface KeyStorage
