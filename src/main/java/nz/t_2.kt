package nz

/** Retrofit's @Query under the name the service interfaces use. */
typealias t_2 = retrofit2.http.Query
