package bq

/** A parsed JSON value. */
typealias n_2 = com.google.gson.JsonElement
