package app.dialog

/**
 * Marks a fragment as a dialog of the lobby popup queue: while one is showing the queue waits,
 * and when one is destroyed the next queued dialog is shown (see DialogQueueManager).
 */
interface DialogActionListener
