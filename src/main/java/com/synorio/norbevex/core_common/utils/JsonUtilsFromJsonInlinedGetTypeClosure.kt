/*
 * Declares a Gson type token whose captured type argument is Any, so it resolves to Object.
 */
package com.synorio.norbevex.core_common.utils

import com.google.gson.reflect.TypeToken

class JsonUtilsFromJsonInlinedGetTypeClosure : TypeToken<Any>()
