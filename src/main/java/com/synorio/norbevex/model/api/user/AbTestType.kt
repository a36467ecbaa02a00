/*
 * Empty enum with no constants, so no value of it can exist.
 */
package com.synorio.norbevex.model.api.user

enum class AbTestType
