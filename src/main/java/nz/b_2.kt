package nz

/** Retrofit's @DELETE under the name the service interfaces use. */
typealias b_2 = retrofit2.http.DELETE
