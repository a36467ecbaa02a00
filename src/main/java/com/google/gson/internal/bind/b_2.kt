package com.google.gson.internal.bind

/** Reads a parsed JSON value as a JSON stream. */
typealias b_2 = JsonTreeReader
