package com.synorio.norbevex.config.limits

/** The most wins per prize allowed to free players, from the remote settings. */
typealias MaxWinsFree = app.firebase.settings.MaxWinsFreeSetting
