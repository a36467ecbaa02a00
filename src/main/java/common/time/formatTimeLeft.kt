package common.time

import time.TimeFormatter

/** The time left until the moment (server clock): days when a day or more, else hh:mm:ss. */
fun formatTimeLeft(expirationTime: Long): String = TimeFormatter.formatExpiration(expirationTime)
