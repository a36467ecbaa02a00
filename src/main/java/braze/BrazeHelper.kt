package braze

/** The DI's name for the tracker that syncs the user to Braze. */
typealias BrazeHelper = app.braze2.BrazeUserSync
