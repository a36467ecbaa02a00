package com.synorio.norbevex.config.limits

/** The most wins per prize allowed to VIP players, from the remote settings. */
typealias MaxWinsVip = app.firebase.settings.MaxWinsVipSetting
