/*
 * Maps any Long to the same stored string, ignoring the argument.
 */
package com.synorio.norbevex.ui.machine

internal class ConstantStringLambda(
  private val value: String,
) : (Long) -> String {
  override fun invoke(it: Long) = value
}
