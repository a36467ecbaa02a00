package nz

/** Retrofit's @Header under the name the service interfaces use. */
typealias i_2 = retrofit2.http.Header
