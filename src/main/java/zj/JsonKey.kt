package zj

/** Gson's @SerializedName under the name the models use. */
typealias JsonKey = com.google.gson.annotations.SerializedName
