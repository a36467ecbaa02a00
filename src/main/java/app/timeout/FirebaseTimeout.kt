/*
 * Marks a service method with the settings key used to set its network timeout.
 */
package app.timeout

import com.synorio.norbevex.core_network_impl.interceptors.timeout.TimeoutFirebaseKey

/**
 * Runtime retention is needed for FirebaseTimeoutInterceptor to find this through getAnnotation.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class FirebaseTimeout(val firebaseTimeoutKey: TimeoutFirebaseKey)
