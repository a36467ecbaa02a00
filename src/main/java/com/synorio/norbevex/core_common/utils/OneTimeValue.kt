package com.synorio.norbevex.core_common.utils

import common.util.ConsumableValue

/**
 * A value handed out once (take(false) gives null after the first take), under the name of the
 * common module.
 */
internal typealias OneTimeValue<T> = ConsumableValue<T>
