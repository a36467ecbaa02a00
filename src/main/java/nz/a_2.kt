package nz

/** Retrofit's @Body under the name the service interfaces use. */
typealias a_2 = retrofit2.http.Body
