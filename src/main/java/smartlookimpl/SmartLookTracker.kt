package smartlookimpl

import smartlook.SmartLookHelper

/** Tracks screens for the session recording, once the helper has started it. */
class SmartLookTracker(val smartLookHelper: SmartLookHelper)
