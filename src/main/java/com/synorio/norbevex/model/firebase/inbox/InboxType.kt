/*
 * Runtime-retained annotation with no members, marking notification type integers.
 */
package com.synorio.norbevex.model.firebase.inbox

@Retention(AnnotationRetention.RUNTIME)
annotation class InboxType
