package nz

/** Retrofit's @POST under the name the service interfaces use. */
typealias o_2 = retrofit2.http.POST
