/*
 * Binds a MessageEntry to a delete or an update of AiMessageEntry keyed by uid, for Room's
 * deletion and update machinery. The variant fixed at construction selects both the SQL and the
 * binding: 0 deletes, 1 updates with OR ABORT, and any other value runs a plain UPDATE. MessageDao
 * uses 0 and 1 for its delete and update adapters, and 2 inside its upsertion adapter.
 */
package com.alterix.ai.data.room.message;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageUpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * createQuery and bindValues both switch on this value in the same way, so the SQL for a
     * variant and its bindings must agree on the number of placeholders.
     */
    public final int variant;

    public MessageUpdateDeleteAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                bindValues(statement, (MessageEntry) obj);
                return;
            case 1:
                bindValues(statement, (MessageEntry) obj);
                return;
            default:
                bindValues(statement, (MessageEntry) obj);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Has one placeholder, filled with uid; no other field of the entry is used, so a
                // row is deleted by its id alone.
                return "DELETE FROM `AiMessageEntry` WHERE `uid` = ?";
            case 1:
                // Has nine placeholders: the eight SET values in column order, then the uid for
                // the WHERE clause.
                return "UPDATE OR ABORT `AiMessageEntry` SET `from` = ?,`sessionCode` = ?,`themeCode` = ?,`messageTimestamp` = ?,`messageType` = ?,`sendOrReceive` = ?,`message` = ?,`uid` = ? WHERE `uid` = ?";
            default:
                // Same text as variant 1, without OR ABORT.
                return "UPDATE `AiMessageEntry` SET `from` = ?,`sessionCode` = ?,`themeCode` = ?,`messageTimestamp` = ?,`messageType` = ?,`sendOrReceive` = ?,`message` = ?,`uid` = ? WHERE `uid` = ?";
        }
    }

    public final void bindValues(SupportSQLiteStatement statement, MessageEntry entry) {
        switch (this.variant) {
            case 0:
                // Binds only the key that the DELETE needs; an entry whose uid is still 0 matches
                // no row, since autoincrement ids start at 1.
                statement.bindLong(1, entry.uid);
                return;
            case 1:
                statement.bindLong(1, entry.from);
                if (entry.sessionCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entry.sessionCode);
                }
                if (entry.themeCode == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entry.themeCode);
                }
                statement.bindLong(4, entry.messageTimestamp);
                statement.bindLong(5, entry.messageType);
                statement.bindLong(6, entry.sendOrReceive);
                if (entry.message == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entry.message);
                }
                // uid is bound both as the new value and as the key, so the row keeps its id, and
                // an entry whose uid matches no row updates nothing.
                statement.bindLong(8, entry.uid);
                statement.bindLong(9, entry.uid);
                return;
            default:
                statement.bindLong(1, entry.from);
                if (entry.sessionCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entry.sessionCode);
                }
                if (entry.themeCode == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entry.themeCode);
                }
                statement.bindLong(4, entry.messageTimestamp);
                statement.bindLong(5, entry.messageType);
                statement.bindLong(6, entry.sendOrReceive);
                if (entry.message == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entry.message);
                }
                statement.bindLong(8, entry.uid);
                statement.bindLong(9, entry.uid);
                return;
        }
    }
}
