/*
 * Pairs a dialog title with a changeable priority number.
 */
package app.lobby.popup

class DialogEntry(val dialogName: String, var priority: Int)
