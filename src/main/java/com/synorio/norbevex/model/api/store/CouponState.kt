/*
 * Marks Int fields holding coupon state codes; retained at runtime, so reflection can read it.
 */
package com.synorio.norbevex.model.api.store

@Retention(AnnotationRetention.RUNTIME)
annotation class CouponState
