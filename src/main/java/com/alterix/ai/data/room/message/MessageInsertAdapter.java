/*
 * Binds a MessageEntry to an INSERT into AiMessageEntry for Room's insertion machinery. The
 * variant fixed at construction picks the SQL: 0 gives INSERT OR ABORT, and any other value gives
 * a plain INSERT, while the binding is the same for every variant. Room prepares the statement
 * from createQuery and then calls bind for each entity.
 */
package com.alterix.ai.data.room.message;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageInsertAdapter extends EntityInsertionAdapter {
    /**
     * Set at construction; MessageDao builds one adapter with 0 and one with 1.
     */
    public final int variant;

    public MessageInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches call bindValues, which switches on variant itself; the cast throws if the
        // object is not a MessageEntry.
        switch (this.variant) {
            case 0:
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
                // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns the next
                // autoincrement id; a uid of 42 is inserted as 42, and the insert aborts if that
                // row already exists.
                return "INSERT OR ABORT INTO `AiMessageEntry` (`from`,`sessionCode`,`themeCode`,`messageTimestamp`,`messageType`,`sendOrReceive`,`message`,`uid`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            default:
                // SQLite's default conflict action is ABORT, so this plain form also stops on a
                // duplicate uid; it differs from variant 0 only in its SQL text.
                return "INSERT INTO `AiMessageEntry` (`from`,`sessionCode`,`themeCode`,`messageTimestamp`,`messageType`,`sendOrReceive`,`message`,`uid`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
        }
    }

    /**
     * Placeholders 1 to 8 follow the column list in createQuery, and the eighth is uid, which
     * feeds nullif.
     */
    public final void bindValues(SupportSQLiteStatement statement, MessageEntry entry) {
        switch (this.variant) {
            case 0:
                statement.bindLong(1, entry.from);
                if (entry.sessionCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entry.sessionCode);
                }
                // Nullable strings are bound as NULL instead of being passed to bindString.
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
                return;
        }
    }
}
