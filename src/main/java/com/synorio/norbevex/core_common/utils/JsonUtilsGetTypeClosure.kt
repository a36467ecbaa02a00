/*
 * A Gson type token subclass whose captured type argument is Any, resolving to Object.
 */
package com.synorio.norbevex.core_common.utils

import com.google.gson.reflect.TypeToken

class JsonUtilsGetTypeClosure : TypeToken<Any>()
