package zj

/** Gson's @SerializedName under the name the models use. */
typealias b_2 = com.google.gson.annotations.SerializedName
