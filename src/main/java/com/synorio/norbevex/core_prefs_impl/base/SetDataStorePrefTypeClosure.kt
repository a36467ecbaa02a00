package com.synorio.norbevex.core_prefs_impl.base

import com.google.gson.reflect.TypeToken

// Gson type token describing a HashSet of arbitrary values
class SetDataStorePrefTypeClosure : TypeToken<HashSet<Any>>()
