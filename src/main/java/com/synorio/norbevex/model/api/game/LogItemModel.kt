/*
 * Turns log entries into rows for a ProgressAdapter. Each LogItem becomes a LogItemListModel row,
 * and the single LogBottomProgressItem object marks a trailing progress row. itemType takes the
 * LogItemModelType ordinal, so the two row kinds get view types 0 and 1.
 */
package com.synorio.norbevex.model.api.game

import app.ui.list.ProgressAdapter

sealed class LogItemModel : ProgressAdapter.ProgressItem {
    abstract override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean

    abstract override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean

    enum class LogItemModelType {
        LOG, LOG_BOTTOM_PROGRESS
    }

    /**
     * This returns null for every row, so no change payload is ever supplied.
     */
    override fun getChangePayload(other: ProgressAdapter.ProgressItem): Any? {
        return null
    }

    data class LogItemListModel(
        val timestamp: Long = 0,
        val userId: String = "",
        val userName: String = "",
        val entityId: String = "",
        val log: String = ""
    ) : LogItemModel() {
        override val itemType: Int = LogItemModelType.LOG.ordinal

        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean {
            // Identity rests on timestamp alone. Two entries with equal timestamps count as the
            // same row even if their text differs.
            return other is LogItemListModel && other.timestamp == timestamp
        }

        override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean {
            // This uses data-class equality, so all five fields must match.
            return other == this
        }

        constructor(logItem: LogItem) : this(
            logItem.timestamp,
            logItem.userId,
            logItem.userName,
            logItem.entityId,
            logItem.log
        )
    }

    object LogBottomProgressItem : LogItemModel() {
        override val itemType: Int = LogItemModelType.LOG_BOTTOM_PROGRESS.ordinal

        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean {
            return other == this
        }

        override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean {
            return areItemsTheSame(other)
        }
    }
}
