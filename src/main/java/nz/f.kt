package nz

/** Retrofit's @GET under the name the service interfaces use. */
typealias f = retrofit2.http.GET
