/*
 * Lets an item compare itself with another for identity, equal contents and a change payload.
 */
package app.diffing

interface ItemDiffCallback<T> {
  fun areContentsTheSame(other: T): Boolean
  fun areItemsTheSame(other: T): Boolean
  fun getChangePayload(other: T): Any?
}
