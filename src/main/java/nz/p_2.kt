package nz

/** Retrofit's @PUT under the name the service interfaces use. */
typealias p_2 = retrofit2.http.PUT
