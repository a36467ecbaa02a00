package nz

/** Retrofit's @Path under the name the service interfaces use. */
typealias s_2 = retrofit2.http.Path
