package zj

/** Gson's @SerializedName under the name the models use. */
typealias b = com.google.gson.annotations.SerializedName
