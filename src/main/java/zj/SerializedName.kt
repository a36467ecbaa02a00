package zj

/** Gson's @SerializedName under the name the models use. */
typealias SerializedName = com.google.gson.annotations.SerializedName
